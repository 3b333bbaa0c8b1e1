/*
 * A dialog that lets the user say whether they can go to a service visit and, if not, pick a
 * reason. The constructor inflates the layout, looks up the views, wires the click and radio
 * listeners, then fills the title and content text. Tapping the can't-go text switches to a reason
 * section whose radio group is chosen by CS. Picking a radio option stores its text in selectStr
 * and shows the confirm button. Confirming hands selectStr to the registered Callback and
 * dismisses the dialog, while the cancel and can-go texts only report to the callback.
 */
package com.selvoto.homeservicer.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.selvoto.homeservicer.R

/**
 * The context is cast to a non-null Context, so passing null throws at construction. CS is read
 * only when the can't-go text is tapped, so changing it before then changes which reason group
 * appears.
 */
class OrderCantgoDialog constructor(context: Context?, title: String?, content: String?, var CS:Int) : Dialog(context as Context, R.style.Dialog) {
    /**
     * Set through setCallback and may be null; every listener that calls it checks for null first.
     */
    private var callback: Callback? = null
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var cancel: TextView? = null
    var commit: TextView? = null

    var tv_cant_go: TextView? = null //没去上门
    var tv_can_go: TextView? = null //去上门

    var ll_confirm: LinearLayout? = null
    var ll_go: LinearLayout? = null//确认去上门

    var radioGroup: RadioGroup? = null
    var rb_something: RadioButton? = null//有事
    var rb_sick: RadioButton? = null//生病
    var rb_other: RadioButton? = null//其他

    var radioGroupJZ: RadioGroup? = null
    var rb_none:RadioButton ? = null//找不到阿姨
    var rb_user_problem:RadioButton ? = null //客户原因
    var rb_other_jz:RadioButton ? = null //其他原因

    /**
     * Holds the text of the last chosen reason, and empty means none was picked. It is never
     * reset, so a later confirm sends the last choice made.
     */
    var selectStr:String = ""

