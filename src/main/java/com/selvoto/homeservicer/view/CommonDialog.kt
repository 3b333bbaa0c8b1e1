/*
 * Builds a prompt dialog from a title, body text and up to two button labels, and touches outside
 * it do not close it. The init block inflates the layout, binds the views, wires the click
 * handlers and only then fills in text, because the views must exist first. onStart then centres
 * the window and stretches it to the display width. Button taps reach the optional Callback stored
 * by setCallback.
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

/**
 * 通用提示dialog
 */
class CommonDialog(context: Context?, title:String?, content:String?,btnText : Array<String>) : Dialog(context!!, R.style.Dialog) {
    var tvTitle : TextView? = null
    var tvContent : TextView? = null
    var cancel : TextView? = null
    var commit : TextView? = null
    private var callback : Callback? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.common_dialog)
        initView()
        initListener()
        tvTitle!!.text = title
        tvContent!!.text = content
        // Labels map by count. Two or more labels give cancel=btnText[0] and commit=btnText[1],
        // and extra labels are ignored. One label hides cancel and uses that label for commit. An
        // empty array hides both buttons.
        if (btnText.size>0){
            if (btnText.size>1){
                cancel!!.text = btnText[0]
                commit!!.text = btnText[1]
            }else{
                cancel!!.visibility = View.GONE
                commit!!.text = btnText[0]
            }
        }else{
            cancel!!.visibility = View.GONE
            commit!!.visibility = View.GONE
        }

    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window
        dialogWindow!!.setGravity(Gravity.CENTER)

        val dm = DisplayMetrics()
        val windowManager = dialogWindow.windowManager
        windowManager.defaultDisplay.getMetrics(dm)

        dialogWindow.setLayout(dm.widthPixels, dialogWindow.attributes.height)

        dialogWindow.setBackgroundDrawable(ColorDrawable(0x1000000))  //去除白边
    }

    private fun initListener(){
        // Commit dismisses the dialog before it notifies the callback. Cancel only notifies, so
        // closing the dialog on cancel is left to the callback.
        commit!!.setOnClickListener{
            dismiss()
            callback?.callback()
        }
        cancel!!.setOnClickListener{
            callback?.cancel()
        }
    }


    private fun initView(){
        tvTitle = findViewById<View>(R.id.tv_title) as TextView
        tvContent = findViewById<View>(R.id.tv_content) as TextView
        cancel = findViewById<View>(R.id.tv_cancel) as TextView
        commit = findViewById<View>(R.id.tv_confirm) as TextView
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    interface Callback{
        fun callback()
        fun cancel()
    }
}
