/*
 * Starts the user info screen under Robolectric, checks the title its nav bar shows, then clicks
 * the nav bar's back icon and expects the activity to be finishing.
 */
package com.selvoto.homeservicer.ui.me.userInfo

import android.view.View
import android.widget.TextView
import com.selvoto.homeservicer.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    @Test
    fun theUserInfoScreenShowsItsTitleAndBackCloses() {
        // setup() drives the activity through create, start and resume, so the nav bar views exist
        // before they are looked up.
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val navbar = screen.findViewById<View>(R.id.navbar)
        assertEquals("个人资料", navbar.findViewById<TextView>(R.id.tv_nav_bar_title).text.toString())
        navbar.findViewById<View>(R.id.iv_nav_bar_back).performClick()
        assertTrue(screen.isFinishing)
    }

}
