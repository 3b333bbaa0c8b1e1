/*
 * A settings row that inflates widget_setting_nav_view into this FrameLayout, caches its child
 * views and lets callers restyle the row and attach listeners. Every constructor runs init, so the
 * lateinit children exist before any setter is called. Row clicks and checkbox changes are passed
 * on to listeners kept in fields. The forwarding lambdas read those fields when an event fires, so
 * listeners may be set at any time after construction.
 */
package com.selvoto.homeservicer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selvoto.homeservicer.R

class NavigationSettingView : FrameLayout {

    private var mCallkClickListener: View.OnClickListener? = null


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    //声明属性
    private lateinit var text_item: TextView
    private lateinit var ll_setting_nav_view: LinearLayout

    //声明属性
    private lateinit var iv_head_icon: ImageView
    private lateinit var iv_setting_icon: ImageView
    private lateinit var text_item_item: TextView
    private lateinit var cb_speech: CheckBox

    /**
     * Replaces any earlier listener; passing null makes row clicks do nothing.
     */
    fun setSetting_navClickListener(listener: View.OnClickListener?) {
        setting_navClickListener = listener
    }

    //设置点击监听
    private var setting_navClickListener: View.OnClickListener? = null

    private var cb_speechClickListener: CompoundButton.OnCheckedChangeListener? = null

    private fun init(context: Context, attrs: AttributeSet?) {
        //初始化布局
        val view = View.inflate(context, R.layout.widget_setting_nav_view, this)
        //得到各个组件
        text_item = view.findViewById(R.id.text_item)
        ll_setting_nav_view = view.findViewById(R.id.ll_setting_nav_view)
        iv_head_icon = view.findViewById(R.id.iv_head_icon)
        iv_setting_icon = view.findViewById(R.id.iv_setting_icon)
        text_item_item = view.findViewById(R.id.text_item_item)
        cb_speech = view.findViewById(R.id.cb_speech)
        // The listener is looked up on each click rather than captured here, so one set later
        // still receives clicks.
        ll_setting_nav_view.setOnClickListener {
            setting_navClickListener?.onClick(it)
        }

        //开关监听
        cb_speech.setOnCheckedChangeListener { buttonView, isChecked ->
            cb_speechClickListener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    /**
     * The stored listener also hears changes made by setCB_STATR and setCB_True whenever they
     * actually flip the checked state.
     */
    fun setcb_speechClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        cb_speechClickListener = listener
    }

    private var title: String? = null

    fun setTitle(title: String) {
        text_item.text=title
    }

    /**
     * Hides the head icon, shows the trailing text and whitens the row background; nothing in this
     * class makes the head icon visible again.
     */
    fun setItem(item: String) {
        iv_head_icon.visibility = View.GONE
        text_item_item.visibility= View.VISIBLE
        text_item_item.text = item
        ll_setting_nav_view.setBackgroundResource(R.color.white)
    }

    /**
     * Same layout switch as setItem, but it reveals the checkbox instead of the trailing text.
     */
    fun setCb_speech() {
        iv_head_icon.visibility = View.GONE
        cb_speech.visibility = View.VISIBLE
        ll_setting_nav_view.setBackgroundResource(R.color.white)
    }


    /**
     * Unchecks the box, then reapplies the selector background.
     */
    fun setCB_STATR() {
        cb_speech.isChecked = false
        cb_speech.setBackgroundResource(R.drawable.speech_bg_selector)

    }

    /**
     * Reapplies the selector background before checking the box.
     */
    fun setCB_True() {
        cb_speech.setBackgroundResource(R.drawable.speech_bg_selector)
        cb_speech.isChecked = true
    }
    /**
     * Sets the icon image from the given resource id and makes the icon visible.
     */
    fun setSettingIcon(iconResId: Int) {
        iv_setting_icon.setImageResource(iconResId)
        iv_setting_icon.visibility = View.VISIBLE
    }
}
