/*
 * Horizontal strip that copies every view an adapter produces into itself as fixed children, with
 * an optional callback that reports which position was tapped.
 */
package com.selvoto.homeservicer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Each Child represents a view by calling baseadapter's getview()
 */
public class MyGalleryViewLayout extends LinearLayout {

    private MyOnclickCallback listener = null;

    public MyGalleryViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only notifies the adapter; the children here are not rebuilt, so setAdapter has to be called
     * again to show new data.
     */
    public void notifyDataSetChanged(BaseAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds all children from scratch. With a count of 3, views for positions 0, 1 and 2 are
     * added left to right, each with 10 px padding on every side and sized to its content. The
     * callback is bound only to children built while it is set, so setMyOnclickCallback must come
     * before this call.
     */
    public void setAdapter(BaseAdapter adapter) {

        removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            View mView = adapter.getView(i, null, null);
            mView.setPadding(10, 10, 10, 10);
            if (listener != null) {
                final int pos = i;
                mView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        listener.MyOnClickCallbackListener(v, pos);
                    }
                });
            }
            setOrientation(LinearLayout.HORIZONTAL);
            addView(mView, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        }

    }

    /**
     * Called when a child view is clicked, with its position
     */
    public interface MyOnclickCallback {
        public void MyOnClickCallbackListener(View v, int position);
    }

    public void setMyOnclickCallback(MyOnclickCallback listener) {
        this.listener = listener;
    }

}
