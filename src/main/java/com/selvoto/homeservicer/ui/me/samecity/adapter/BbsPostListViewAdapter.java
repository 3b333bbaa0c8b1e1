/*
 * Binds a list of BbsPost records to ListView rows, filling each row's author, level, time, tags,
 * content, link card or image grid, video thumbnail, and comment and praise counts. getView
 * inflates a row once, caches its child views in a ViewHolder kept as the row's tag, and rebinds
 * the fields on each call so a recycled row shows the new post. Clicks on the body, the comment
 * button and the source area open BbsDetailActivity through toActivity. The praise button hands
 * the post to the SameCityViewModel. add(BbsPost, int) swaps an updated post into the list and
 * repaints the praise count and icon on the holder of the most recently bound row.
 */
package com.selvoto.homeservicer.ui.me.samecity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.constant.Constants;
import com.selvoto.homeservicer.ui.me.samecity.SameCityActivity;
import com.selvoto.homeservicer.ui.me.samecity.SameCityViewModel;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.BbsDetailActivity;
import com.selvoto.homeservicer.ui.me.samecity.bean.BbsPost;
import com.selvoto.homeservicer.util.AppUtils;
import com.selvoto.homeservicer.util.DateUtil;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.ExpressionStaticUtil;
import com.selvoto.homeservicer.util.HomeServicerUtil;
import com.selvoto.homeservicer.util.MediaFileTypeUtil;
import com.selvoto.homeservicer.util.NetWorkUtil;
import com.selvoto.homeservicer.util.SPUtils;
import com.selvoto.homeservicer.util.StringUtil;
import com.selvoto.homeservicer.util.ToastUtils;
import com.selvoto.homeservicer.util.ViewUtil;
import com.selvoto.homeservicer.view.MyGridViewNoFocus;
import com.selvoto.homeservicer.webview.WebviewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 本地同城的列表适配器
 */
public class BbsPostListViewAdapter extends BaseAdapter {
    /**
     * Obtained from the context's system service in the constructor and used to inflate each new
     * row.
     */
    private LayoutInflater inflater;
    /**
     * Backing data; getCount and getItem read it directly, so it must be non-null before the
     * adapter is attached.
     */
    private List<BbsPost> list;
    private onBbsClickListener clickListener = null;
    private onBbsLongClickListener longClickListener = null;

    /**
     * Holder of the row bound by the latest getView call; add(BbsPost, int) writes praise state
     * into it.
     */
    private ViewHolder mViewHolder;
    private static int position;
    private Context mContext;
    //图文最大展示的行数
    private int defaultMaxLines = 5;
    private boolean isClickPraise = true;
    /**
     * Receives the praise request when a row's praise button is clicked.
     */
    private SameCityViewModel sameCityViewModel;

    /**
     * 构造方法
     *
     * @param context            上下文
     * @param list               bbsPost列表
     * @param mSameCityViewModel 同城ViewModel
     */
    public BbsPostListViewAdapter(Context context,
                                  List<BbsPost> list,
                                  SameCityViewModel mSameCityViewModel) {
        this.sameCityViewModel = mSameCityViewModel;
        this.mContext = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
    }

