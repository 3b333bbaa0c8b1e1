package com.selvoto.homeservicer.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvoto.homeservicer.R

object SetUnReadCountUtil {
    fun setUnReadCount(activity: Activity,index:Int,isVISIBLE:Boolean){
        try {
            // A missing view, a wrong cast or a bad index is caught below and only logged.
            val bottomnView:BottomNavigationView? =activity.findViewById(R.id.nav_view)
            val tabView:BottomNavigationMenuView = bottomnView?.getChildAt(0) as BottomNavigationMenuView
            val itemView:BottomNavigationItemView = tabView.getChildAt(index) as BottomNavigationItemView
            // A new badge is inflated on every call. With attachToRoot false it stays detached
            // until it is added.
            val badge:View = LayoutInflater.from(activity).inflate(R.layout.menu_badge,tabView,false)
            if (isVISIBLE){
                // The badge is added only while the item has at most two children. Once it has
                // more, further calls add nothing.
                if (itemView.childCount<=2){
                    itemView.addView(badge)
                    val tv : TextView = badge.findViewById(R.id.tabUnread1)
                    badge.visibility = View.VISIBLE
                    tv.visibility = View.VISIBLE

                }
            }else{
                badge.visibility = View.GONE
                itemView.removeView(itemView.getChildAt(index))
                itemView.removeView(badge)
            }
        }catch (t: Throwable){
            DebugUtil.printException(t)
        }
    }
}
