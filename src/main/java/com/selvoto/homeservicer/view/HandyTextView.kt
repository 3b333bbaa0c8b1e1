/*
 * AppCompatTextView subclass whose constructors non-null-assert the incoming context. Its setText
 * override passes the text and buffer type to the parent unchanged.
 */
package com.selvoto.homeservicer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * HandyTextView
 */
open class HandyTextView : AppCompatTextView {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
    }
}
