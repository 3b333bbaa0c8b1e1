/*
 * Checks that a MessageEvent hands each value only to the observers present when it is set. The
 * lifecycle owner is held at RESUMED, so observers are active at once.
 */
package com.selvoto.homeservicer.baselib.livedata

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    /**
     * A hand-made LifecycleOwner whose registry the test can move between states.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueIsDeliveredOnce() {
        owner.registry.currentState = Lifecycle.State.RESUMED
        val event = MessageEvent()
        val first = mutableListOf<String?>()
        val later = mutableListOf<String?>()

        // Registered before the value is set, so this observer is the one expected to receive it.
        event.observe(owner) { first.add(it) }
        event.value = "已投简历"
        // an observer that comes after the value (e.g. a screen re-created) does not see it again
        event.observe(owner) { later.add(it) }

        assertEquals(listOf("已投简历"), first)
        assertEquals(emptyList<String?>(), later)
    }
}
