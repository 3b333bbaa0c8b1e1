/*
 * Drop-down popup that shows a list of items in a grid and highlights the item whose text matches
 * the current selection string. The constructor stores the list and the selection, then init
 * inflates the layout and attaches an inner adapter over the same list. It also hands the caller's
 * item-click listener to the grid and the caller's view-click listener to a translucent area of
 * the layout. The adapter reads the list and the selection field each time a row is bound, so the
 * list stays shared with the caller.
 */
package com.selvoto.homeservicer.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvoto.homeservicer.R;

import java.util.List;

public class SpinerPopWindow <T> extends PopupWindow {
    private Context mContext;
    private List<T> list;
    private LayoutInflater inflater;
    private MyAdapter mAdapter;
    private GridView mGridView;
    private View translucent_view;
    /**
     * Compared against each item's toString() when a row is bound; it must be non-null, since
     * getView calls equals on it.
     */
    private String SelectStr;

    public String getSelectStr() {
        return SelectStr;
    }

    /**
     * Rows already on screen keep their old highlight until the grid binds them again.
     */
    public void setSelectStr(String selectStr) {
        SelectStr = selectStr;
    }

    public SpinerPopWindow (Context context, List<T> list, AdapterView.OnItemClickListener clickListener, View.OnClickListener viewkListener, String selectStr) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        SelectStr = selectStr;
        mContext = context;
        init(clickListener, viewkListener);
    }

    private void init(AdapterView.OnItemClickListener clickListener, View.OnClickListener viewkListener) {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Fully transparent background, so only the layout's own drawing shows.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        mGridView = (GridView) view.findViewById(R.id.mGridView);
        mAdapter = new MyAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(clickListener);
        translucent_view = (View)view.findViewById(R.id.translucent_view);
        translucent_view.setOnClickListener(viewkListener);

    }

    private class ViewHolder{
        private TextView tvName;
    }

    private class MyAdapter extends BaseAdapter {

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Holder reuse: a new row is inflated and its TextView is cached in the tag, while a
            // recycled row takes the cached TextView instead of searching for it again.
            if (convertView == null) {
                holder=new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layout, null);
                holder.tvName=(TextView)convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            // Example: with items A and B and selection "B", row 1 gets the selected background
            // with white text and row 0 gets the normal background with black text. Both branches
            // set both properties, so a recycled row never keeps a stale highlight.
            if(getSelectStr().equals(getItem(position).toString())){
                holder.tvName.setBackgroundResource(R.drawable.app_spinner_selected_bg);
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                holder.tvName.setBackgroundResource(R.drawable.app_spinner_select_bg);
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            holder.tvName.setText(getItem(position).toString());
            return convertView;
        }
    }
}
