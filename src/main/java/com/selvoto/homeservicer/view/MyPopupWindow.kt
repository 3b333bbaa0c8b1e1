/*
 * A full-screen popup that offers three choices from its layout. Each choice stores a numeric
 * code, passes it to the ClickListener and then closes the popup. The codes are 0 for take_photo,
 * 1 for picture and 2 for cancel.
 */
package com.selvoto.homeservicer.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.selvoto.homeservicer.R

class MyPopupWindow(context: Context) : PopupWindow(context) {

    /**
     * Holds the code of the last choice, and is 0 before any click.
     */
    var type: Int = 0
    var mClickListener: ClickListener? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.popup_select_layout, null)
        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        // Together with isFocusable and isOutsideTouchable, setting a background lets a touch
        // outside the content dismiss the popup.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        setOnDismissListener {
            // 窗口消失时调用的方法

        }
        val takePhoto = rootView.findViewById(R.id.take_photo) as TextView
        val picture = rootView.findViewById(R.id.picture) as TextView
        val cancel = rootView.findViewById(R.id.cancel) as TextView
        takePhoto.setOnClickListener {
            type = 0
            // The listener may be null; the popup is dismissed either way.
            mClickListener?.getData(type)
            this@MyPopupWindow.dismiss()
        }
        picture.setOnClickListener {
            type = 1
            mClickListener?.getData(type)
            this@MyPopupWindow.dismiss()
        }
        cancel.setOnClickListener {
            type = 2
            mClickListener?.getData(type)
            this@MyPopupWindow.dismiss()
        }

    }

    fun setClickListener(clickListener: ClickListener?) {
        this.mClickListener = clickListener
    }

    /**
     * getData receives 0, 1 or 2, as set by the three click handlers.
     */
    interface ClickListener {
        fun getData(type: Int)

    }
}
