/*
 * Renders forum-post comments (BbsPostOp items) as ListView rows with avatar, name, time, optional
 * device info and body text. Rows are recycled through a ViewHolder kept in the view tag. getView
 * rewrites every field on each call, so a reused row never keeps the previous item's data. When an
 * item has both a username and a reply target, the body is prefixed with a coloured "回复name :"
 * span from getCommentName, and the field isgetReplyUserName carries that choice from the name
 * step to the content step of the same call. add appends pages and refreshes.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.constant.Constants;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean.BbsPostOp;
import com.selvoto.homeservicer.util.DateUtil;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.ExpressionStaticUtil;
import com.selvoto.homeservicer.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list object itself, so add appends to that
     * same list.
     */
    List<BbsPostOp> mList = new ArrayList<>();
    private LayoutInflater mInflater;

    private onCommentClickListener clickListener = null;

    /**
     * Set in the name step and cleared in the content step of the same getView call, so it only
     * links those two steps for one row.
     */
    boolean isgetReplyUserName = false;

    public CommentAdapter(Context context, List<BbsPostOp> dataList) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList = dataList;
    }

    public void setClickListener(onCommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null or empty input returns without a refresh; otherwise items go after the existing ones,
     * e.g. 10 rows plus a page of 5 gives getCount 15.
     */
    public void add(List<BbsPostOp> addList) {
        if (addList == null || addList.size() <= 0) {
            return;
        }
        mList.addAll(addList);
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
        // The id is the position, not anything taken from the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception while binding is logged and the row is returned as far as it was filled,
        // instead of failing the whole list.
        try {
            BbsPostOp myJobBean = mList.get(position);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.bjbbs_comment_listview_item, null);
                viewHolder = new ViewHolder();

                viewHolder.ivCommenterAvatar = convertView.findViewById(R.id.iv_bbs_commenter_avatar);
                viewHolder.tvCommenterName = convertView.findViewById(R.id.tv_bbs_commenter_name);
                viewHolder.tvCommentTime = convertView.findViewById(R.id.tv_bbs_comment_time);
                viewHolder.tvPhoneModel = convertView.findViewById(R.id.tv_bbs_phone_model);
                viewHolder.tvCommentContent = convertView.findViewById(R.id.tv_bbs_comment_content);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String avatarUrl = myJobBean.getUserPic();
            if(StringUtil.isNotNullAndEmpty(avatarUrl)){
                // Relative paths are joined to the server base URL, e.g. "img/a.png" becomes base
                // + "/img/a.png"; values starting with "http" or "www" are used unchanged.
                if (!avatarUrl.startsWith("http") && !avatarUrl.startsWith("www")) {
                    avatarUrl = Constants.getBaseURL() + "/" + avatarUrl;
                }
                Glide.with(MyApplication.mInstance).load(avatarUrl).into(viewHolder.ivCommenterAvatar);
            }else{
                // Clearing the view's Glide request before setting the placeholder stops a load
                // started for the row's earlier item from later replacing the default avatar.
                Glide.with(MyApplication.mInstance).clear(viewHolder.ivCommenterAvatar);
                viewHolder.ivCommenterAvatar.setImageResource(R.drawable.base_default_avatar);
            }
            viewHolder.ivCommenterAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击评论人
                }
            });
            // Having both names marks this row as a reply; the displayed name is the same in the
            // first two branches, and only the flag differs.
            if(StringUtil.isNotNullAndEmpty(myJobBean.getUsername()) && StringUtil.isNotNullAndEmpty(myJobBean.getReplyUserName())){
                viewHolder.tvCommenterName.setText(myJobBean.getUsername());
                isgetReplyUserName = true;
            }else if (StringUtil.isNotNullAndEmpty(myJobBean.getUsername())) {
                viewHolder.tvCommenterName.setText(myJobBean.getUsername());
            }else {
                // Blanked so a recycled row does not keep an earlier commenter's name.
                viewHolder.tvCommenterName.setText("");
            }

            if (StringUtil.isNotNullAndEmpty(myJobBean.getOpContent())) {
                // The raw content goes through ExpressionStaticUtil.getExpressionString, and its
                // CharSequence result is what gets displayed.
                CharSequence comment = ExpressionStaticUtil.getExpressionString(myJobBean.getOpContent());
                if(isgetReplyUserName){
                    // With reply target "Li" and content "ok", the prefix is built with empty
                    // content and the comment is appended after it, so the row shows the prefix
                    // followed by "ok".
                    viewHolder.tvCommentContent.setText(new SpannableStringBuilder(getCommentName(myJobBean.getReplyUserName(), "")).append(comment));
                    isgetReplyUserName = false;
                }else{
                    viewHolder.tvCommentContent.setText(comment);
                }
            }else{
                viewHolder.tvCommentContent.setText("");
                // Clearing the flag here too keeps a reply marker from carrying over when the
                // content is empty.
                isgetReplyUserName = false;
            }

            if (StringUtil.isNotNullAndEmpty(myJobBean.getDeviceInfo())) {
                viewHolder.tvPhoneModel.setVisibility(View.VISIBLE);
                viewHolder.tvPhoneModel.setText(myJobBean.getDeviceInfo());
            } else {
                // GONE rather than INVISIBLE removes the device line's space from the row.
                viewHolder.tvPhoneModel.setVisibility(View.GONE);
            }

            if(myJobBean.getOpTime()!=null){
                String str = DateUtil.getDateShowString(myJobBean.getOpTime());
                viewHolder.tvCommentTime.setText(str);
            }else{
                // Blanked when the time is missing so recycled rows do not show a stale time.
                viewHolder.tvCommentTime.setText("");
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return convertView;
    }


    /**
     * Holds the row's child views, found once at inflation, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        private ImageView ivCommenterAvatar;
        private TextView tvCommenterName;
        private TextView tvPhoneModel;
        private TextView tvCommentTime;
        private TextView tvCommentContent;
    }

    /**
     * Builds e.g. "回复Li :ok" with "Li" in #507daf. Both arguments are escaped before being
     * inserted into the HTML.
     */
    public static Spanned getCommentName(String name, String content) {
        // String.valueOf turns a null argument into the text "null" instead of throwing, and
        // escaping keeps angle brackets in a name or content from being read as markup.
        return Html.fromHtml("回复" + "<font color=\"#507daf\">" + Html.escapeHtml(String.valueOf(name)) +" </font>" + " :" + Html.escapeHtml(String.valueOf(content)));
    }

    /**
     * Callback type for comment taps, carrying the tapped view and its item; setClickListener
     * stores it.
     */
    public interface onCommentClickListener {
        public void onCommentClick(View view, BbsPostOp op);
    }
}
