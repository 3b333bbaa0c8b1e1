/*
 * A compound view that inflates its layout into itself and shows a label, an image, an optional
 * number badge and a clickable function row. The constructor first reads the label text and image
 * resource from XML attributes, then binds the child views and copies those values into them.
 * Clicks on the function row go to whatever listener is set at click time. The num property shows
 * or hides the badge, and setTitle can later replace the label with a coupon label.
 */
package com.selvoto.homeservicer.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selvoto.homeservicer.R

class ImageAndTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context!!, attrs, defStyleAttr) {


    // 显示值的TextView
    private lateinit var tv_item: TextView
    private lateinit var tv_num: TextView
    // 图片项
    private lateinit var iv_item: ImageView
    // 功能项布局
    private lateinit var ll_function: LinearLayout
    /**
     * Used only by setTitle to colour the number inside the HTML label.
     */
    private val fontColorRed = "#ff0000"
    // item值
    private var mTextStr = "待支付"
    private var mTextSize: Int = 10
    // 资源文件图片ID值
    private var mImageId: Int = R.drawable.for_pay
    private var mClickListener: View.OnClickListener? = null
    private var mContext: Context? = null
    private var title: String? = null

    init {
        val mTypedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ImageAndTextView)

        // If the textValue attribute is missing, the default label above is kept.
        mTextStr = mTypedArray.getString(R.styleable.ImageAndTextView_textValue) ?: mTextStr
        mImageId = mTypedArray.getResourceId(R.styleable.ImageAndTextView_imageSrc, R.drawable.for_pay)
        // 记得把TypedArray回收
        mTypedArray.recycle()

        // This must run after the attributes are read, because init() copies mTextStr and mImageId
        // into the inflated views.
        init()
    }

    private fun init() {
        // Passing this as the root attaches the layout as this FrameLayout's child, so the lookups
        // below find its views.
        val view = View.inflate(context, R.layout.image_and_textview, this)
        tv_item = view.findViewById(R.id.tv_item)
        tv_num = view.findViewById(R.id.tv_num)
        iv_item = view.findViewById(R.id.iv_item)
        tv_item.text = mTextStr
        ll_function = view.findViewById(R.id.ll_function)
        iv_item.setBackgroundResource(mImageId)
        // The listener is read when the click happens, so setClickListener can be called after
        // construction; if none is set, the click does nothing.
        ll_function.setOnClickListener { view -> mClickListener?.onClick(view) }
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        mClickListener = clickListener
    }

    /**
     * @param numStr   数字
     */
    var num: String = ""
        set(numStr) {
        field = numStr
        // An empty string or "0" hides the badge; for example "3" shows 3. When hidden, the badge
        // keeps its old text.
        if (numStr != "" && !numStr.equals("0")) {
            tv_num.text = numStr
            tv_num.visibility = View.VISIBLE
        } else {
            tv_num.visibility = View.GONE
        }
    }

    fun setTitle(numStr: String) {
        // An empty string leaves the label unchanged; "2" shows the coupon label with the 2 in
        // red.
        if (numStr != "") {
            val spanned = Html.fromHtml("优惠券(<font color=\"" + fontColorRed + "\">" + numStr + "</font>)")
            tv_item.text = spanned
        }
    }
}
