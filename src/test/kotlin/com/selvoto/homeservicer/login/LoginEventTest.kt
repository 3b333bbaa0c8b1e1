/*
 * Checks that setLogin on LoginEvent's shared instance notifies a registered Observer exactly
 * once, passing 1.
 */
package com.selvoto.homeservicer.login

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Observer

class LoginEventTest {

    @Test
    fun setLoginTellsEveryObserverOne() {
        val seen = mutableListOf<Any?>()
        val observer = Observer { o, data -> if (o is LoginEvent) seen.add(data) }
        LoginEvent.getInstance().addObserver(observer)
        LoginEvent.getInstance().setLogin()
        // Detached so the singleton keeps no test observer afterwards.
        LoginEvent.getInstance().deleteObserver(observer)
        assertEquals(listOf<Any?>(1), seen)
    }
}
