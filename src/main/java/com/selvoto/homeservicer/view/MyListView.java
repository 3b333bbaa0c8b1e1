/*
 * Pull detection sits on top of ordinary ListView touch handling, and every event is still passed
 * on to ListView. onTouchEvent notes where a drag began while the list was at its top. On release
 * it fires the listener if the finger moved far enough down. The refreshing flag stays set from
 * that point until the owner calls onRefreshComplete.
 */
package com.selvoto.homeservicer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that calls its OnRefreshListener when the user pulls down past the top of the list.
 * Only one refresh runs at a time, until onRefreshComplete().
 */
public class MyListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    private boolean refreshing;
    /**
     * -1 means no pull is being tracked. Every test reads a negative value that way.
     */
    private float startY = -1;
    private final float pullDistance;

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels, for example 180 at density 3.0.
        pullDistance = 60 * getResources().getDisplayMetrics().density;
        // The pull-down head row: callers count list rows one ahead of their data.
        addHeaderView(new View(context), null, false);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began mid-list starts being tracked once scrolling reaches the top,
                // so the pull is measured from there.
                if (startY < 0 && atTop()) {
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (startY >= 0 && ev.getY() - startY > pullDistance && atTop()
                        && !refreshing && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                startY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        // True when the list is empty, or when the header at position 0 is first visible and its
        // top has not scrolled above the list padding.
        return getChildCount() == 0
                || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getListPaddingTop());
    }
}
