/*
 * Shows toasts centered on screen, reusing one cached Toast: the first call creates it, and later
 * calls change its text and duration and show it again. The resource-id and format overloads all
 * end in the CharSequence overload. When the current thread is not named main, the first toast is
 * made and shown through ViewUtils.runOnUiThread.
 */
package com.selvoto.homeservicer.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.Toast

import com.blankj.utilcode.util.ViewUtils

/**
 * Toast相关工具类
 */
class ToastUtils private constructor() {
    init {
        // The constructor always throws, so the class is used only through its companion.
        throw AssertionError()
    }
    companion object {
        private var toast: Toast? = null
        fun showToast(context: Context, resId: Int) {
            showToast(context,context.resources.getString(resId))
        }

        /**
         * 显示Toast
         *
         */
        fun showToast(context: Context, resId: Int, duration: Int) {
            showToast(context,context.resources.getString(resId), duration)
        }

        fun showToast(context: Context?, text: String?, duration: Int, vararg args: Any?) {
            // For example, the text "%d items" with argument 3 becomes "3 items"; a null text
            // throws here.
            showToast(context,String.format(text!!, *args) as CharSequence, duration)
        }

        @SuppressLint("ShowToast")
        @JvmOverloads
        fun showToast(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {

            if (toast == null){

                synchronized(ToastUtils::class.java){

                    // The second check inside the lock stops two concurrent first calls from each
                    // creating a Toast.
                    if (toast == null) {
                        if ("main" == Thread.currentThread().name) {
                            toast = Toast.makeText(context, text, duration)
                        } else {
                            ViewUtils.runOnUiThread {
                                toast = Toast.makeText(context,text,duration)
                                toast?.setGravity(Gravity.CENTER, 0, 0)
                                toast?.show()
                            }
                            // Returning keeps the code below from reading toast before the posted
                            // block has set it.
                            return

                        }
                    }
                }

            } else {
                toast!!.setText(text)
                toast!!.setDuration(duration)
            }
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast!!.show()
        }


    }

}
