package com.selvoto.homeservicer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * MyGridView inside a list row that takes neither focus nor touches, so a tap on it reaches the
 * row.
 */
public class MyGridViewNoFocus extends MyGridView {

    public MyGridViewNoFocus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
