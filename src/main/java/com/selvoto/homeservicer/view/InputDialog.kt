/*
 * A modal dialog with a title, a text input and up to two buttons, which reports the entered text
 * or a cancel through its Callback. Construction loads the layout, binds the views, attaches the
 * listeners, then sets the title and sets up the buttons from the size of btnText. Each time the
 * dialog starts, onStart centres it and stretches it to the full screen width.
 */
package com.selvoto.homeservicer.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.selvoto.homeservicer.R

class InputDialog(context: Context?, title: String?, btnText: Array<String>) : Dialog(context!!, R.style.Dialog) {

    private var callback: Callback? = null
    var tvTitle: TextView? = null
    var edtContent: TextView? = null
    var cancel: TextView? = null
    var commit: TextView? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.input_dialog)
        // The views must be bound before initListener and the text setup below, because both
        // dereference them.
        initView()
        initListener()
        tvTitle!!.text = title

        // 按钮提示文字
        if (btnText.isNotEmpty()) {
            if (btnText.size > 1) {
                cancel!!.text = btnText[0]
                commit!!.text = btnText[1]
            } else {
                cancel!!.visibility = View.GONE
                commit!!.text = btnText[0]
            }
        } else {
            cancel!!.visibility = View.GONE
            commit!!.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val m = DisplayMetrics()
        val d = dialogWindow.windowManager.defaultDisplay // 获取屏幕宽、高度
        d.getMetrics(m)
        // The width becomes the display width in pixels; the height stays as the window currently
        // has it.
        dialogWindow.setLayout(m.widthPixels, dialogWindow.attributes.height)
        // ARGB 0x01000000 is black at alpha 1 of 255, so the window background is almost fully
        // transparent.
        dialogWindow.setBackgroundDrawable(ColorDrawable(0x01000000))

    }

    private fun initListener() {
        commit!!.setOnClickListener { view ->
            if (callback != null) {
                // Confirm passes the current input text and then always dismisses, whether or not
                // a callback is set.
                callback!!.callback(edtContent?.text.toString())
            }
            dismiss()
        }
        cancel!!.setOnClickListener { view ->
            if (callback != null) {
                // Cancel only notifies the callback; it does not dismiss the dialog here.
                callback!!.cancel()
            }
        }
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title) as TextView
        edtContent = findViewById(R.id.edt_content) as TextView
        cancel = findViewById(R.id.tv_cancel) as TextView
        commit = findViewById(R.id.tv_confirm) as TextView
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    interface Callback {
        fun callback(password: String)
        fun cancel()
    }
}
