/*
 * Checks AppManager's shared activity stack. Activities are created and pushed with addActivity,
 * then closed either all at once or all except one class. A plain Application is configured so the
 * app's own application class is not created. Each test clears the static stack first because it
 * outlives every test.
 */
package com.selvoto.homeservicer.util

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppManagerTest {

    /**
     * Two empty activity classes give finishAllActivityExceptActivity two kinds to tell apart.
     */
    class First : Activity()
    class Second : Activity()

    /**
     * Only create() is driven; the activity is then added to the stack by hand.
     */
    private fun open(cls: Class<out Activity>): Activity =
        Robolectric.buildActivity(cls).create().get().also { AppManager.getAppManager().addActivity(it) }

    @Test
    fun finishAllClosesEveryTrackedScreen() {
        AppManager.activityStack.clear()
        val first = open(First::class.java)
        val second = open(Second::class.java)
        // The most recently added activity is the current one.
        assertEquals(second, AppManager.appManager.currentActivity())

        AppManager.getAppManager().finishAllActivity()

        assertTrue(first.isFinishing && second.isFinishing)
        // finishAll also empties the stack.
        assertTrue(AppManager.activityStack.isEmpty())
    }

    @Test
    fun finishAllExceptKeepsOnlyThatScreen() {
        AppManager.activityStack.clear()
        val first = open(First::class.java)
        val second = open(Second::class.java)

        AppManager.getAppManager().finishAllActivityExceptActivity(Second::class.java)

        assertTrue(first.isFinishing)
        assertFalse(second.isFinishing)
        // The kept activity is the only entry left on the stack.
        assertEquals(listOf(second), AppManager.activityStack.toList())
    }
}