    /**
     * initView must run before initListener and before the text assignments. Both use the view
     * fields with !!, which would throw on fields that are still null.
     */
    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.order_cant_go_dialog)
        initView()
        initListener()
        this.tvTitle!!.text = title
        this.tvContent!!.text = content
    }


    override fun onStart() {
        super.onStart()
        val window = window as Window
        window.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Stretches the window to the full display width in pixels and keeps the height already in
        // the window attributes. For example, a 1080-pixel-wide screen gives a 1080-pixel-wide
        // dialog.
        window.setLayout(dm.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(0x1000000))
    }

    @SuppressLint("WrongConstant")
    private fun initListener() {
        commit!!.setOnClickListener {
            // A reason is reported only if it is non-empty and a callback is registered. The
            // dialog is dismissed either way, so confirming with no reason closes it without
            // notifying anyone.
            if (callback!=null && selectStr!=""){
                callback!!.callback(selectStr)
            }
            dismiss()
        }

        // Unlike confirm, this does not dismiss the dialog itself. It closes only if the callback
        // closes it or the user touches outside, which the init block enables.
        cancel!!.setOnClickListener { callback?.cancel() }

        tv_cant_go!!.setOnClickListener{
            ll_confirm!!.visibility = View.VISIBLE
            ll_go!!.visibility = View.GONE
            // A CS of 0 or 1 shows the first reason group and 2 shows the second. Any other value
            // shows neither, so commit stays hidden and no reason can be confirmed.
            if (CS == 0 || CS == 1){
                radioGroup!!.visibility = View.VISIBLE
                tvContent!!.setText("无法正常上门服务的原因是什么呢？")
            }else if (CS == 2){
                radioGroupJZ!!.visibility = View.VISIBLE
                tvContent!!.setText("无法安排阿姨正常上门服务的原因是什么呢？")
            }
            // Stays hidden until a radio listener records a reason and shows it again.
            commit!!.visibility = View.GONE
        }

        // Only reports to the callback; the dialog stays open.
        tv_can_go!!.setOnClickListener {callback?.canGo() }

        // Each branch gives the checked button the highlighted background and white text, resets
        // its two siblings to the plain background and black text, then records that option's
        // reason text. Commit is shown after any change, even for an id the when does not match.
        radioGroup!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_something -> {//有事
                    rb_something!!.setBackgroundResource(R.drawable.app_textview_o_bg)
                    rb_sick!!.setBackgroundResource(R.drawable.app_textview_bg)
                    rb_other!!.setBackgroundResource(R.drawable.app_textview_bg)

                    rb_something!!.setTextColor(context.resources.getColor(R.color.white))
                    rb_other!!.setTextColor(context.resources.getColor(R.color.black))
                    rb_sick!!.setTextColor(context.resources.getColor(R.color.black))

                    selectStr = "有事无法做单"
                }
                R.id.rb_sick -> {//生病
                    rb_something!!.setBackgroundResource(R.drawable.app_textview_bg)
                    rb_sick!!.setBackgroundResource(R.drawable.app_textview_o_bg)
                    rb_other!!.setBackgroundResource(R.drawable.app_textview_bg)

                    rb_something!!.setTextColor(context.resources.getColor(R.color.black))
                    rb_other!!.setTextColor(context.resources.getColor(R.color.black))
                    rb_sick!!.setTextColor(context.resources.getColor(R.color.white))

                    selectStr = "生病了"
                }
                R.id.rb_other -> {//其他
                    rb_something!!.setBackgroundResource(R.drawable.app_textview_bg)
                    rb_sick!!.setBackgroundResource(R.drawable.app_textview_bg)
                    rb_other!!.setBackgroundResource(R.drawable.app_textview_o_bg)

                    rb_other!!.setTextColor(context.resources.getColor(R.color.white))
                    rb_something!!.setTextColor(context.resources.getColor(R.color.black))
                    rb_sick!!.setTextColor(context.resources.getColor(R.color.black))

                    selectStr = "其他原因"
                }
            }
            commit!!.visibility = View.VISIBLE
        }

        // Follows the same highlight-and-record pattern as the first group. Its last option stores
        // the same reason text as the first group's last option, so the callback cannot tell them
        // apart by the string.
        radioGroupJZ!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_none -> {//没找到阿姨
                    rb_none!!.setBackgroundResource(R.drawable.app_textview_o_bg)
                    rb_user_problem!!.setBackgroundResource(R.drawable.app_textview_bg)
                    rb_other_jz!!.setBackgroundResource(R.drawable.app_textview_bg)

                    rb_none!!.setTextColor(context.resources.getColor(R.color.white))
                    rb_user_problem!!.setTextColor(context.resources.getColor(R.color.black))
                    rb_other_jz!!.setTextColor(context.resources.getColor(R.color.black))

                    selectStr = "我没有找到阿姨"
                }
                R.id.rb_user_problem -> {//客户原因
                    rb_none!!.setBackgroundResource(R.drawable.app_textview_bg)
                    rb_user_problem!!.setBackgroundResource(R.drawable.app_textview_o_bg)
                    rb_other_jz!!.setBackgroundResource(R.drawable.app_textview_bg)

                    rb_none!!.setTextColor(context.resources.getColor(R.color.black))
                    rb_other_jz!!.setTextColor(context.resources.getColor(R.color.black))
                    rb_user_problem!!.setTextColor(context.resources.getColor(R.color.white))

                    selectStr = "客户原因无法上门"
                }
                R.id.rb_other_jz -> {//其他原因
                    rb_none!!.setBackgroundResource(R.drawable.app_textview_bg)
                    rb_user_problem!!.setBackgroundResource(R.drawable.app_textview_bg)
                    rb_other_jz!!.setBackgroundResource(R.drawable.app_textview_o_bg)

                    rb_other_jz!!.setTextColor(context.resources.getColor(R.color.white))
                    rb_none!!.setTextColor(context.resources.getColor(R.color.black))
                    rb_user_problem!!.setTextColor(context.resources.getColor(R.color.black))

                    selectStr = "其他原因"
                }
            }
            commit!!.visibility = View.VISIBLE
        }


    }


    /**
     * Each lookup casts to its widget type, so a missing id or a view of another type in the
     * layout throws here, during construction.
     */
    private fun initView() {
        tvTitle = findViewById<View>(R.id.tv_title) as TextView
        tvContent = findViewById<View>(R.id.tv_content) as TextView
        cancel = findViewById<View>(R.id.tv_cancel) as TextView
        commit = findViewById<View>(R.id.tv_confirm) as TextView
        tv_cant_go = findViewById<View>(R.id.tv_cant_go) as TextView
        tv_can_go = findViewById<View>(R.id.tv_can_go) as TextView
        ll_confirm = findViewById<View>(R.id.ll_confirm) as LinearLayout
        ll_go = findViewById<View>(R.id.ll_go) as LinearLayout

        radioGroup = findViewById<View>(R.id.radioGroup) as RadioGroup
        rb_something = findViewById<View>(R.id.rb_something) as RadioButton
        rb_sick = findViewById<View>(R.id.rb_sick) as RadioButton
        rb_other = findViewById<View>(R.id.rb_other) as RadioButton

        radioGroupJZ = findViewById<View>(R.id.radioGroupJZ) as RadioGroup
        rb_none  = findViewById<View>(R.id.rb_none) as RadioButton
        rb_user_problem = findViewById<View>(R.id.rb_user_problem) as RadioButton
        rb_other_jz  = findViewById<View>(R.id.rb_other_jz) as RadioButton
    }

    /**
     * A later call replaces the earlier callback, and passing null turns all notifications off.
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }


    /**
     * cancel and canGo fire from their texts without closing the dialog. callback receives the
     * chosen reason text just before confirm dismisses it.
     */
    interface Callback {
        fun cancel()
        fun canGo()
        fun callback(string: String)
    }
}
