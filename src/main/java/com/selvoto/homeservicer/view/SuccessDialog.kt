/*
 * Builds a small dialog that shows one message and one image resource, and a tap outside it closes
 * it. The view is inflated and filled once in init, so changing content or resourceId afterwards
 * does not update what is shown. onStart then centres the window and sets its background each time
 * the dialog is shown.
 */
package com.selvoto.homeservicer.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.selvoto.homeservicer.R

class SuccessDialog(val mContext: Context,var content:String,var resourceId:Int) : Dialog(mContext,R.style.Dialog){

    private lateinit var tv_content:TextView
    private lateinit var iv_icon:ImageView

    init{
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.dialog_success_layout, null)
        tv_content = view.findViewById(R.id.tv_content)
        iv_icon = view.findViewById(R.id.iv_icon)
        tv_content.text = content
        iv_icon.setImageResource(resourceId)
        setContentView(view) //加载布局
        setCanceledOnTouchOutside(true)
    }


    override fun onStart() {
        super.onStart()
        val mWindow = window!!
        val m = DisplayMetrics()
        mWindow.windowManager.defaultDisplay.getMetrics(m)
//        设置显示的位置
        mWindow.setGravity(Gravity.CENTER)
//        设置背景色透明
        if(Build.VERSION.SDK_INT>=23) mWindow.setBackgroundDrawable(ColorDrawable(mContext.getColor(R.color.translucent)))
        else   mWindow.setBackgroundDrawable( ColorDrawable(mContext.resources.getColor(R.color.translucent)))
    }

}
