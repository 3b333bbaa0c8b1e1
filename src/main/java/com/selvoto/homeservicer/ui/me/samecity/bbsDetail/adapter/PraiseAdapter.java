/*
 * Binds each BbsPostOp to a row that holds only the user's avatar. The avatar is loaded with Glide
 * from an absolute path or one relative to the base URL, or a default image is shown when no path
 * is set. Views are recycled through a ViewHolder kept in the tag. Unlike the comment adapter, add
 * swaps in a new list instead of appending to the current one.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.adapter;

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
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean.BbsPostOp;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PraiseAdapter extends BaseAdapter {

    List<BbsPostOp> mList = new ArrayList<>();
    private LayoutInflater mInflater;

    public PraiseAdapter(Context context, List<BbsPostOp> dataList) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList = dataList;
    }

    /**
     * Null keeps the current list. Any other list, even an empty one, becomes the whole data set,
     * e.g. passing 3 items after 8 leaves getCount at 3.
     */
    public void add(List<BbsPostOp> addList) {
        if (addList == null) {
            return;
        }
        // The previous list object is dropped, not merged, so the constructor's list is no longer
        // read.
        this.mList = addList;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            BbsPostOp myJobBean = mList.get(position);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.bjbbs_gallery_view_item, null);
                viewHolder = new ViewHolder();
                viewHolder.mUserAvatar = (ImageView) convertView
                        .findViewById(R.id.iv_user_avatar);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String avatarUrl = myJobBean.getUserPic();
            if(StringUtil.isNotNullAndEmpty(avatarUrl)){
                // Same URL rule as the comment rows: a path such as "u/1.jpg" becomes base +
                // "/u/1.jpg", and "http…" or "www…" values are left as they are.
                if (!avatarUrl.startsWith("http") && !avatarUrl.startsWith("www")) {
                    avatarUrl = Constants.getBaseURL() + "/" + avatarUrl;
                }
                Glide.with(MyApplication.mInstance).load(avatarUrl).into(viewHolder.mUserAvatar);
            }else{
                // Placeholder shown when the item has no avatar path.
                viewHolder.mUserAvatar.setImageResource(R.drawable.base_default_avatar);
            }

        } catch (Exception e) {
            // Binding failures are logged and the row is returned as far as it was filled.
            DebugUtil.printException(e);
        }
        return convertView;
    }

    static class ViewHolder {
        private ImageView mUserAvatar;
    }

}
