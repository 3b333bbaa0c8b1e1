/*
 * RecyclerView adapter base that keeps its rows as a list snapshot, diffs every new list against
 * the current one with DiffUtil, and creates each row's ViewDataBinding by reflecting on the
 * subclass's generic type arguments. Subclasses implement the onBindViewHolder extension to fill a
 * row, may override setListener for one-time setup per created holder, and may override the two
 * comparison hooks that drive the diff. addData builds a fresh list and passes it through the data
 * setter, so every non-null update takes the same diff path.
 */
package com.selvoto.homeservicer.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.util.LinkedList

/**
 * 基于DiffUtil刷新、通过泛型反射创建ViewDataBinding的适配器基类。
 * BaseAdapter 外部不应该去扩展Adapter的方法，请做成静态方法或者属性，然后外部去调用！
 */
abstract class BaseAdapter<T, VB : ViewDataBinding> : RecyclerView.Adapter<BaseAdapter.BindViewHolder<VB>>() {

    /**
     * Replaced as a whole rather than edited in place, so the old list stays intact while DiffUtil
     * compares it with the new one.
     */
    private var mData: List<T> = mutableListOf()

    var data: List<T>?
        get() = mData
        set(data) {
            if (data != null) {
                // calculateDiff runs synchronously on the calling thread, and its callbacks read
                // mData, so mData must still hold the old list here.
                val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = mData.size

                    override fun getNewListSize(): Int = data.size

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = this@BaseAdapter.areItemsTheSame(mData[oldItemPosition], data[newItemPosition])

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldContent = mData[oldItemPosition]
                        val newContent = data[newItemPosition]
                        return this@BaseAdapter.areItemContentsTheSame(oldContent, newContent, oldItemPosition, newItemPosition)
                    }
                })
                // Assigned before dispatching because dispatchUpdatesTo fires notify calls that
                // can read getItemCount and getItem.
                mData = data
                diffResult.dispatchUpdatesTo(this)
            } else {
                // 传入null时清空数据
                val oldSize = mData.size
                mData = mutableListOf()
                // Skips diffing: with 5 old rows this is notifyItemRangeRemoved(0, 5).
                notifyItemRangeRemoved(0, oldSize)
            }
        }

    /**
     * 判断条目对象所指内容是否为同一内容，比较内容是否相同，尽量写比较，因为默认的内容比较，如果ui加上各种model字段，仅凭一个id来比较内容是无法刷新ui的。
     */
    protected open fun areItemContentsTheSame(oldItem: T?, newItem: T?, oldItemPosition: Int, newItemPosition : Int) : Boolean {
        return oldItem == newItem
    }

    /**
     * Default uses equals for identity too, so if equals compares every field, an edited item
     * diffs as a removal plus an insertion rather than a change.
     */
    protected open fun areItemsTheSame(oldItem: T?, newItem: T?): Boolean {
        return oldItem == newItem
    }

    /**
     * @param position 加入的位置,null - 默认追加到最后，position大于数据长度，加入到最后，否则加入到指定位置
     */
    fun addData(data: List<T>?, position: Int? = null) {
        if (data.isNullOrEmpty()) {
            return
        }
        // Works on a copy so mData is untouched until the setter diffs. With 3 items, position 10
        // clamps to index 3 (append) and position -2 clamps to 0.
        val dataTemp = LinkedList(mData)
        if (position != null) {
            val insertIndex = if (position < 0) {
                0
            } else if (position >= dataTemp.size) {
                dataTemp.size
            } else {
                position
            }
            dataTemp.addAll(insertIndex, data)
        } else {
            dataTemp.addAll(data)
        }
        this.data = dataTemp
    }

    fun getItem(position: Int): T {
        return mData[position]
    }

    /**
     * Returns -1 when the item is absent; matching uses equals.
     */
    fun getActualPosition(data: T?): Int {
        return mData.indexOf(data)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Reflection keeps only type arguments that are plain classes and takes index 1 as VB, so the
     * subclass must extend BaseAdapter directly with T and VB both given as concrete classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<VB> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        //获取自己的继承中VB在的#位置
        //获取VB的实现类，这是一个泛型
        val c = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments).filterIsInstance<Class<*>>()
        //利用反射获取ViewBinding中的inflate方法
        val inflate = c[1].getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        //利用反射执行inflate方法，进而获取到ViewBinding
        var binding: VB = inflate.invoke(null, inflater, parent, false) as VB
        //执行子类的资源绑定回调
        binding.setListener()
        // setListener has already run, so listeners are attached once per created holder, not on
        // every bind.
        return BindViewHolder(binding)
    }

    open fun VB.setListener() {}

    override fun onBindViewHolder(holder: BindViewHolder<VB>, position: Int) {
        // executePendingBindings applies binding changes now instead of on the next frame, so the
        // row is measured with its new data.
        holder.binding.onBindViewHolder(getItem(position), position)
        holder.binding.executePendingBindings()
    }

    /**
     * 返回泛型#位置的ViewBinding的实现类，并进行inflate得到viewBinding对象
     */
    inline fun <reified VB : ViewBinding> Any.getViewBinding(inflater: LayoutInflater, position: Int = 0): VB {
        //获取VB的实现类，这是一个泛型，position 默认为0，代表泛型#的位置，如果泛型类含有多个泛型参数，用该参数指定位置。
        val c = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments).filterIsInstance<Class<*>>()
        //利用反射获取ViewBinding中的inflate方法
        val inflate = c[position].getDeclaredMethod("inflate", LayoutInflater::class.java)
        //利用反射执行inflate方法，进而获取到ViewBinding
        return inflate.invoke(null, inflater) as VB
    }

    /**
     * Unlike the overload above, passes the container with attachToParent false, so layout params
     * come from the container without adding the view to it.
     */
    inline fun <reified VB : ViewBinding> Any.getViewBinding(inflater: LayoutInflater, container: ViewGroup, position: Int = 0): VB {
        //获取VB的实现类，这是一个泛型，position 默认为0，代表泛型#的位置，如果泛型类含有多个泛型参数，用该参数指定位置。
        val c = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments).filterIsInstance<Class<*>>()
        //利用反射获取ViewBinding中的inflate方法
        val inflate = c[position].getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        //利用反射执行inflate方法，进而获取到ViewBinding
        return inflate.invoke(null, inflater, container, false) as VB
    }

    /**
     * bean is declared nullable although onBindViewHolder passes getItem's non-null T.
     */
    abstract fun VB.onBindViewHolder(bean: T?, position: Int)

    class BindViewHolder<M : ViewDataBinding>(var binding: M) : RecyclerView.ViewHolder(binding.root)
}
