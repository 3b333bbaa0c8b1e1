package com.selvoto.homeservicer.util

import android.annotation.SuppressLint
import android.util.Log

import androidx.appcompat.view.menu.MenuItemImpl

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode

object BottomNavigationViewHelper {

    @SuppressLint("RestrictedApi")
    fun disableShiftMode(view: BottomNavigationView) {
        // Assumes the first child is the menu view. A ClassCastException here is not caught.
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            // Reads a private field by name. If the Material library lacks it,
            // NoSuchFieldException is logged and labelled mode is applied instead of the per-item
            // loop.
            val shiftingMode = menuView::class.java.getDeclaredField("mShiftingMode")

            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            // Access is restored once the field has been written.
            shiftingMode.isAccessible = false
            for (i in 0 until menuView.getChildCount()) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                item.setShifting(false)
                // set once again checked value, so view will be updated

                val itemData: MenuItemImpl? = item.itemData
                // A null itemData is treated as unchecked.
                item.setChecked(itemData?.isChecked ?: false)
            }
        } catch (e: NoSuchFieldException) {
            Log.e("BNVHelper", "Unable to get shift mode field", e)
            view.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        } catch (e: IllegalAccessException) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e)
        }

    }

}
