/*
 * Backs the photo picker grid for one album: each cell shows a thumbnail loaded through
 * BitmapCache and a check mark that reflects map. A click unticks a ticked cell, or ticks it if
 * the limit allows. It then redraws the mark and reports the new map size to the optional
 * TextCallback.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.adapter

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util.AlbumUtil
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean.ImageItem
import com.selvoto.homeservicer.util.BitmapCache

/**
 * Photos of one album with a tick per cell. Ticked paths are kept in [map] by position; together
 * with the paths already in AlbumUtil.drr and the selectedCount passed in they may not exceed 9,
 * otherwise message 0 goes to the handler.
 */
class ImageGridAdapter(
    private val mContext: Context,
    private val dataList: List<ImageItem>?,
    private val mHandler: Handler,
    private val selectedCount: Int
) : BaseAdapter() {

    interface TextCallback {
        fun onListen(count: Int)
    }

    /**
     * Keyed by position in dataList, so it describes only this album; LinkedHashMap keeps the
     * order in which paths were ticked.
     */
    val map = LinkedHashMap<Int, String>()
    private var textCallback: TextCallback? = null
    private val cache = BitmapCache()

    fun setTextCallback(callback: TextCallback) {
        textCallback = callback
    }

    override fun getCount() = dataList?.size ?: 0

    override fun getItem(position: Int): Any = dataList!![position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: View.inflate(mContext, R.layout.item_image_grid, null)
        val image = view.findViewById<ImageView>(R.id.image)
        val selected = view.findViewById<ImageView>(R.id.isselected)
        val item = dataList!![position]
        // The tag records which path this view now wants, so the callback ignores a bitmap that
        // arrives after the recycled view was bound to another item.
        image.tag = item.imagePath
        image.setImageBitmap(null)
        cache.displayBmp(image, item.thumbnailPath, item.imagePath) { iv, bmp, params ->
            if (bmp != null && params[0] == iv.tag) iv.setImageBitmap(bmp)
        }
        showSelected(selected, map.containsKey(position))
        view.setOnClickListener {
            // Cells without an image path ignore clicks.
            val path = item.imagePath ?: return@setOnClickListener
            // A null from remove means the cell was not ticked, so the click is an addition;
            // otherwise the removal itself is the untick.
            if (map.remove(position) == null) {
                // Example: 2 ticked here, 5 in drr and a selectedCount of 1 sum to 8, so the tick
                // is taken; the next try sums to 9 and is refused.
                if (map.size + AlbumUtil.drr.size + selectedCount >= 9) {
                    mHandler.sendEmptyMessage(0)
                    return@setOnClickListener
                }
                map[position] = path
            }
            showSelected(selected, map.containsKey(position))
            textCallback?.onListen(map.size)
        }
        return view
    }

    private fun showSelected(selected: ImageView, isSelected: Boolean) {
        selected.setImageResource(if (isSelected) R.drawable.base_checkbox_checked else R.drawable.base_checkbox_uncheck)
    }
}
