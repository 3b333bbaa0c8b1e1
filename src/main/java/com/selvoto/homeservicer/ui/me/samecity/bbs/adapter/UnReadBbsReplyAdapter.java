/*
 * Supplies list rows for reply notices. Each row shows the replier's avatar, name, device, time
 * and reply text, plus either the original post's image or, failing that, its text. The caller's
 * list is the backing data, add appends more notices and triggers a redraw, and getView rebinds a
 * recycled row through its ViewHolder. Relative image paths are resolved against the base URL
 * before Glide loads them.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbs.adapter;

import android.content.Context;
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
import com.selvoto.homeservicer.ui.me.samecity.bbs.bean.BbsNotice;
import com.selvoto.homeservicer.util.DateUtil;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.ExpressionStaticUtil;
import com.selvoto.homeservicer.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UnReadBbsReplyAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	List<BbsNotice> mList = new ArrayList<BbsNotice>();

	public UnReadBbsReplyAdapter(Context context, List<BbsNotice> list) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The caller's list replaces the initial empty ArrayList and is kept by reference, so add
		// also changes the caller's list. It must not be null, or getCount will throw.
		this.mList = list;
    }
	
	public void add(List<BbsNotice> list){
		// A null or empty batch is ignored and no redraw is triggered.
		if(list!=null&&list.size()>0){
			mList.addAll(list);
			notifyDataSetChanged();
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
		// The row index doubles as the id; it is not tied to the notice itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any exception while binding is logged and swallowed. The row is then returned only
		// partly bound, or null if inflation itself failed.
		try {
            final BbsNotice bbsNotice = mList.get(position);
			ViewHolder viewHolder = null;

			if (convertView == null) {
                // The row is inflated without a parent. Its child views are looked up once and
                // cached in the tag, so recycled rows skip findViewById.
                convertView = mInflater.inflate(R.layout.bjbbs_news_listview_item, null);
                viewHolder = new ViewHolder();
                viewHolder.ivCommenterAvatar = (ImageView) convertView.findViewById(R.id.iv_bbs_commenter_avatar);
                viewHolder.tvCommenterName = (TextView) convertView.findViewById(R.id.tv_bbs_commenter_name);
                viewHolder.tvPhoneModel = (TextView) convertView.findViewById(R.id.tv_bbs_phone_model);
                viewHolder.tvCommentTime = (TextView) convertView.findViewById(R.id.tv_bbs_comment_time);
                viewHolder.tvCommentContent = (TextView) convertView.findViewById(R.id.tv_bbs_comment_content);
                viewHolder.ivBbsOriginArticle = (ImageView) convertView.findViewById(R.id.iv_bbs_article);
                viewHolder.tvBbsArticleSummary = (TextView) convertView.findViewById(R.id.tv_bbs_article_summary);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
			
			String imgUrl = bbsNotice.getReplyHeadPic();
            if (StringUtil.isNotNullAndEmpty(imgUrl)) {
                // Paths that start with neither http nor www are treated as relative. For example,
                // upload/a.jpg becomes the base URL, a slash, then upload/a.jpg.
                if (!imgUrl.startsWith("http") && !imgUrl.startsWith("www")) {
                    imgUrl = Constants.getBaseURL() + "/" + imgUrl;
                }
                Glide.with(MyApplication.mInstance).load(imgUrl).into(viewHolder.ivCommenterAvatar);
            } else {
                viewHolder.ivCommenterAvatar.setImageResource(R.drawable.base_default_avatar);
            }
			
			// Every field is set or cleared in both branches, because a recycled row still holds
			// the previous notice's values.
			if(StringUtil.isNotNullAndEmpty(bbsNotice.getReplyName())){
				viewHolder.tvCommenterName.setText(bbsNotice.getReplyName());
			}else {
				viewHolder.tvCommenterName.setText("");
			}
			
			if(StringUtil.isNotNullAndEmpty(bbsNotice.getDeviceInfo())){
				viewHolder.tvPhoneModel.setVisibility(View.VISIBLE);
				viewHolder.tvPhoneModel.setText(bbsNotice.getDeviceInfo());
			}else {
				viewHolder.tvPhoneModel.setVisibility(View.GONE);
			}

			if(bbsNotice.getReplyTime()!=null){
				String timeString = DateUtil.getDateShowString(bbsNotice.getReplyTime());
				viewHolder.tvCommentTime.setText(timeString);
			}else {
				viewHolder.tvCommentTime.setText("");
			}
			
			if(StringUtil.isNotNullAndEmpty(bbsNotice.getReplyContent())){
				CharSequence charSequence = ExpressionStaticUtil.getExpressionString(bbsNotice.getReplyContent());
				viewHolder.tvCommentContent.setText(charSequence);
			}else {
				viewHolder.tvCommentContent.setText("");
			}
			
			// The post image takes precedence over the post text, and only one of the two is
			// shown. Unlike the avatar, only the http prefix counts as absolute here, so a path
			// starting with www gets the base URL prepended.
			if(StringUtil.isNotNullAndEmpty(bbsNotice.getPostPic())){
				viewHolder.ivBbsOriginArticle.setVisibility(View.VISIBLE);
				viewHolder.tvBbsArticleSummary.setVisibility(View.GONE);
				String replyImgUrl = bbsNotice.getPostPic();
				if (!replyImgUrl.startsWith("http")) {
					replyImgUrl = Constants.getBaseURL() + "/" + replyImgUrl;
				}
				Glide.with(MyApplication.mInstance).load(replyImgUrl).into(viewHolder.ivBbsOriginArticle);
			}else {
				viewHolder.ivBbsOriginArticle.setVisibility(View.GONE);
				if(StringUtil.isNotNullAndEmpty(bbsNotice.getPostContent())){
					viewHolder.tvBbsArticleSummary.setVisibility(View.VISIBLE);
					viewHolder.tvBbsArticleSummary.setText(bbsNotice.getPostContent());
				}else {
					viewHolder.tvBbsArticleSummary.setVisibility(View.GONE);
				}
			}
			
		} catch (Exception e) {
			DebugUtil.printException(e);
		}

		return convertView;
	}

	class ViewHolder {
        private ImageView ivCommenterAvatar;
        private TextView tvCommenterName;
        private TextView tvPhoneModel;
        private TextView tvCommentTime;
        private TextView tvCommentContent;
        private ImageView ivBbsOriginArticle;
        private TextView tvBbsArticleSummary;
    }

}
