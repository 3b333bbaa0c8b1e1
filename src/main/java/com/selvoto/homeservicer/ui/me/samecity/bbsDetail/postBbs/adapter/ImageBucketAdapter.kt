/*
 * Lists photo folders, one row per ImageBucket, showing its image count, its name and a thumbnail
 * of its first image. getView reuses rows through the Holder kept in each row's tag. It then asks
 * the shared BitmapCache to load the thumbnail. The callback field gets the result and checks it
 * against the path stored on the ImageView, so a recycled row shows only its current folder's
 * picture.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean.ImageBucket
import com.selvoto.homeservicer.util.BitmapCache
import com.selvoto.homeservicer.util.DebugUtil

/**
 * 文件夹界面对应Adapter
 *
 */
class ImageBucketAdapter(private val mContext: Context, var dataList: List<ImageBucket>?) : BaseAdapter() {

    /**
     * Shared by every row; each getView call passes it the thumbnail path, the source path and the
     * callback below.
     */
    var cache = BitmapCache()

    // Only applies the bitmap if the view is still bound to the same image path
    var callback: BitmapCache.ImageCallback = BitmapCache.ImageCallback { imageView, bmp, paths ->
        if (imageView != null && bmp != null) {
            // paths[0] is compared with the tag that getView set to the first image's imagePath,
            // so a row recycled for another folder rejects an older load.
            val url = paths[0] as String?
            if (url != null && url == imageView.tag) {
                imageView.setImageBitmap(bmp)
            } else {
                DebugUtil.printErr("callback, bmp not match")
            }
        } else {
            DebugUtil.printErr("callback, bmp null")
        }
    }

    override fun getCount(): Int {
        // A null dataList counts as empty, so no rows are requested.
        return dataList?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return dataList?.get(position)!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View? =null
        val holder = if (convertView == null) {
            Holder().also {
                view = View.inflate(mContext, R.layout.item_image_bucket, null)
                it.iv = view!!.findViewById(R.id.image)
                it.selected = view!!.findViewById(R.id.isselected)
                it.name = view!!.findViewById(R.id.name)
                it.count = view!!.findViewById(R.id.count)
                view!!.tag = it

            }
        } else {
            convertView.tag as Holder
        }

        val item = dataList!![position]
        holder.count?.text = item.count.toString() + ""
        holder.name?.text = item.bucketName
        holder.selected?. visibility = View.GONE
        if (item.imageList != null && item.imageList!!.size > 0) {
            val path = item.imageList!![0].thumbnailPath
            val sourcePath = item.imageList!![0].imagePath


            // The tag must be set before displayBmp, because the callback reads it to decide
            // whether the loaded bitmap still belongs to this row.
            holder.iv?.tag = sourcePath
            cache.displayBmp(holder.iv, path, sourcePath, callback)

        } else {
            // Clears the image so a recycled row does not keep the previous folder's thumbnail.
            holder.iv?.setImageBitmap(null)
            DebugUtil.printInfo("no images in bucket " + item.bucketName)
        }
        if(convertView == null) return view
        return convertView
    }

    class Holder {
        var iv: ImageView? = null
        var selected: ImageView? = null
        var name: TextView? = null
        var count: TextView? = null
    }

}
