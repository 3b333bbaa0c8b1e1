/*
 * Compound view that inflates the function_item layout into itself and exposes a title, an icon
 * and a click listener. Each constructor runs init, which inflates and binds the views, and then
 * stores the context that setIcon needs. Clicks land on the inner ll_function layout and go to
 * whichever listener setClickListener stored last, so the listener can be set or replaced after
 * inflation.
 */
package com.selvoto.homeservicer.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.util.AndroidCommonUtil

class FunctionItemView : FrameLayout {
    private lateinit var mContext:Context
    private var title: String? = null
    private lateinit var iv_item: ImageView
    private lateinit var tv_item: TextView
    private lateinit var ll_function: LinearLayout

    private var mClickListener: View.OnClickListener? = null

    constructor(context: Context) : super(context){
        init(context, null)
        // init reads getContext() rather than mContext, because mContext is assigned only after
        // init returns.
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context, attrs)
        mContext = context
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val view = View.inflate(getContext(), R.layout.function_item, this)// 加载布局文件
        tv_item = view.findViewById<TextView>(R.id.tv_item)
        iv_item = view.findViewById<ImageView>(R.id.iv_item)
        ll_function = view.findViewById<LinearLayout>(R.id.ll_function)

        ll_function.setOnClickListener { it-> mClickListener?.onClick(it) }

    }

    fun setClickListener(clickListener: View.OnClickListener?){
        mClickListener = clickListener
    }

    @SuppressLint("SetTextI18n")
    fun setTitle(title:String){
        tv_item?.text = title
    }

    fun setIcon(icon:Int){
        // AndroidCommonUtil.creatImage turns the icon resource into a bitmap, and that bitmap
        // becomes the image shown.
        val bigBit = AndroidCommonUtil.creatImage(mContext, icon)
        iv_item?.setImageBitmap(bigBit)
    }
}
