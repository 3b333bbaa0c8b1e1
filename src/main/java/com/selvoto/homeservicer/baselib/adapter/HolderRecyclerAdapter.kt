/*
 * Base RecyclerView adapter that builds each row with the subclass's buildConvertView, wraps it
 * with buildHolder, and binds the item at that position through bindViewDatas. Clicks on a whole
 * row go to the item listener. Holders that are ViewHolder get this adapter as their click
 * callback, and their isChild flag chooses between the child and item listeners.
 */
package com.selvoto.homeservicer.baselib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 提供统一的View构建，和统一的事件
 */
abstract class HolderRecyclerAdapter<T, H : RecyclerView.ViewHolder>(val context: Context, listData: List<T>?) :
    RecyclerView.Adapter<H>(), ViewHolder.OnItemClick {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A null list becomes an empty list, so getItemCount returns 0 instead of failing.
     */
    private var listData: List<T> = listData ?: mutableListOf()
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemChildClickListener: OnItemChildClickListener? = null

    abstract fun buildHolder(convertView: View, viewType: Int): H
    abstract fun bindViewDatas(holder: H, item: T?, position: Int)

    fun setOnItemClickListener(clickListener: OnItemClickListener?) {
        mOnItemClickListener = clickListener
    }

    protected fun onItemClick(v: View?, position: Int) {
        mOnItemClickListener?.onItemClick(v, position)

    }

    fun setOnItemChildClickListener(clickListener: OnItemChildClickListener?) {
        mOnItemChildClickListener = clickListener
    }

    /**
     * When isChild is true the child listener gets the click; otherwise the click goes through the
     * protected onItemClick to the item listener.
     */
    override fun onItemClick(v: View?, position: Int, isChild: Boolean) {
        if (isChild) {
            mOnItemChildClickListener?.onItemChildClick(v, position)
        } else {
            onItemClick(v, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        return buildHolder(buildConvertView(layoutInflater, parent, viewType), viewType)
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        // If the position is past the end of the list, a null item is passed, so bindViewDatas
        // must accept null.
        bindViewDatas(holder, (if (position < listData.size) listData[position] else null), position)
        // The row click handler is attached only if a listener is already set at bind time.
        mOnItemClickListener?.let {
            holder.itemView.setOnClickListener { v ->
                onItemClick(v, position)
            }
        }
        if (holder is ViewHolder) {
            (holder as ViewHolder).setItemClick(this)
        }
    }

    abstract fun buildConvertView(layoutInflater: LayoutInflater?, parent: ViewGroup?, viewType: Int): View

    override fun getItemCount(): Int {
        return listData.size
    }

    fun inflate(layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View {
        return layoutInflater.inflate(layoutId, parent, attachToRoot)
    }

    // get set
    fun getListData(): List<T> {
        return listData
    }

    /**
     * Only the reference is replaced and no notify call is made, so callers must notify the
     * adapter for rows to refresh.
     */
    fun setListData(listData: List<T>) {
        this.listData = listData
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(v: View?, position: Int)
    }

}
