/*
 * Shows a list of city names as grid cells, each the TextView inflated from item_city. getCount
 * counts a null list as empty, and a tap hands the cell's bound name to the listener from
 * setClickListernernterface, or is ignored while none is set.
 */
package com.selvoto.homeservicer.ui.orderHall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvoto.homeservicer.R;

import java.util.List;

/**
 * City names in a grid; tapping a cell hands its name to the listener.
 */
public class CitiesAdapter extends BaseAdapter {

    public interface clickListenerIterface {
        void click(String city);
    }

    private final Context mContext;
    private final List<String> mCities;
    private clickListenerIterface mListener;

    public CitiesAdapter(Context context, List<String> cities) {
        mContext = context;
        mCities = cities;
    }

    public void setClickListernernterface(clickListenerIterface listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; the cast requires the root view of item_city to be a
        // TextView.
        TextView tvCity = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false));
        String city = mCities.get(position);
        tvCity.setText(city);
        // The handler is replaced on every bind so a recycled cell reports its current city, and
        // mListener is read at tap time, so a listener set after binding still applies.
        tvCity.setOnClickListener(v -> {
            if (mListener != null) mListener.click(city);
        });
        return tvCity;
    }
}
