/*
 * A unit test with a plain Activity checks the album grid adapter's selection cap and toggling. A
 * Handler records message codes and a TextCallback records the selected counts. Six paths already
 * in AlbumUtil.drr leave room for two picks, so the third tap is refused. A fourth tap, on an
 * already picked cell, removes it.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.adapter

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util.AlbumUtil
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean.ImageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageGridAdapterTest {

    /**
     * AlbumUtil.drr is shared static state, so it is emptied after each test to keep choices from
     * leaking into other tests.
     */
    @After
    fun clear() = AlbumUtil.drr.clear()

    @Test
    fun ninePhotoLimitCountsEarlierChoicesAndTapsToggle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val messages = ArrayList<Int>()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) { messages.add(msg.what) }
        }
        val counts = ArrayList<Int>()
        val items = listOf(ImageItem("/a.jpg", null), ImageItem("/b.jpg", null), ImageItem("/c.jpg", null))
        AlbumUtil.drr.addAll(listOf("/x.jpg", "/y.jpg", "/z.jpg", "/w.jpg", "/v.jpg", "/u.jpg"))
        val adapter = ImageGridAdapter(activity, items, handler, 1)
        adapter.setTextCallback(object : ImageGridAdapter.TextCallback {
            override fun onListen(count: Int) { counts.add(count) }
        })
        val parent = FrameLayout(activity)
        // All three cells are built first; each carries its own click handling for its position.
        val cells = (0..2).map { adapter.getView(it, null, parent) }

        cells[0].performClick()
        cells[1].performClick()
        cells[2].performClick()
        // Runs the main looper so messages posted to the handler are delivered before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("/a.jpg", "/b.jpg"), adapter.map.values.toList())
        // Only the refused third tap sends a message, with what = 0.
        assertEquals(listOf(0), messages)

        // Tapping a chosen cell again deselects it.
        cells[0].performClick()
        assertEquals(listOf("/b.jpg"), adapter.map.values.toList())
        // Counts are 1 and 2 after the two picks and 1 after the deselection; the refused tap
        // reports nothing.
        assertEquals(listOf(1, 2, 1), counts)
    }
}