    /**
     * 添加bbs
     *
     * @param list -bbsPost
     */
    public void add(List<BbsPost> list) {
        // A null list is ignored and the current data stays shown.
        if (list == null) {
            return;
        }
        // The passed list replaces the current one as a whole, so callers must pass the full data
        // set, not only the new items.
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 添加bbs
     *
     * @param bbsPost bbsPost
     * @param position
     */
    public void add(BbsPost bbsPost, int position) {
        // Replaces the element in place; position must lie in 0..size-1 or List.remove throws
        // IndexOutOfBoundsException.
        list.remove(position);
        list.add(position, bbsPost);
        notifyDataSetChanged();
        // notifyDataSetChanged only schedules a rebind, so the praise text and icon are also set
        // at once on mViewHolder, the holder from the latest getView call. For example, a
        // goodCount of 3 shows "点赞(3)".
        mViewHolder.tvPraiseCount.setText("点赞(" + bbsPost.getGoodCount() + ")");
        // A hadGood of exactly 1 selects the checked icon; null or any other value shows the plain
        // one.
        if (bbsPost.getHadGood() != null && bbsPost.getHadGood() == 1) {
            mViewHolder.ivPraise.setImageResource(R.drawable.bjbbs_icon_praise_checked);
        } else {
            mViewHolder.ivPraise.setImageResource(R.drawable.bjbbs_icon_praise);
        }
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int location) {
        return this.list.get(location);
    }

    /**
     * Caches the child views of one inflated row so findViewById runs only once per row; each
     * instance is stored in its row's tag.
     */
    static class ViewHolder {
        private LinearLayout llBbsSend;//text content
        private ImageView ivSenderAvatar;//用户头像
        private TextView tvSenderName;//user nickname
        private TextView tvPhoneModel;//brand + model 型号品牌
        private ImageView ivLevel; // 等级图标
        private TextView tvLevelHonor;//等级头衔
        private TextView tvSendTime;//发送时间
        private TextView tvBbsLabel;//发送标签(#**#)
        private TextView tvBbsContent;//发送内容
        private TextView tvSeeMore;//查看更多
        private MyGridViewNoFocus mgvBbsSend;//附件图片
        private RelativeLayout rlOriginArticle;//点击原文
        private ImageView ivBbsOriginArticle;//原文图片
        private TextView tvBbsArticleTitle;//原文文章标题
        private TextView tvBbsArticleSummary;//原文摘要
        private LinearLayout llBbsSendAddress;//bbs来源
        private TextView tvBbsSendAddress;//bbs来源
        private FrameLayout flVideo;//视频
        private ImageView ivVideo;//视频播放的关键帧
        private LinearLayout llBbsComment;//评论按钮
        private LinearLayout llBbsPraise;//点赞按钮
        private TextView tvCommentCount;//评论按钮上的数量
        private ImageView ivPraise;//点赞按钮图片位置
        private TextView tvPraiseCount;//点赞显示数量
    }

    /**
     * 设置点击事件监听器
     *
     * @param lsn
     */
    public void setClickListener(onBbsClickListener lsn) {
        // A null listener is ignored and the previous one is kept, whereas setLongClickListener
        // accepts null and clears its listener.
        if (lsn != null)
            this.clickListener = lsn;
    }

    /**
     * 设置长摁监听器
     *
     * @param longClickListener
     */
    public void setLongClickListener(onBbsLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * 对listView的item进行监听事件
     */
    public interface onBbsClickListener {
        void onBbsClick(View InflaterView, BbsPost bbsPost, int position);
    }

    /**
     * 对listView的item进行监听事件
     */
    public interface onBbsLongClickListener {
        void onBbsLongClick(View InflaterView, BbsPost bbsPost, int position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as its id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //get user id
        String userId = SPUtils.get(mContext, "user_id", "").toString();
        ViewHolder v = null;
        if (convertView == null) {
            // 使用自定义的Inflater
            convertView = inflater.inflate(R.layout.bjbbs_listview_item, null);
            v = new ViewHolder();
            v.llBbsSend = convertView.findViewById(R.id.ll_bbs_send);
            v.ivSenderAvatar = convertView.findViewById(R.id.iv_bbs_sender_avatar);
            v.tvSenderName = convertView.findViewById(R.id.tv_bbs_sender_name);
            v.tvPhoneModel = convertView.findViewById(R.id.tv_bbs_phone_model);
            v.ivLevel = convertView.findViewById(R.id.iv_level_icon);
            v.tvLevelHonor = convertView.findViewById(R.id.tv_level_honor);
            v.tvSendTime = convertView.findViewById(R.id.tv_bbs_send_time);
            v.tvBbsLabel = convertView.findViewById(R.id.tv_bbs_label);
            v.tvBbsContent = convertView.findViewById(R.id.tv_bbs_send_content);
            v.tvSeeMore = convertView.findViewById(R.id.tv_see_more);
            v.mgvBbsSend = convertView.findViewById(R.id.mgv_bbs_send);
            v.rlOriginArticle = convertView.findViewById(R.id.rl_origin_article);
            v.ivBbsOriginArticle = convertView.findViewById(R.id.iv_bbs_article);
            v.tvBbsArticleTitle = convertView.findViewById(R.id.tv_bbs_article_title);
            v.tvBbsArticleSummary = convertView.findViewById(R.id.tv_bbs_article_summary);
            v.llBbsSendAddress = convertView.findViewById(R.id.ll_bbs_send_address);
            v.tvBbsSendAddress = convertView.findViewById(R.id.tv_bbs_send_address);
            v.flVideo = convertView.findViewById(R.id.fl_video);
            v.ivVideo = convertView.findViewById(R.id.iv_video_pic);
            v.llBbsComment = convertView.findViewById(R.id.ll_bbs_comment);
            v.llBbsPraise = convertView.findViewById(R.id.ll_bbs_praise);
            v.tvCommentCount = convertView.findViewById(R.id.tv_bbs_comment_count);
            v.ivPraise = convertView.findViewById(R.id.iv_bbs_icon_praise);
            v.tvPraiseCount = convertView.findViewById(R.id.tv_bbs_praise_count);
            // Stored so that a recycled convertView can return its holder in the else branch.
            convertView.setTag(v);
        } else {
            v = (ViewHolder) convertView.getTag();
        }
        mViewHolder = v;
        // Any exception while binding is logged through DebugUtil and the row is still returned,
        // possibly only partly bound.
        try {
            final BbsPost bbs = this.list.get(position);
            //把整个listView item作为点击查看详情按钮
            v.llBbsSend.setOnClickListener(new View.OnClickListener() {
                //如果用户点击
                @Override
                public void onClick(View v) {
                    //跳转到帖子详情
                    toActivity(bbs, false, position);
                }
            });
            //长摁没效果
            v.llBbsSend.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so a long press on the
                    // body triggers no action here.
                    return false;
                }
            });
            String avatar = bbs.getHeadPic();

            // A user id of exactly zero shows a fixed built-in drawable instead of loading any
            // avatar.
            if (bbs.getUserid() == 0d) {
                v.ivSenderAvatar.setImageResource(R.drawable.ejbang);
            } else {
                if (StringUtil.isNotNullAndEmpty(avatar)) {
                    // relative path or URL
                    if (!(avatar.startsWith("http") || avatar.startsWith("www"))) {
                        avatar = Constants.getBaseURL() + "/" + avatar;
                    }
                    // Glide is bound to the application instance, so these loads are not tied to
                    // the hosting activity's lifecycle.
                    Glide.with(MyApplication.mInstance).load(avatar).into(v.ivSenderAvatar);
                } else {
                    // use default avatar
                    v.ivSenderAvatar
                            .setImageResource(R.drawable.base_default_avatar);
                }
            }

            // username
            if (StringUtil.isNotNullAndEmpty(bbs.getUsername())) {
                v.tvSenderName.setText(bbs.getUsername());
            } else {
                // Empty text is set so that a recycled row does not keep the previous author's
                // name.
                v.tvSenderName.setText("");
            }
            //device info
            if (StringUtil.isNotNullAndEmpty(bbs.getDeviceInfo())) {
                v.tvPhoneModel.setText(bbs.getDeviceInfo());
            } else {
                v.tvPhoneModel.setText("");
            }
            //servicer Level and LevelHonor
            Integer userLevel = bbs.getUserLevel();
            // The level display is chosen in this order: the numeric userLevel through
            // HomeServicerUtil, then a levelHonorUrl image, then bbsLevel mapped to a local
            // drawable. If none of these is set, the text and the icon are cleared.
            if (userLevel != null) {
                v.tvLevelHonor.setText(HomeServicerUtil.servicerLevel(userLevel.intValue()));
                HomeServicerUtil.servicerLevelImg(v.ivLevel, userLevel);
            } else {
                String bbsLevelImg = bbs.getLevelHonorUrl();
                if (StringUtil.isNotNullAndEmpty(bbsLevelImg)) {
                    //LevelHonor
                    if (StringUtil.isNotNullAndEmpty(bbs.getLevelHonor())) {
                        v.tvLevelHonor.setText(bbs.getLevelHonor());
                    } else if (StringUtil.isNotNullAndEmpty(bbs.getBbsLevelHonor())) {
                        v.tvLevelHonor.setText(bbs.getBbsLevelHonor());
                    }
                    // Relative image paths are prefixed with the base URL and "/", the same as the
                    // avatar.
                    if (!(bbsLevelImg.startsWith("http") || bbsLevelImg.startsWith("www"))) {
                        bbsLevelImg = Constants.getBaseURL() + "/" + bbsLevelImg;
                    }
                    Glide.with(MyApplication.mInstance).load(bbsLevelImg).into(v.ivLevel);
                } else {
                    //level
                    if (bbs.getBbsLevel() != null) {
                        //level honor
                        if (StringUtil.isNotNullAndEmpty(bbs.getBbsLevelHonor())) {
                            v.tvLevelHonor.setText(bbs.getBbsLevelHonor());
                        }
                        int bbsLevel = bbs.getBbsLevel();
                        // Levels 1 to 3 have their own drawable; any other value, such as 0 or 7,
                        // falls to bbs_level4.
                        switch (bbsLevel) {
                            case 1:
                                v.ivLevel.setImageResource(R.drawable.bbs_level1);
                                break;
                            case 2:
                                v.ivLevel.setImageResource(R.drawable.bbs_level2);
                                break;
                            case 3:
                                v.ivLevel.setImageResource(R.drawable.bbs_level3);
                                break;
                            default:
                                v.ivLevel.setImageResource(R.drawable.bbs_level4);
                                break;
                        }
                    } else {
                        v.tvLevelHonor.setText("");
                        // Clearing cancels any Glide load still pending for this recycled view, so
                        // it cannot fill the icon after the icon is emptied.
                        Glide.with(MyApplication.mInstance).clear(v.ivLevel);
                        v.ivLevel.setImageDrawable(null);
                    }
                }
            }

            //show create time
            if (bbs.getCreateTime() != null) {
                // When createTime is null, the time text is cleared in this bind.
                String dateShowString = DateUtil.getDateShowString(bbs.getCreateTime());
                v.tvSendTime.setText(dateShowString);
            } else {
                v.tvSendTime.setText("");
            }

            //tags
            if (StringUtil.isNotNullAndEmpty(bbs.getTags())) {
                v.tvBbsLabel.setVisibility(View.VISIBLE);
                v.tvBbsLabel.setText(bbs.getTags());
            } else {
                v.tvBbsLabel.setVisibility(View.GONE);
            }
            //show bbs content
            String bbsContent = bbs.getContent();
            //show bbs link data
            if (StringUtil.isNotNullAndEmpty(bbs.getLinkUrl())) {
                //LINK
                v.mgvBbsSend.setVisibility(View.GONE);
                v.rlOriginArticle.setVisibility(View.VISIBLE);
                v.rlOriginArticle.setOnClickListener(v1 -> {
                    Bundle bundle = new Bundle();
                    // The link is checked again at click time. With a link, the URL opens in the
                    // web view; otherwise the origin post id is sent to BbsDetailActivity.
                    if (StringUtil.isNotNullAndEmpty(bbs.getLinkUrl())) {
                        WebviewUtil.INSTANCE.navToWebView(mContext, bbs.getLinkUrl(), -1, false);
                    } else {
                        bundle.putString("originPostId", String.valueOf(bbs.getOriginPostId()));
                        AppUtils.overlayActivity(mContext, BbsDetailActivity.class, bundle);
                    }
                });
                v.rlOriginArticle.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // 删除bbs或者举报
                        if (longClickListener != null) {
                            // Forwards the long press to the registered listener with this row's
                            // post and position; returning false marks the press as unconsumed.
                            longClickListener.onBbsLongClick(v, bbs, position);
                        }
                        return false;
                    }
                });
                if (StringUtil.isNotNullAndEmpty(bbs.getTitle())) {
                    v.tvBbsArticleTitle.setVisibility(View.VISIBLE);
                    v.tvBbsArticleTitle.setText(bbs.getTitle());
                } else {
                    v.tvBbsArticleTitle.setVisibility(View.GONE);
                }
                if (StringUtil.isNotNullAndEmpty(bbs.getCoverPicUrl())) {
                    v.ivBbsOriginArticle.setVisibility(View.VISIBLE);
                    String coverPicUrl = bbs.getCoverPicUrl();
                    // Only an "http" prefix is checked here and no slash is inserted, so
                    // "/img/c.png" becomes the base URL followed directly by "/img/c.png".
                    if (!coverPicUrl.startsWith("http")) {
                        coverPicUrl = Constants.getBaseURL() + coverPicUrl;
                    }
                    Glide.with(MyApplication.mInstance).load(coverPicUrl).into(v.ivBbsOriginArticle);
                } else {
                    // With no cover URL, the default link image is shown and the view's visibility
                    // is left as it was.
                    v.ivBbsOriginArticle.setImageResource(R.drawable.base_default_link);
                }
            } else {
                v.rlOriginArticle.setVisibility(View.GONE);
                //show attachments url
                if (StringUtil.isNotNullAndEmpty(bbs.getAttachments())) {
                    // Attachments come as a comma-separated string, so "a.jpg,b.jpg" yields two
                    // grid cells. String.split drops trailing empty entries, such as the one after
                    // a final comma.
                    String[] urllist = bbs.getAttachments().split(",");
                    List<String> bbsSendUrl = new ArrayList<>();
                    Collections.addAll(bbsSendUrl, urllist);
                    v.mgvBbsSend.setVisibility(View.VISIBLE);
                    // A new GridViewAdapter is built on every bind, so the grid always holds this
                    // row's attachments.
                    v.mgvBbsSend.setAdapter(new GridViewAdapter(mContext, bbsSendUrl));
                } else {
                    v.mgvBbsSend.setVisibility(View.GONE);
                }
            }
            //video 显示视频加载小图片的第一帧等
            String extString = bbs.getExtString();
            if (StringUtil.isNotNullAndEmpty(extString)) {
                // extString is parsed by StringUtil.mapStringToMap; only the "videoUrl" and
                // "videoThumbnailUrl" keys are read.
                HashMap<String, String> stringStringHashMap = StringUtil.mapStringToMap(extString);
                String videoUrl = stringStringHashMap.get("videoUrl");
                // The video frame appears only when videoUrl is present and MediaFileTypeUtil
                // recognises it as a video file.
                if (StringUtil.isNotNullAndEmpty(videoUrl)
                        && MediaFileTypeUtil.isVideoFileType(videoUrl)) {
                    v.flVideo.setVisibility(View.VISIBLE);
                    String videoThumbnailUrl = stringStringHashMap.get("videoThumbnailUrl");
                    if (StringUtil.isNotNullAndEmpty(videoThumbnailUrl)) {
                        // A thumbnail path without an "http" prefix gets the base URL plus "/".
                        if (!videoThumbnailUrl.startsWith("http")) {
                            videoThumbnailUrl = Constants.getBaseURL() + "/" + videoThumbnailUrl;
                        }
                        Glide.with(MyApplication.mInstance).load(videoThumbnailUrl).into(v.ivVideo);
                    } else {
                        // Without a thumbnail, any pending load is cancelled, the image is
                        // emptied, and a default background drawable is shown instead.
                        Glide.with(MyApplication.mInstance).clear(v.ivVideo);
                        v.ivVideo.setImageDrawable(null);
                        v.ivVideo.setBackgroundResource(R.drawable.avatar_default);
                    }
                } else {
                    v.flVideo.setVisibility(View.GONE);
                }
            } else {
                // Without an extString, the video frame is hidden so a recycled row does not keep
                // a previous post's video.
                if (v.flVideo.getVisibility() == View.VISIBLE) {
                    v.flVideo.setVisibility(View.GONE);
                }
            }
            //set praise type
            if(bbs.getHadGood() !=null && bbs.getHadGood()==1){
                v.ivPraise.setImageResource(R.drawable.bjbbs_icon_praise_checked);
            }else{
                v.ivPraise.setImageResource(R.drawable.bjbbs_icon_praise);
            }
            // The content is passed through ExpressionStaticUtil.getExpressionString before
            // display. ViewUtil then receives the content view, the see-more view and
            // defaultMaxLines (5).
            if (StringUtil.isNotNullAndEmpty(bbsContent)) {
                v.tvBbsContent.setVisibility(View.VISIBLE);
                // show bbs content
                final CharSequence bbsExpressionStr = ExpressionStaticUtil.getExpressionString(bbsContent);
                v.tvBbsContent.setText(bbsExpressionStr);
                ViewUtil.showExpandOrUnExpandTextView(v.tvBbsContent, v.tvSeeMore, defaultMaxLines);
            } else {
                // Empty content hides both the text and the see-more link.
                v.tvBbsContent.setText("");
                v.tvSeeMore.setVisibility(View.GONE);
                v.tvBbsContent.setVisibility(View.GONE);
            }
            //评论
            v.llBbsComment.setOnClickListener(new View.OnClickListener() {
                // Unlike the body click, this passes isComment true, so the detail screen also
                // receives showInputBorad and the row position.
                @Override
                public void onClick(View v) {
                    //评论跳转到帖子内容的评论
                    toActivity(bbs, true, position);
                }
            });

            //长摁删除或者举报
            v.llBbsComment.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onBbsLongClick(v, bbs, position);
                    }
                    return false;
                }
            });
            //跳转到帖子详情页
            v.llBbsSendAddress.setOnClickListener(new View.OnClickListener() {
                // A click on the source area opens the detail screen the same way a click on the
                // body does.
                @Override
                public void onClick(View v) {
                    toActivity(bbs, false, position);
                }
            });
            //来自某某 长摁删除或者举报
            v.llBbsSendAddress.setOnLongClickListener((View view) -> {
                if (longClickListener != null) {
                    longClickListener.onBbsLongClick(view, bbs, position);
                }
                return false;
            });
            if (StringUtil.isNotNullAndEmpty(bbs.getAddress())) {
                v.tvBbsSendAddress.setText(bbs.getAddress());
            } else {
                // An empty address shows "未知" instead of blank text.
                v.tvBbsSendAddress.setText("未知");
            }
            //设置评论数量
            if (bbs.getCommentCount() != null && bbs.getCommentCount() > 0) {
                v.tvCommentCount.setText("评论(" + bbs.getCommentCount() + ")");
            } else {
                v.tvCommentCount.setText("评论(0)");
            }
            //点赞
            v.llBbsPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // A networkConnected result of -1 is treated as offline, and then only a
                        // toast is shown.
                        if (NetWorkUtil.INSTANCE.networkConnected(mContext) != -1) {
                            //update bbsPost
                            sameCityViewModel.updateBbsPost(userId,"good",list.get(position).getPostid().toString(),bbs,position);
                            // Records the clicked row index in SameCityActivity's companion
                            // object.
                            SameCityActivity.Companion.setPosition(position);
                        }else{
                            ToastUtils.Companion.showToast(mContext,R.string.network_error);
                        }
                }
            });

            //长摁删除或者举报
            v.llBbsPraise.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onBbsLongClick(v, bbs, position);
                    }
                    return false;
                }
            });
            //设置点赞数量
            if (bbs.getGoodCount() != null && bbs.getGoodCount() > 0) {
                // Same rule as the comment count: a null or non-positive goodCount shows "点赞(0)".
                v.tvPraiseCount.setText("点赞(" + bbs.getGoodCount() + ")");
            } else {
                v.tvPraiseCount.setText("点赞(0)");
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return convertView;
    }

    /**
     * 帖子内容查看以及评论页面的界面跳转
     *
     * @param bbsPost
     * @param isComment
     * @param position
     */
    private void toActivity(BbsPost bbsPost, boolean isComment, int position) {
        // Builds the extras for BbsDetailActivity and opens it through AppUtils.overlayActivity.
        Bundle bundle = new Bundle();
        if (bbsPost != null) {
            // A null post leaves the "bbs" entry out of the bundle.
            bundle.putSerializable("bbs", bbsPost);
        }
        if (isComment) {
            //评论直接显示输入框
            bundle.putBoolean("showInputBorad", true);
            // The comment entry also sets showInputBorad to true and passes the position; the
            // plain detail entry sends only the post.
            bundle.putInt("position", position);
        }
        AppUtils.overlayActivity(mContext, BbsDetailActivity.class, bundle);
    }
}
