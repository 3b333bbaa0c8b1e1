/*
 * Keeps one process-wide stack of live activities, so callers can finish a single screen, every
 * screen of a class, or all screens, and can also exit or relaunch the app. addActivity pushes
 * onto the stack and the finish methods remove entries. The stack lives in the companion object,
 * so every AppManager reference works on the same list. currentActivity, finishActivity() and
 * isEmptyLastActivity read the top element and need at least one activity to have been added.
 */
package com.selvoto.homeservicer.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import java.util.Stack

class AppManager private constructor() {

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun currentActivity(): Activity {
        // Throws EmptyStackException when no activity is on the stack.
        return activityStack.lastElement()
    }

    fun finishActivity() {
        finishActivity(activityStack.lastElement())
    }

    fun isEmptyLastActivity(cls: Class<*>): Boolean {
        return activityStack.lastElement().javaClass == cls
    }


    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
            activity.finish()
        }
    }

    /**
     * Matches on the exact runtime class, so subclasses of cls are not finished.
     */
    fun finishActivity(cls: Class<*>) {
        // 遍历副本，避免边遍历边删除
        for (activity in activityStack.toList()) {
            if (activity.javaClass == cls) {
                activityStack.remove(activity)
                finishActivity(activity)
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        for (i in activityStack.indices) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish()
            }
        }
        activityStack.clear()
    }

    /**
     * Finishes every activity except those whose class is exactly cls. If none match, newStack is
     * empty and the old stack reference is kept.
     */
    fun finishAllActivityExceptActivity(cls: Class<*>) {
        val newStack = Stack<Activity>()
        for (activity in activityStack) {
            if (activity != null) {
                if (activity.javaClass == cls) {
                    newStack.push(activity)
                    continue
                }
                activity.finish()
            }
        }
        if (newStack.size > 0)
            activityStack = newStack
    }

    /**
     * 结束所有Activity
     */
    fun AppExit(context: Context) {
        try {
            finishAllActivity()
            val activityMgr = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.restartPackage(context.packageName)
            System.exit(0)
        } catch (e: Exception) {
        }

    }

    /**
     * Finishes all tracked activities, starts the package's launch intent, then ends the current
     * process with System.exit(0).
     */
    fun restartApplication(context: Context) {
        finishAllActivity()
        val intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
        context.startActivity(intent)
        System.exit(0)
    }


    companion object {
        private var instance: AppManager? = null

        /**
         * Holds activities in push order, so lastElement is the most recently added one.
         */
        var activityStack: Stack<Activity> = Stack()
        val appManager: AppManager @JvmName("appManager") get() = getAppManager()

        /**
         * 单一实例
         */
        fun getAppManager(): AppManager {
            if (instance == null) {
                instance = AppManager()
            }
            return instance!!
        }
    }
}
