/*
 * Provides a reusable title bar that inflates widget_title_bar_view into itself, reads an optional
 * title from XML attributes and caches the child views. Clicks on the back icon, call icon, end
 * text and address row are forwarded to listener fields. Those fields can be replaced at any time
 * after construction, because each wrapper reads its field at click time. The remaining setters
 * toggle visibility, text and colors of the children. All of them rely on init having assigned the
 * lateinit views, which every constructor does.
 */
package com.selvoto.homeservicer.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selvoto.homeservicer.R

class NavBarView : FrameLayout {

    /**
     * Each constructor calls init, so the lateinit child views exist before any setter can run.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * title
     * 返回键图片
     * 结束title内容
     */
    private lateinit var iv_nav_bar_back: ImageView
    private lateinit var iv_nav_bar_call: ImageView
    private lateinit var ll_nav_bar_address: LinearLayout
    private lateinit var tv_nav_bar_title: TextView
    private lateinit var tv_navbar_end: TextView
    private lateinit var tv_nav_bar_address: TextView
    private lateinit var container: ConstraintLayout
    private lateinit var line_view: View
    /**
     * These are null by default, so clicks do nothing until a listener is set; passing null clears
     * one again.
     */
    private var mBackClickListener: OnClickListener? = null
    private var mEndClickListener: OnClickListener? = null
    private var mAddressClickListener: OnClickListener? = null
    private var mCallkClickListener: OnClickListener? = null
    private var title: String? = null

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as root attaches the layout to this view and returns this, so the
        // findViewById calls below search the inflated children.
        val inflate = View.inflate(context, R.layout.widget_title_bar_view, this)
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.NavBarView)
        // Reads the first attribute of the NavBarView styleable; it yields null when attrs is null
        // or the attribute is unset.
        title = obtainStyledAttributes.getString(0)
        tv_nav_bar_title = inflate.findViewById(R.id.tv_nav_bar_title)
        container = inflate.findViewById(R.id.container)
        line_view = inflate.findViewById(R.id.line_view)
        iv_nav_bar_back = inflate.findViewById(R.id.iv_nav_bar_back)
        iv_nav_bar_call = inflate.findViewById(R.id.iv_nav_bar_call)
        tv_navbar_end = inflate.findViewById(R.id.tv_navbar_end)
        tv_nav_bar_address = inflate.findViewById(R.id.tv_nav_bar_address)
        ll_nav_bar_address = inflate.findViewById(R.id.ll_nav_bar_address)

        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tv_nav_bar_title.text = title
        }
        setBackgroundResource(R.color.white)

        iv_nav_bar_back.setOnClickListener {
            mBackClickListener?.onClick(it)
        }
        tv_navbar_end.setOnClickListener {
            mEndClickListener?.onClick(it)
        }
        ll_nav_bar_address.setOnClickListener {
            mAddressClickListener?.onClick(it)
        }
        iv_nav_bar_call.setOnClickListener {
            mCallkClickListener?.onClick(it)
        }
        //回收属性
        obtainStyledAttributes.recycle()

    }

    fun setBackImageResource(resId: Int) {
        iv_nav_bar_back.setImageResource(resId)
    }

    fun setLineViewIsShow(isShow: Boolean) {
        if (isShow) {
            line_view.visibility = View.VISIBLE
        } else {
            // GONE also removes the divider's space from the layout.
            line_view.visibility = View.GONE
        }
    }

    /**
     * 点击返回
     */
    fun setBackClickListener(clickListener: OnClickListener?) {
        this.mBackClickListener = clickListener
    }

    /**
     * 点击完成
     */
    fun setEndClickListener(clickListener: OnClickListener?) {
        this.mEndClickListener = clickListener
    }

    fun setAddresClickListener(clickListener: OnClickListener?) {
        this.mAddressClickListener = clickListener
    }

    fun setCallClickListener(clickListener: OnClickListener?) {
        this.mCallkClickListener = clickListener
    }

    /**
     * 设置title和背景
     */

    fun setTitle(title: String, color: Int) {
        tv_nav_bar_title.text = title
        // Here color is a resource id, and it is applied to the inner container rather than this
        // view, which init set to white.
        container.setBackgroundResource(color)
    }

    fun setTitleColor(resId: Int, isShow: Boolean) {
        if (isShow) {
            // The getColor overload that takes a theme exists from API 23; older devices use the
            // single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv_nav_bar_title.setTextColor(resources.getColor(resId, null))
            } else {
                tv_nav_bar_title.setTextColor(resources.getColor(resId))
            }
            tv_nav_bar_title.visibility = View.VISIBLE
        } else {
            tv_nav_bar_title.visibility = View.GONE
        }

    }

    /**
     * Only non-null optional arguments change the end text, so values from earlier calls remain
     * otherwise.
     */
    fun setEndTitle(
        title: String,
        color: Int? = null,
        textSize: Float? = null,
        id: Int? = null,
        setClickable: Boolean? = null
    ) {
        tv_navbar_end.text = title
        tv_navbar_end.visibility = View.VISIBLE
        textSize?.let { tv_navbar_end.textSize =it }
        // Unlike setTitle, color here is a resolved color int, not a resource id.
        color?.let { tv_navbar_end.setTextColor(it) }
        // id is a background resource; when given, the padding is 30,10,30,10 pixels and white
        // text overrides the color argument, because it is set afterwards.
        id?.let {
            tv_navbar_end.setBackgroundResource(it)
            tv_navbar_end.setPadding(30, 10, 30, 10)
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv_navbar_end.setTextColor(resources.getColor(R.color.white, null))
            } else {
                tv_navbar_end.setTextColor(resources.getColor(R.color.white))
            }
        }
        // Only false disables clicks; true or null leaves clickability as it was.
        setClickable?.let { if (!setClickable) tv_navbar_end.setClickable(false) }
    }

    /**
     * 设置可点击
     */
    fun setClickable(isClickable: Boolean? = null) {
        // Null leaves the current clickability unchanged.
        isClickable?.let { tv_navbar_end.setClickable(isClickable) }

    }

    /**
     * Hides the back icon and shows i as the call icon; setBackIvShow does not hide the call icon
     * again.
     */
    fun setPhoneCall(i: Int) {
        iv_nav_bar_back.visibility = View.GONE
        iv_nav_bar_call.visibility = View.VISIBLE
        iv_nav_bar_call.setImageResource(i)

    }

    fun setBackIvShow() {
        iv_nav_bar_back.visibility = View.VISIBLE

    }

    fun setBackIv() {
        iv_nav_bar_back.visibility = View.GONE

    }

    fun setLLAddressShow(str: String, isShowAddress: Boolean) {
        // Passing false does not hide an address row that is already visible.
        if (isShowAddress) {
            ll_nav_bar_address.visibility = View.VISIBLE
            tv_nav_bar_address.text = str
        }

    }
}
