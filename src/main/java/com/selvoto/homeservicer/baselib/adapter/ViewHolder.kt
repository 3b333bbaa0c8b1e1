package com.selvoto.homeservicer.baselib.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a click on its row to the adapter set through setItemClick.
 */
open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setItemClick(itemClick: OnItemClick) {
        itemView.setOnClickListener { v -> itemClick.onItemClick(v, bindingAdapterPosition, false) }
    }

    interface OnItemClick {
        fun onItemClick(v: View?, position: Int, isChild: Boolean)
    }
}
