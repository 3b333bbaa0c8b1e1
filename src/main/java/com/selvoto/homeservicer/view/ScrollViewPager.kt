/*
 * A ViewPager whose swiping can be switched off: while the flag is false, both touch hooks return
 * false before the base pager sees the event, so pages change only through code. An
 * IllegalArgumentException thrown during interception is logged and treated as "not intercepted"
 * instead of crashing the gesture.
 */
package com.selvoto.homeservicer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selvoto.homeservicer.util.DebugUtil

class ScrollViewPager : ViewPager {

    /**
     * Read on every touch event; true by default and changed only through setEnableTouchScroll.
     */
    private var mIsEnable = true

    constructor(context: Context?) : super(context!!) {}//构造方法

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (mIsEnable) {
            try {
                super.onInterceptTouchEvent(ev)
            }catch (e:IllegalArgumentException){
                DebugUtil.printException(e)
                false
            }

        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (mIsEnable) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
    }

    fun setAdapter(adapter: PagerAdapter?, index: Int) {
        super.setAdapter(adapter)
        // Passing false skips the scroll animation, so the pager lands on index directly after the
        // adapter is attached.
        setCurrentItem(index, false)
    }

    fun setEnableTouchScroll(isEnable: Boolean) {
        mIsEnable = isEnable
    }

}
