package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

// Stand-in for the customer-service IM SDK: a list adapter over a list of items.
public abstract class JXBasicAdapter<T, V> extends BaseAdapter {
    protected List<T> list;

    public JXBasicAdapter(Context context, List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
