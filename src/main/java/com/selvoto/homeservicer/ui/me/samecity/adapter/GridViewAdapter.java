/*
 * Backs a post's attachment image grid, where each cell loads one entry of a URL or path list into
 * an ImageView through Glide. Cells are recycled through the MyGridViewHolder stored in each
 * cell's tag.
 */
package com.selvoto.homeservicer.ui.me.samecity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.constant.Constants;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
        /**
         * The list is kept as given and is read directly by getCount and getView.
         */
        private List<String> urlList;
    private LayoutInflater mLayoutInflater;
    public GridViewAdapter(Context context, List<String> bbsSendUrl) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.urlList = bbsSendUrl;
        }

    @Override
    public int getCount() {
        return urlList.size();
        }

    @Override
    public Object getItem(int i) {
        return urlList.get(i);
        }

    @Override
    public long getItemId(int i) {
        return i;
        }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MyGridViewHolder myGridViewHolder;
        if (convertView == null) {
            myGridViewHolder = new MyGridViewHolder();
            // Inflated against the grid without attaching to it, so the cell keeps its XML layout
            // parameters.
            convertView = mLayoutInflater.inflate(R.layout.bjbbs_gridview_item, viewGroup, false);
            myGridViewHolder.imageView = convertView.findViewById(R.id.iv_bbs_gridview);
            convertView.setTag(myGridViewHolder);
        } else {
            myGridViewHolder = (MyGridViewHolder) convertView.getTag();
        }
        String url = urlList.get(position);
        // Entries that start with neither "http" nor "www" are server-relative; "pic/1.jpg"
        // becomes the base URL plus "/pic/1.jpg".
        if (!(url.startsWith("http") || url.startsWith("www"))) {
            url = Constants.getBaseURL() + "/" + url;
        }
        Glide.with(MyApplication.mInstance).load(url).into(myGridViewHolder.imageView);
        return convertView;
        }

    private static class MyGridViewHolder {
        ImageView imageView;
        }
    }
