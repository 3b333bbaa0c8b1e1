/*
 * Backs a grid of drawables chosen for upload, followed by one placeholder tile for adding another
 * picture. getCount adds the placeholder slot and caps the grid at 9 tiles. getView reuses
 * ViewHolder instances from row tags and, for each position, shows either the placeholder image or
 * the drawable at that index.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.util.DebugUtil

class UploadPhotoAdapter(context: Context?, bitmapList: List<Drawable>) : BaseAdapter() {
    var bitmapList: List<Drawable>
    private val inflater: LayoutInflater
    private val list: List<Drawable>
    var isShape: Boolean = false
    var selectedPosition = -1

    // One extra slot for the "add picture" placeholder, at most 9 items
    override fun getCount(): Int {
        // Example: 3 drawables give 4 tiles (3 plus the placeholder), while 9 or more give 9,
        // leaving no placeholder slot.
        var count = if (bitmapList.size < 9) {
            bitmapList.size + 1
        } else {
            9
        }
        DebugUtil.printInfo("count:$count")
        return count
    }


    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.bjbbs_gridview_item, parent, false)
            holder = ViewHolder()
            holder.image = convertView!!.findViewById(R.id.iv_bbs_gridview)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // With an empty list, the only tile, position 0, is the placeholder.
        if (this.list.size == 0) {
            val drawable = parent?.context?.resources?.getDrawable(R.drawable.base_picture)
            holder.image!!.setImageDrawable(drawable)
        } else if (position == this.list.size) {
            val drawable = parent?.context?.resources?.getDrawable(R.drawable.base_picture)
            holder.image!!.setImageDrawable(drawable)
            if (position >= 9) {
                holder.image!!.visibility = View.GONE
            }
        } else {
            holder.image!!.setImageDrawable(this.list[position])
        }

        return convertView
    }

    inner class ViewHolder {
        var image: ImageView? = null
    }

    init {
        // bitmapList and list start as the same reference; getCount reads bitmapList, which is
        // public and can be reassigned, while getView reads list, which stays fixed.
        this.bitmapList = bitmapList
        this.inflater = LayoutInflater.from(context)
        this.list = bitmapList
    }
}
