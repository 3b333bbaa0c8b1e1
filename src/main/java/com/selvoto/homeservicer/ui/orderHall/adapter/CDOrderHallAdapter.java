/*
 * Feeds a ListView with rows built from Cdorder entries. The constructor stores the initial list
 * and reads the stored user_id preference, add swaps in a whole new list and asks the view to
 * refresh, and getView inflates or reuses a row layout and fills it from one entry. Optional
 * fields such as address, emergency, work time, tag and work content are shown only when they have
 * text and hidden otherwise, so a reused row does not show an earlier entry's field. Errors during
 * construction or binding are logged through DebugUtil instead of being thrown.
 */
package com.selvoto.homeservicer.ui.orderHall.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.ui.orderHall.enity.Cdorder;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CDOrderHallAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private String userId=null;
    /**
     * Backing rows; the constructor and add assign the caller's list itself rather than a copy, so
     * changes the caller makes to that list appear after the next refresh.
     */
    List<Cdorder> mList=new ArrayList<Cdorder>();
    /**
     * Holds a row's child views in that row's tag, so a reused row skips the findViewById lookups.
     */
    static class ViewHolder {
        private LinearLayout ll_order_addr,ll_order_worktime,ll_order_emergency;
        private TextView tv_order_typename,tv_order_money,tv_order_workcontent,tv_order_addr,
                tv_order_worktime,tv_order_emergency,tv_order_timeago,tv_order_jzname,tv_tag;
    }

    public void add(List<Cdorder> data) {
        // A null list is ignored and the current rows stay; any other list replaces the current
        // rows entirely, nothing is appended.
        if(data==null){return;}

        mList=data;
        notifyDataSetChanged();
    }

    public CDOrderHallAdapter(Context context, List<Cdorder> data) {
        try {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mList=data;
            // Reads the stored user_id preference, falling back to an empty string when it is
            // absent.
            userId = String.valueOf(SPUtils.get(MyApplication.mInstance, "user_id", "").toString());

        }catch(Exception ex){
            // If any step fails, the error is only logged and construction still completes; fields
            // assigned before the failure keep their values.
            DebugUtil.printException(ex);
        }
    }



    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the current list, not a
        // particular order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        try {
            Cdorder row=mList.get(position);
            // A new row is inflated and its views looked up only when no reusable view is offered;
            // otherwise the holder saved in the tag is used.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cd_order_listview_item, null);
                holder = new ViewHolder();
                holder.tv_order_typename = (TextView) convertView.findViewById(R.id.tv_order_typename);
                holder.tv_order_money = (TextView) convertView.findViewById(R.id.tv_order_money);
                holder.tv_order_workcontent = (TextView) convertView.findViewById(R.id.tv_order_workcontent);
                holder.tv_order_addr = (TextView) convertView.findViewById(R.id.tv_order_addr);
                holder.tv_order_worktime = (TextView) convertView.findViewById(R.id.tv_order_worktime);
                holder.tv_order_emergency = (TextView) convertView.findViewById(R.id.tv_order_emergency);
                holder.tv_order_jzname = (TextView) convertView.findViewById(R.id.tv_order_jzname);
                holder.tv_order_timeago = (TextView) convertView.findViewById(R.id.tv_order_timeago);
                holder.ll_order_addr= (LinearLayout) convertView.findViewById(R.id.ll_order_addr);
                holder.ll_order_worktime= (LinearLayout) convertView.findViewById(R.id.ll_order_worktime);
                holder.ll_order_emergency= (LinearLayout) convertView.findViewById(R.id.ll_order_emergency);
                holder.tv_tag= (TextView) convertView.findViewById(R.id.tv_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each optional field follows one rule: null or empty text hides its whole container,
            // otherwise the text is set and the container shown. Both branches set visibility
            // because a reused row may still carry the previous entry's state.
            if(row.getAddr()!=null&&!row.getAddr().equals("")){
                holder.tv_order_addr.setText(row.getAddr());
                holder.ll_order_addr.setVisibility(View.VISIBLE);
            }else{
                holder.ll_order_addr.setVisibility(View.GONE);
            }
            if(row.getEmergency()!=null&&!row.getEmergency().equals("")){
                holder.tv_order_emergency.setText(row.getEmergency());
                holder.ll_order_emergency.setVisibility(View.VISIBLE);
            }else{
                holder.ll_order_emergency.setVisibility(View.GONE);
            }
            if(row.getWorktime()!=null&&!row.getWorktime().equals("")){
                holder.tv_order_worktime.setText(row.getWorktime());
                holder.ll_order_worktime.setVisibility(View.VISIBLE);
            }else{
                holder.ll_order_worktime.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty covers both null and empty, giving the same show-or-hide rule for
            // the tag.
            if (!TextUtils.isEmpty(row.getTag())){
                holder.tv_tag.setText(row.getTag());
                holder.tv_tag.setVisibility(View.VISIBLE);
            }else {
                holder.tv_tag.setVisibility(View.GONE);
            }
            holder.tv_order_jzname.setText(row.getJzname());
            // Appends the yuan character to the amount, so a money value of 50 displays as 50元.
            holder.tv_order_money.setText(row.getMoney()+"元");
            holder.tv_order_timeago.setText(row.getTimeago());
            // A non-empty HTML type name takes priority; on API 24 and later it is parsed with the
            // legacy mode flag, while earlier versions use the one-argument fromHtml.
            if (!TextUtils.isEmpty(row.getTypenameHtml())){
                if (Build.VERSION.SDK_INT>=24){
                    holder.tv_order_typename.setText(Html.fromHtml(row.getTypenameHtml(),Html.FROM_HTML_MODE_LEGACY));
                }else {
                    holder.tv_order_typename.setText(Html.fromHtml(row.getTypenameHtml()));
                }
            }else {
                // Without HTML, each ▪ separator in the plain type name becomes " | ", so A▪B is
                // shown as A | B.
                if (row.getTypename().contains("▪")){
                    holder.tv_order_typename.setText(row.getTypename().replace("▪"," | "));
                }else {
                    holder.tv_order_typename.setText(row.getTypename());
                }
            }

            // Unlike the other optional fields, only the work content text view itself is hidden,
            // since it has no separate container.
            if(row.getWorkcontent()!=null&&!row.getWorkcontent().equals("")){
                holder.tv_order_workcontent.setText(row.getWorkcontent());
                holder.tv_order_workcontent.setVisibility(View.VISIBLE);
            }else{
                holder.tv_order_workcontent.setVisibility(View.GONE);
            }


        } catch (Exception ex) {
            // A failure while binding is logged and the row is returned with whatever was filled
            // before the failure.
            DebugUtil.printException(ex);
        }
        return convertView;
    }

}
