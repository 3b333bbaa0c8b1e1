/*
 * Shows one forum post in full: a header view holding the post's author, text, media, link card,
 * praise strip and counters, above a paged list of comments, with an input bar and an expression
 * panel for writing comments and replies. initData reads the intent extras and the stored user,
 * then calls initView (finds and inflates views, builds adapters), initD (attaches header and
 * footer, starts loading), initEvent (click and text handlers) and initObserve (ViewModel LiveData
 * observers), in that order. Results from the ViewModel come back through the observers, which
 * update the shared fields commentList, praiseList, praiseCount, bbs and the paging state. A local
 * broadcast can replace the shown post. Context menus on a comment or on the post text route to
 * copy, report and collect actions.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.base.BaseActivity
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.databinding.ActivityBbsDetailBinding
import com.selvoto.homeservicer.login.bean.UserServicer
import com.selvoto.homeservicer.ui.me.contact.ContactUsActivity
import com.selvoto.homeservicer.ui.me.samecity.adapter.GridViewAdapter
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.adapter.CommentAdapter
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.adapter.PraiseAdapter
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean.BbsPostOp
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean.BbsPostOpTipOff
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean.BbsPostTipOff
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.popwindow.BbsMorePopWindow
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.ImagePreviewActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.VideoPlayerActivity
import com.selvoto.homeservicer.ui.me.samecity.bean.BbsPost
import com.selvoto.homeservicer.util.AndroidCommonUtil
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.AppUtils
import com.selvoto.homeservicer.util.DateUtil
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.ExpressionStaticUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.HomeServicerUtil
import com.selvoto.homeservicer.util.ImageUtil
import com.selvoto.homeservicer.util.MediaFileTypeUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.ExpressionCommonView
import com.selvoto.homeservicer.view.MyGalleryViewLayout
import com.selvoto.homeservicer.view.MyGridView
import com.selvoto.homeservicer.webview.WebviewUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Date

/**
 * Hilt-injected screen that acts as its own scroll, item-click, long-click, popup and comment
 * listener; the comment list's header row is the post view built in initView and its footer row is
 * the load-more bar.
 */
@AndroidEntryPoint
class BbsDetailActivity : Hilt_BbsDetailActivity<BbsDetailViewModel,ActivityBbsDetailBinding>(), AbsListView.OnScrollListener,
    AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BbsMorePopWindow.onPopBbsClickListener,
    CommentAdapter.onCommentClickListener, View.OnClickListener {
    /**
     * Page indicator images for the expression pager; the three are gathered into expressionPage
     * and handed to ExpressionCommonView.
     */
    private var page0: ImageView? = null
    private var page1: ImageView? = null
    private var page2: ImageView? = null
    /**
     * Expression panel pager and the comment input; mEtBbsComment must be set before initView
     * runs, because initViewPager passes it to the expression view.
     */
    private var mVpExpression: ViewPager? = null
    private var mEtBbsComment: EditText? = null
    private var mLlExpression: LinearLayout? = null
    /**
     * Indicator images for the expression pages, filled in page order 0, 1, 2.
     */
    private var expressionPage: MutableList<ImageView>? = null
    /**
     * Header view inflated from the post layout; all the mTv/mIv/mLl fields below it are looked up
     * inside this view, not in the activity layout.
     */
    private var mLlBbsComment: LinearLayout? = null
    /**
     * Footer row of the comment list: its text shows load-more, loading, full or empty state, and
     * its progress bar shows while a page is requested.
     */
    private var mFooterLayout: RelativeLayout? = null
    private var mFooterProgressBar: ProgressBar? = null
    private var mFooterMore: TextView? = null
    private var mIvSenderAvatar: ImageView? = null
    private var mTvSenderName: TextView? = null
    private var mTvPhoneModel: TextView? = null
    private var mTvSendTime: TextView? = null
    private var mIvLevel: ImageView? = null
    private var mTvLevelHonor: TextView? = null
    private var mTvBbsLabel: TextView? = null
    private var mTvBbsContent: TextView? = null
    private var mMgvBbsSend: MyGridView? = null
    private var mFlVideo: FrameLayout? = null
    private var mIvVideo: ImageView? = null
    private var mRlOriginArticle: RelativeLayout? = null
    private var mIvBbsOriginArticle: ImageView? = null
    private var mTvBbsArticleTitle: TextView? = null
    private var mTvBbsArticleSummary: TextView? = null
    private var mTvBbsSendAddress: TextView? = null
    private var mTvCommentCount: TextView? = null
    private var mTvPraiseCount: TextView? = null
    private var mIvPraiseIcon: ImageView? = null
    private var mMyGalleryViewLayout: MyGalleryViewLayout? = null
    private var mLlBbsPraise: LinearLayout? = null
    private var mLlPraise: LinearLayout? = null
    private var mLlComment: LinearLayout? = null
    /**
     * Comments shown by mCommentAdapter; the observer appends each loaded page and a newly sent
     * comment is inserted at index 0.
     */
    private var commentList: MutableList<BbsPostOp?>? = null
    /**
     * People who praised the post, shared with PraiseAdapter; the own user's entry is moved to
     * index 0 on praise and removed on unpraise.
     */
    private var praiseList: MutableList<BbsPostOp?>? = null
    /**
     * Post being shown; taken from the intent, replaced by the loaded detail or by a broadcast,
     * and its goodCount, hadGood and commentCount are updated in place after praise or comment
     * actions.
     */
    private var bbs: BbsPost? = null
    /**
     * Id used for every ViewModel request on this post; set in initD from bbs.postid, or from
     * originPostId when no post object was passed.
     */
    private var postId: String? = null
    /**
     * Target of a reply; set from the intent or by tapping a comment, sent with the next comment,
     * then cleared after it succeeds.
     */
    private var replyUserName: String? = null
    private var replyUserId: String? = null
    private var originPostId: String? = null
    /**
     * Paging state: isCanLoad turns false once a page returns fewer than pageSize items or
     * nothing, and currentPage is the next page number to request, starting at 1.
     */
    private var isCanLoad = true
    private var currentPage = 1
    /**
     * Expected number of comments in a full page; a page of exactly this size means more may
     * follow.
     */
    private val pageSize = 10
    /**
     * Read from the intent with -1 as the default when absent.
     */
    private var position :Int = 0
    /**
     * 帖子评论点赞数
     */
    private var praiseCount = -1
    /**
     * Adapters for the praise avatars and the comment list, built in initView over praiseList and
     * commentList.
     */
    private var mPraiseAdapter: PraiseAdapter? = null
    private var mCommentAdapter: CommentAdapter? = null
    /**
     * Logged-in user read from shared preferences in initData; stays null when nothing is stored.
     */
    private var mUserServicer: UserServicer? = null
    private var userId: String? = null
    /**
     * Gate that allows one praise request at a time; the praise click sets it false and the praise
     * response observer sets it back to true.
     */
    private var isClickPraise = true
    /**
     * Attachment URLs of the post, filled by splitting bbs.attachments on commas, shared by the
     * image grid and the image preview it opens.
     */
    private var bbsFileUrlList = java.util.ArrayList<String>()

    /**
     * Set to Build.VERSION.SDK_INT in initData and compared in the copy methods to pick the
     * clipboard API.
     */
    var apiLevel: Int = 0
    /**
     * Video address and thumbnail resolved in bbsDetailInfo and passed to VideoPlayerActivity when
     * the video frame is tapped.
     */
    private var mVideoThumbnailUrl: String? = null
    private var videoUrl: String? = null
    private var mBbsMorePopWindow: BbsMorePopWindow? = null
    /**
     * Comment chosen by the last long click; postOpCopy and postOpTipOff act on it, and
     * contextMenu clears it when the post text is long-pressed instead.
     */
    private var bbsPostOp: BbsPostOp? = null
    /**
     * True while the context menu comes from the post text, so the list's long-click handler keeps
     * bbsPostOp and adds no comment items; that handler clears it again.
     */
    private var isCopyBbsContent = false

    /**
     * Comment count carried by the shown post, 0 when missing; while it is 0 the comment observer
     * sets the header count from the size of the loaded batch.
     */
    private var size = 0

    private val mBbsReceiver = BbsReceiver()

    /**
     * Receives a post as JSON in the "bbsPost" extra and redraws the header with it; being a
     * nested class with no reference to the activity, it reaches the screen through AppManager's
     * current activity, so it relies on initData having added this activity there.
     */
    class BbsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val bbsData = intent.getStringExtra("bbsPost")
                // Any failure in parsing, in the cast to BbsPostOp's post type or in the cast of
                // the current activity is caught and only logged.
                val bbsPost = GsonUtil.fromJson(bbsData, BbsPost::class.java) as BbsPost

                val activity: BbsDetailActivity = AppManager.getAppManager().currentActivity() as BbsDetailActivity
                // The header is redrawn before bbs is replaced, so bbsDetailInfo works only with
                // its argument.
                activity.bbsDetailInfo(bbsPost)
                activity.bbs = bbsPost
            } catch (e: Throwable) {
                DebugUtil.printException(e)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val mActivity = this
        // Registers this screen with AppManager, which the broadcast receiver uses to find it;
        // onDestroy removes it again.
        AppManager.getAppManager().addActivity(mActivity)
        StatusBarUtils.setLayoutFullscreen(mActivity)
        StatusBarUtils.setStatusBarColor(mActivity, R.color.white)
        StatusBarUtils.setStatusTextColor(true, mActivity)
        viewDataBinding.navbar.setTitle("详情", R.color.white)
        viewDataBinding.navbar.setBackClickListener { v: View? -> mActivity.finish() }

        // The stored user detail is a JSON string whose "servicer" object holds the user; with an
        // empty string nothing is parsed and mUserServicer stays null.
        val userServicerJson = SPUtils.get(mActivity, "USER_DETAIL_INFO", "") as String
        if (userServicerJson != "") {
            val userJsonString = GsonUtil.getJson(userServicerJson, "servicer")
            mUserServicer = GsonUtil.fromJson(userJsonString, UserServicer::class.java)
        }
        userId = SPUtils.get(mActivity, "user_id", "") as String
        // The post object is optional; when absent, originPostId identifies the post and its
        // detail is fetched in initD.
        bbs = intent.getSerializableExtra("bbs") as BbsPost?
        position =  intent.getIntExtra("position",-1)
        originPostId = intent.getStringExtra("originPostId")
        replyUserName = intent.getStringExtra("replyUserName")
        replyUserId = intent.getStringExtra("replyUserId")
        apiLevel = Build.VERSION.SDK_INT
        // Bound before initView so the expression pager and later handlers share this same
        // EditText instance.
        mEtBbsComment = viewDataBinding.etBbsCommentMessage
        //自动弹出输入框
        if (intent.getBooleanExtra("showInputBorad",false)) {
            // With the "showInputBorad" extra, the input is made focusable, focused and the soft
            // keyboard is shown at once.
            mEtBbsComment?.isFocusable = true
            mEtBbsComment?.isFocusableInTouchMode = true
            mEtBbsComment?.requestFocus()
            AndroidCommonUtil.showInputBorad(mEtBbsComment)
        }

        // Order matters: views and adapters must exist before initD adds header and footer and
        // starts requests, and handlers and observers refer to those same views.
        initView()
        initD()
        initEvent()
        initObserve()
        // The receiver is registered as not exported, so only broadcasts from within the app reach
        // it; onDestroy unregisters it.
        ContextCompat.registerReceiver(
            this,
            mBbsReceiver,
            IntentFilter("receive.bbs.action"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_bbs_detail
    }

    /**
     * Observers run on the main thread for each result the ViewModel publishes; LiveData also
     * delivers the latest value once the screen becomes active, so requests started in initD
     * before this call still reach them.
     */
    private fun initObserve() {
        // Handles one page of comments: a non-null list is appended and decides whether paging
        // continues, a null result ends paging.
        viewModel.bbsPostOpList.observe(this) { bbsPostOp ->
            if (bbsPostOp != null) {
                if(size == 0){
                    // Only when the post carried no comment count, the header count is set from
                    // this batch; a first page of 4 comments shows 评论(4).
                    mTvCommentCount!!.text = "评论(" + bbsPostOp.size + ")"
                }

                commentList?.addAll(bbsPostOp)
                // A full page, for example 10 of 10, advances currentPage so the next scroll
                // requests page 2; a short page such as 3 ends paging.
                if (bbsPostOp.size == pageSize) {
                    currentPage++
                    mFooterMore?.setText(R.string.load_more)
                    mCommentAdapter!!.notifyDataSetChanged()
                } else {
                    isCanLoad = false
                    hideProgressBar()
                    // An empty first page means the post has no comments, so the footer says so
                    // instead of showing the load-full text.
                    if (currentPage == 1 && bbsPostOp.isEmpty()) {
                        mFooterMore!!.text = "暂无评论"
                    } else {
                        mFooterMore?.setText(R.string.load_full)
                    }
                    mCommentAdapter!!.notifyDataSetChanged()
                }
            } else {
                // A null result also stops paging; on page 1 it is treated as having no comments,
                // on later pages as the end of the list.
                isCanLoad = false
                hideProgressBar()
                if (currentPage > 1) {
                    mFooterMore?.setText(R.string.load_full)

                } else {
                    mFooterMore!!.text = "暂无评论"
                }
            }
        }

        // Loaded post detail: when no post came with the intent, praiseCount is seeded from its
        // goodCount before the header is drawn.
        viewModel.bbsPost.observe(this) {bbsPost ->
            if(bbs == null){
                praiseCount = bbsPost!!.goodCount
            }
            bbsDetailInfo(bbsPost!!)
            bbs = bbsPost
        }


        // Result of the praise toggle request: "ok+" or "ok" means the post is now praised, "ok-"
        // means the praise was withdrawn; any result, including null, re-enables the praise
        // button.
        viewModel.resopnseString.observe(this) { obj ->
            if (obj != null) {
                when (obj) {
                    "ok+", "ok" -> {
                        mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise_checked)
                        // praiseCount is still -1 when no count was known yet, so the post's own
                        // goodCount is used as the base; a count of 3 becomes 4.
                        if (praiseCount < 0) {
                            praiseCount = bbs!!.goodCount!!
                        }
                        if (praiseCount > 0) {
                            praiseCount++
                        } else {
                            mLlBbsPraise!!.visibility = View.VISIBLE
                            praiseCount = 1
                        }
                        bbs!!.goodCount= praiseCount
                        bbs!!.hadGood= 1
                        mTvPraiseCount!!.text = "点赞($praiseCount)"
                        val bbsPaise = BbsPostOp()
                        // Removes any existing entry for this user before inserting a fresh one at
                        // the front, so the user appears once, first.
                        val iterator = praiseList!!.iterator()
                        while (iterator.hasNext()) {
                            val bbsPostOp = iterator.next()
                            if (bbsPostOp!!.userid == userId?.toLong()) {
                                iterator.remove()
                                break
                            }
                        }
                        bbsPaise.userPic = mUserServicer!!.headpic
                        bbsPaise.userid = userId?.toLong()
                        praiseList?.add(0, bbsPaise)
                        // A new adapter is created over the same praiseList and set on the gallery
                        // layout so the strip is rebuilt.
                        mPraiseAdapter = PraiseAdapter(this, praiseList)
                        mPraiseAdapter?.notifyDataSetChanged()
                        mMyGalleryViewLayout!!.setAdapter(mPraiseAdapter)
                        ToastUtils.showToast(this@BbsDetailActivity, "已点赞")
                    }
                    "ok-" -> {
                        mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise)
                        if (praiseCount < 0) {
                            praiseCount = bbs!!.goodCount!!
                        }
                        // The count never goes below zero; at 0 the praise strip is hidden. A
                        // count of 4 becomes 3.
                        praiseCount = if (praiseCount > 0) {
                            praiseCount - 1
                        } else {
                            0
                        }
                        if (praiseCount <= 0) mLlBbsPraise!!.visibility = View.GONE
                        bbs!!.goodCount= praiseCount
                        bbs!!.hadGood= 0
                        mTvPraiseCount!!.text = "点赞($praiseCount)"

                        // Drops this user's entry from the shared list; the existing adapter still
                        // points to praiseList, so re-setting it redraws without the user.
                        val iterator = praiseList!!.iterator()
                        while (iterator.hasNext()) {
                            val bbsPostOp = iterator.next()
                            if (bbsPostOp!!.userid == userId?.toLong()) {
                                iterator.remove()
                                break
                            }
                        }

                        mMyGalleryViewLayout!!.setAdapter(mPraiseAdapter)
                        ToastUtils.showToast(this@BbsDetailActivity, "取消点赞")
                    }
                }
            }
            isClickPraise = true
        }

        // Initial praise list: an empty or null result changes nothing, so the strip stays as
        // drawn by bbsDetailInfo.
        viewModel.raisebbsPostOpList.observe(this) { raisebbsPostOpsList ->
            if (raisebbsPostOpsList != null){
                if (raisebbsPostOpsList.isNotEmpty()) {
                    // The count label and praiseCount come from the list size, not from the post's
                    // goodCount.
                    mTvPraiseCount!!.text = "点赞(" + raisebbsPostOpsList.size + ")"
                    mLlBbsPraise!!.visibility = View.VISIBLE
                    praiseList?.addAll(raisebbsPostOpsList)
                    praiseCount = raisebbsPostOpsList.size
                    mPraiseAdapter!!.add(praiseList)
                    mPraiseAdapter!!.notifyDataSetChanged()
                    // The icon is set unchecked for each non-matching entry and checked on the
                    // first entry whose user id equals the logged-in id, where the loop stops;
                    // with no match it ends unchecked.
                    for (b in praiseList!!) {
                        if (b!!.userid.toString() == userId) {
                            mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise_checked)
                            break
                        } else {
                            mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise)
                        }
                    }

                    mMyGalleryViewLayout!!.setAdapter(mPraiseAdapter)
                }
            }
        }

        // Lets the ViewModel re-enable or block the praise button directly, apart from the praise
        // response above.
        viewModel.isClickPraise.observe(this){ clickPraise ->
            isClickPraise = clickPraise!!
        }

        // Comment send result: a string starting with "ok" is success and carries the server time
        // in milliseconds after the two letters, for example "ok12345" gives Date(12345).
        viewModel.sendCommonResponse.observe(this) { obj ->
            if (obj!!.startsWith("ok")) {
                // When the reply tip is off or the user has no recorded replies, replyTip2 is
                // turned off, reply_count is set to 1 and the updated user is stored as JSON under
                // "user".
                val isShowReplyTip1 = SPUtils.get(this@BbsDetailActivity, "replyTip1", true) as Boolean
                val bbsAccountInfo = mUserServicer!!.bbsAccountInfo
                if (!isShowReplyTip1 || bbsAccountInfo == null || bbsAccountInfo.reply_count == null
                    || bbsAccountInfo.reply_count == 0
                ) {
                    SPUtils.put(this@BbsDetailActivity, "replyTip2", false)
                    bbsAccountInfo?.reply_count = 1
                    mUserServicer!!.bbsAccountInfo = bbsAccountInfo
                    val userServicerJson = GsonUtil.toJson(mUserServicer)
                    SPUtils.put(this@BbsDetailActivity, "user", userServicerJson)
                }

                DebugUtil.printInfo("评论:$obj")
                // The text is read from the input before it is cleared further down, so the local
                // comment gets what was sent.
                var content = mEtBbsComment!!.text.toString()
                val timeStr = obj.substring(2, obj.length)
                val date = Date(timeStr.toLong())
                // Builds the comment locally from the logged-in user and the server time instead
                // of reloading the list; a reply also keeps the target name and id.
                val postOp = BbsPostOp()
                postOp.userid = mUserServicer!!.id
                postOp.opContent = content
                postOp.username = mUserServicer!!.realName
                if (StringUtil.isNotNullAndEmpty(mUserServicer!!.headpic)) {
                    postOp.userPic = mUserServicer!!.headpic
                }
                postOp.opTime = date
                if (StringUtil.isNotNullAndEmpty(replyUserName)) {
                    postOp.replyUserName = replyUserName
                    postOp.replyUserId = replyUserId
                }
                AndroidCommonUtil.hideInputBorad(viewDataBinding.etBbsCommentMessage)
                // Clearing the reply target makes the next comment a top-level one again, and the
                // hint is emptied with it.
                replyUserName = null
                replyUserId = null
                mEtBbsComment!!.setText("")
                mEtBbsComment!!.hint = ""
                viewDataBinding.etBbsCommentMessage.setText("")
                ToastUtils.showToast(this@BbsDetailActivity, "已评论")
                // Adds one to the post's comment count, or starts at 1 when it had none; 5 becomes
                // 6.
                var commentCount = 1
                val oldCommentCount = bbs!!.commentCount
                if (oldCommentCount != null) {
                    commentCount = oldCommentCount + 1
                }
                bbs!!.commentCount = commentCount
                mTvCommentCount!!.text = "评论($commentCount)"
                // The new comment goes to the top of the list; when it is the only one, the footer
                // switches from the empty text to load-full.
                commentList?.add(0, postOp)
                if (commentList!!.size == 1) {
                    mFooterMore?.setText(R.string.load_full)
                }
                mCommentAdapter!!.notifyDataSetChanged()
                // The send button stays disabled after success until the text watcher sees new
                // input.
                viewDataBinding.btnBbsCommentSend.setBackgroundResource(R.drawable.btn_send_bg)
                viewDataBinding.btnBbsCommentSend.isClickable = false


            }else if (StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(obj))) {
                    // A server error message, when one can be parsed from the response, is shown
                    // and the send button is enabled again so the user can retry.
                    val err = GsonUtil.getErrorJson(obj)
                    DebugUtil.printErr(err)
                    ToastUtils.showToast(MyApplication.mInstance, err)
                viewDataBinding.btnBbsCommentSend.setBackgroundResource(R.drawable.btn_green)
                viewDataBinding.btnBbsCommentSend.isClickable = true
                }
                else {
                    DebugUtil.printErr(obj)
                }
            }
    }

    /**
     * Attaches header and footer, picks the post id and starts the first requests; initView must
     * have run so the header, footer and adapters exist.
     */
    fun initD() {
        // Header and footer are added before the adapter is set again, which older ListView
        // versions require; the footer is added as not selectable.
        viewDataBinding.lvBbsComment.addHeaderView(mLlBbsComment)
        viewDataBinding.lvBbsComment.addFooterView(mFooterLayout, null, false)
        viewDataBinding.lvBbsComment.adapter = mCommentAdapter
        if (bbs != null) {
            postId =  bbs!!.postid.toString()
            // praiseCount keeps -1 when the passed post has no goodCount, leaving the praise
            // observer to read it later.
            if (bbs!!.goodCount != null) {
                praiseCount = bbs!!.goodCount!!
            }
        } else{
            postId = originPostId
        }
        // A reply target from the intent shows up as the input hint, for example 回复Name:.
        if (StringUtil.isNotNullAndEmpty(replyUserName)) {
            mEtBbsComment!!.hint = "回复$replyUserName:"
        }


        // Offline, only a passed post can be shown; no detail, comment or praise request is made.
        if (NetWorkUtil.networkConnected() == -1) {
            ToastUtils.showToast(this, R.string.network_error)
            if (bbs != null) {
                bbsDetailInfo(bbs!!)
            }
        } else {
            // A passed post is drawn at once and its detail is not fetched; otherwise the detail
            // is loaded by id and drawn by the bbsPost observer.
            if (bbs != null) {
                bbsDetailInfo(bbs!!)
            } else {
                userId?.let { viewModel.toLoadBbsDetailInfo(it, postId.toString()) }
            }
            // Comments always start from page 1, and the praise list is requested with the "good"
            // operation type.
            loadComment(1)
            viewModel.toLoadPaise(userId.toString(), "good", postId.toString())
        }
    }

    /**
     * 服务达设置论坛详情Item的内容
     */
    private fun bbsDetailInfo(bbs: BbsPost) {
        // A user id of 0 gets a fixed built-in avatar; any other id loads its head picture or the
        // default avatar.
        if (bbs.userid!!.toInt() == 0) {
            mIvSenderAvatar!!.setImageResource(R.drawable.ejbang)
        } else {
            if (StringUtil.isNotNullAndEmpty(bbs.headPic)) {
                var headPic = bbs.headPic
                // A relative picture path, one starting with neither "http" nor "www", is prefixed
                // with the base URL and a slash: "img/a.png" becomes the base URL plus
                // "/img/a.png".
                if (!bbs.headPic!!.startsWith("http")) {
                    if (!bbs.headPic!!.startsWith("www")) {
                        headPic = Constants.getBaseURL() + "/" + bbs.headPic
                    }
                }
                mIvSenderAvatar?.let { Glide.with(this).load(headPic).into(it) }
            } else {
                mIvSenderAvatar!!.setImageResource(R.drawable.base_default_avatar)
            }
        }

        if (StringUtil.isNotNullAndEmpty(bbs.username)) {
            mTvSenderName!!.text = bbs.username
        }

        if (StringUtil.isNotNullAndEmpty(bbs.deviceInfo)) {
            mTvPhoneModel!!.text = bbs.deviceInfo
        } else {
            mTvPhoneModel!!.text = ""
        }

        if (bbs.createTime != null) {
            val dayTime = DateUtil.getDateShowString(bbs.createTime)
            mTvSendTime!!.text = dayTime
        }
        // A numeric user level wins: its title text and icon come from HomeServicerUtil; otherwise
        // the honor text, honor icon URL or forum level are used.
        if (bbs.userLevel != null) {
            mTvLevelHonor!!.text =
                bbs.userLevel?.let { HomeServicerUtil.servicerLevel(it) }
            HomeServicerUtil.servicerLevelImg(mIvLevel, bbs.userLevel!!)

        } else {
            //等级称号
            if (StringUtil.isNotNullAndEmpty(bbs.bbsLevelHonor)) {
                mTvLevelHonor!!.text = bbs.bbsLevelHonor
            }
            //等级图标
            if (StringUtil.isNotNullAndEmpty(bbs.levelHonorUrl)) {
                var levelHonorUrl = bbs.levelHonorUrl
                if (!bbs.levelHonorUrl!!.startsWith("http")) {
                    if (!bbs.levelHonorUrl!!.startsWith("www")) {
                        levelHonorUrl = Constants.getBaseURL() + "/" + bbs.levelHonorUrl
                    }
                }
                mIvLevel?.let { Glide.with(this).load(levelHonorUrl).into(it) }
            } else {
                // Forum levels 1 to 3 pick their own drawable and any other non-null level shows
                // the level 4 drawable; a null level leaves the icon unchanged.
                if (bbs.bbsLevel != null) {
                    when (bbs.bbsLevel) {
                        1 -> {
                            mIvLevel!!.setBackgroundResource(R.drawable.bbs_level1)
                        }
                        2 -> {
                            mIvLevel!!.setBackgroundResource(R.drawable.bbs_level2)
                        }
                        3 -> {
                            mIvLevel!!.setBackgroundResource(R.drawable.bbs_level3)
                        }
                        else -> {
                            mIvLevel!!.setBackgroundResource(R.drawable.bbs_level4)
                        }
                    }
                }
            }
        }
        if (StringUtil.isNotNullAndEmpty(bbs.tags)) {
            mTvBbsLabel!!.visibility = View.VISIBLE
            mTvBbsLabel!!.text = bbs.tags
        } else {
            mTvBbsLabel!!.visibility = View.GONE
        }
        // A post with a link shows an article card instead of the attachment grid; the title is
        // hidden when empty and a default image stands in for a missing cover.
        if (StringUtil.isNotNullAndEmpty(bbs.linkUrl)) {
            mMgvBbsSend!!.visibility = View.GONE
            mRlOriginArticle!!.visibility = View.VISIBLE
            if (StringUtil.isNotNullAndEmpty(bbs.title)) {
                mTvBbsArticleTitle!!.text = bbs.title
            } else {
                mTvBbsArticleTitle!!.visibility = View.GONE
            }
            if (StringUtil.isNotNullAndEmpty(bbs.coverPicUrl)) {
                mIvBbsOriginArticle!!.visibility = View.VISIBLE
                var coverPicUrl = bbs.coverPicUrl
                // Unlike the avatar, the cover path is prefixed with the base URL whenever it does
                // not start with "http".
                if (!bbs.coverPicUrl!!.startsWith("http")) {
                    coverPicUrl = Constants.getBaseURL() + "/" + bbs.coverPicUrl
                }
                mIvBbsOriginArticle?.let { Glide.with(this).load(coverPicUrl).into(it) }
            } else {
                mIvBbsOriginArticle!!.setImageResource(R.drawable.base_default_link)
            }
        } else {
            mRlOriginArticle!!.visibility = View.GONE
            if (StringUtil.isNotNullAndEmpty(bbs.attachments)) {
                // Attachments are a comma-separated string; "a.jpg,b.jpg" fills the grid with two
                // cells, and the list is cleared first so a redraw does not duplicate them.
                val strArray = bbs.attachments!!.split(",").toTypedArray()
                bbsFileUrlList.clear()
                for (i in strArray.indices) {
                    bbsFileUrlList.add(strArray[i])
                }
                if (bbsFileUrlList.size > 0) {
                    mMgvBbsSend!!.visibility = View.VISIBLE
                    mMgvBbsSend!!.adapter = GridViewAdapter(this, bbsFileUrlList)
                }
            } else {
                mMgvBbsSend!!.visibility = View.GONE
            }
        }

        // With an empty praise list the icon is always unchecked, even if hadGood is 1; otherwise
        // hadGood == 1 decides.
        if (praiseList != null) {
            if (praiseList!!.isEmpty()) {
                //没有点赞
                mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise)
            } else {//有点赞
                //判断自己是否点赞了
                if (bbs.hadGood != null && bbs.hadGood == 1) {
                    mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise_checked)
                } else {
                    mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise)
                }
            }
        } else {
            //判断自己是否点赞了
            if (bbs.hadGood != null && bbs.hadGood == 1) {
                mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise_checked)
            } else {
                mIvPraiseIcon!!.setImageResource(R.drawable.bjbbs_icon_praise)
            }
        }

        if (StringUtil.isNotNullAndEmpty(bbs.content)) {
            mTvBbsContent!!.visibility = View.VISIBLE
            val content = ExpressionStaticUtil.getExpressionString(bbs.content)
            mTvBbsContent!!.text = content
        } else {
            mTvBbsContent!!.visibility = View.GONE
        }

        if (StringUtil.isNotNullAndEmpty(bbs.address)) {
            mTvBbsSendAddress!!.text = bbs.address
        } else {
            mTvBbsSendAddress!!.text = "未知"
        }
        // Remembers the post's comment count for the comment observer, which only overwrites the
        // header count while this is 0.
        size = bbs.commentCount ?: 0
        if (bbs.commentCount != null) {
            if (bbs.commentCount!!.toInt() > 0) {
                mTvCommentCount!!.text = "评论(" + bbs.commentCount!!.toInt() + ")"
            } else {
                mTvCommentCount!!.text = "评论(0)"
            }
        } else {
            mTvCommentCount!!.text = "评论(0)"
        }

        // An empty praise list forces praiseCount to 0 and shows 点赞(0); otherwise the label shows
        // goodCount when it is positive.
        if (praiseList != null) {
            if (praiseList!!.isEmpty()) {
                //没有点赞
                praiseCount = 0
                mTvPraiseCount!!.text = "点赞(0)"
            } else {
                if (bbs.goodCount != null) {
                    if (bbs.goodCount!!.toInt() > 0) {
                        mTvPraiseCount!!.text = "点赞(" + bbs.goodCount!!.toInt() + ")"
                    } else {
                        mTvPraiseCount!!.text = "点赞(0)"
                    }
                } else {
                    mTvPraiseCount!!.text = "点赞(0)"
                }
            }
        } else {
            if (bbs.goodCount != null) {
                if (bbs.goodCount!!.toInt() > 0) {
                    mTvPraiseCount!!.text = "点赞(" + bbs.goodCount!!.toInt() + ")"
                } else {
                    mTvPraiseCount!!.text = "点赞(0)"
                }
            } else {
                mTvPraiseCount!!.text = "点赞(0)"
            }
        }


        // extString is parsed into a key-value map; the video frame is shown only when "videoUrl"
        // is present and names a video file type.
        val extString = bbs.extString
        if (StringUtil.isNotNullAndEmpty(extString)) {
            val map = StringUtil.mapStringToMap(extString)
            videoUrl = map["videoUrl"]
            if (StringUtil.isNotNullAndEmpty(videoUrl)
                && MediaFileTypeUtil.isVideoFileType(videoUrl)
            ) {
                mFlVideo!!.visibility = View.VISIBLE
                // Relative video and thumbnail paths are prefixed with the base URL; without a
                // thumbnail, ImageUtil supplies a drawable built from the video address.
                if (videoUrl?.startsWith("http") == false)
                    videoUrl = Constants.getBaseURL() + "/" + videoUrl
                val videoThumbnailUrl = map["videoThumbnailUrl"]
                if (StringUtil.isNotNullAndEmpty(videoThumbnailUrl)) {
                    var thumbnailUrl = videoThumbnailUrl
                    if (!videoThumbnailUrl!!.startsWith("http")) {
                        thumbnailUrl = Constants.getBaseURL() + "/" + videoThumbnailUrl
                    }
                    mVideoThumbnailUrl = thumbnailUrl
                    mIvVideo?.let { Glide.with(this).load(mVideoThumbnailUrl).into(it) }
                } else {
                    val readIcoDrawable: Drawable? = videoUrl?.let { ImageUtil.showNetWorkVideoImage(it) }
                    mIvVideo!!.background = readIcoDrawable
                }
            } else {
                // Any other case hides the video frame, which matters when a redraw replaces a
                // post that had a video.
                if (mFlVideo!!.visibility == View.VISIBLE) {
                    mFlVideo!!.visibility = View.GONE
                }
            }
        } else {
            if (mFlVideo!!.visibility == View.VISIBLE) {
                mFlVideo!!.visibility = View.GONE
            }
        }
    }

    /**
     * Wires the user actions; the praise and send handlers call the ViewModel, whose answers come
     * back through the observers from initObserve.
     */
    fun initEvent() {
        //视频
        mFlVideo?.setOnClickListener {
            // Opens the player with the resolved URL and thumbnail, with deletion turned off.
            val videoIntent = Intent(this@BbsDetailActivity, VideoPlayerActivity::class.java)
            videoIntent.putExtra("videoUrl", videoUrl)
            videoIntent.putExtra("showDeleteVideo", false)
            videoIntent.putExtra("mVideoThumbnailUrl", mVideoThumbnailUrl)
            startActivity(videoIntent)
        }

        // 文章Item View
        mRlOriginArticle?.setOnClickListener {
            if (this@BbsDetailActivity.bbs?.linkUrl != null) {
                WebviewUtil.navToWebView(
                    this@BbsDetailActivity,
                    this@BbsDetailActivity.bbs?.linkUrl.toString()
                )
            }
        }



        viewDataBinding.etBbsCommentMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any change with non-null text, deletions included, makes the send button clickable
            // and green again; the send handler still refuses empty text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    viewDataBinding.btnBbsCommentSend.isClickable = true
                    viewDataBinding.btnBbsCommentSend.setBackgroundResource(R.drawable.btn_green)
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewDataBinding.btnBbsCommentSend.isClickable = true
                    viewDataBinding.btnBbsCommentSend.setBackgroundResource(R.drawable.btn_green)
                }
            }
        })

        // Long-pressing the post text prepares its own context menu; returning false leaves the
        // event unconsumed so the view then shows that menu.
        mTvBbsContent!!.setOnLongClickListener {
            contextMenu()
            false
        }

        // Tapping an attachment opens the preview at the tapped index with the whole URL list, as
        // remote images.
        mMgvBbsSend?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                try {
                    if (bbsFileUrlList.size > 0) {
                        val bundle = Bundle()
                        bundle.putInt("position", position)
                        bundle.putStringArrayList("imageUrl", bbsFileUrlList)
                        bundle.putBoolean("showLocalPic", false)
                        AppUtils.overlayActivity(
                            this@BbsDetailActivity,
                            ImagePreviewActivity::class.java,
                            bundle
                        )
                    }
                } catch (e: Exception) {
                    DebugUtil.printException(e)
                }
            }

        // Touching the input shows the keyboard and closes the expression panel; returning false
        // lets the EditText handle the touch as usual.
        viewDataBinding.etBbsCommentMessage.setOnTouchListener { _, _ ->
            AndroidCommonUtil.showInputBorad(mEtBbsComment)
            mLlExpression!!.visibility = View.GONE
            false
        }
        //表情图标
        viewDataBinding.btnAddFace.setOnClickListener {
            // Toggles between the expression panel and the keyboard, so only one of them is shown,
            // and swaps the button icon to match.
            val llExpressionVisibility = mLlExpression!!.visibility
            if (llExpressionVisibility == View.GONE) {
                AndroidCommonUtil.hideInputBorad(mEtBbsComment)
                viewDataBinding.btnAddFace.setBackgroundResource(R.drawable.talk_key_btn)
                mLlExpression!!.visibility = View.VISIBLE
            } else {
                AndroidCommonUtil.showInputBorad(mEtBbsComment)
                mLlExpression!!.visibility = View.GONE
                viewDataBinding.btnAddFace.setBackgroundResource(R.drawable.talk_face_btn)
            }
        }
        //评论
        mLlComment?.setOnClickListener {
            // The comment row toggles the keyboard and focuses the input, closing the expression
            // panel.
            AndroidCommonUtil.showOrHideInputBorad(mEtBbsComment)
            mLlExpression!!.visibility = View.GONE
            mEtBbsComment!!.requestFocus()
        }

        mLlPraise?.setOnClickListener {
            //上一次点赞请求返回前不再发起请求
            if (NetWorkUtil.networkConnected() != -1) {
                // Sends one praise toggle with the "good" operation; isClickPraise stays false
                // until the response observer or the ViewModel's flag resets it, so repeated taps
                // send nothing.
                if (isClickPraise) {
                    isClickPraise = false
                    viewModel.updateBbsPost(userId.toString(), "good", postId.toString())
                }
            } else {
                ToastUtils.showToast(this, R.string.network_error)
            }
        }

        //发送
        viewDataBinding.btnBbsCommentSend.setOnClickListener {
            val content = viewDataBinding.etBbsCommentMessage.text.toString()
            if (NetWorkUtil.networkConnected() != -1) {
                // The button is greyed and disabled before sending so a second tap cannot send the
                // same comment; the send observer enables it again only on error.
                if (content.isNotEmpty()) {
                    viewDataBinding.btnBbsCommentSend.setBackgroundResource(R.drawable.btn_gray)
                    viewDataBinding.btnBbsCommentSend.isClickable = false
                    var mDeviceInfo: String? = null
                    // The device model is sent when available, otherwise null; replyUserId and
                    // replyUserName are null for a top-level comment.
                    if (HomeServicerUtil.getMobileDeviceInfo() != null) {
                        val deviceinfo = HomeServicerUtil.getMobileDeviceInfo()
                        if (StringUtil.isNotNullAndEmpty(deviceinfo.model)) {
                            mDeviceInfo = deviceinfo.model
                        }
                    }
                    viewModel.sendComment(userId.toString(),postId.toString(), "comment", mDeviceInfo, replyUserId, replyUserName, content)
                } else {
                    ToastUtils.showToast(this@BbsDetailActivity, "请输入内容")
                }
            } else {
                ToastUtils.showToast(this, R.string.network_error)
            }
        }

    }


    /**
     * Builds every view and adapter used later; it runs before initD and initEvent, which rely on
     * the fields it sets.
     */
    fun initView() {
        // The footer is inflated first so its text and progress fields exist before any paging
        // result arrives.
        initFooter()
        expressionPage = mutableListOf()
        mLlExpression = findViewById(R.id.ll_expression)
        page0 = findViewById(R.id.page0_select)
        page1 = findViewById(R.id.page1_select)
        page2 = findViewById(R.id.page2_select)
        expressionPage!!.add(page0!!)
        expressionPage!!.add(page1!!)
        expressionPage!!.add(page2!!)
        mVpExpression = findViewById(R.id.vp_expression)

        // praiseList is created right after, before PraiseAdapter is built on it in this method.
        initViewPager()
        praiseList = ArrayList()

        // The post header is inflated without a parent, since it is added to the comment list as a
        // header view in initD.
        mLlBbsComment = layoutInflater.inflate(
            R.layout.bjbbs_listview_details_content,
            null
        ) as LinearLayout
        mIvSenderAvatar = mLlBbsComment!!.findViewById<View>(R.id.iv_bbs_sender_avatar) as ImageView
        mTvSenderName = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_sender_name) as TextView
        mTvPhoneModel = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_phone_model) as TextView
        mTvSendTime = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_send_time) as TextView
        mIvLevel = mLlBbsComment!!.findViewById<View>(R.id.iv_level_icon) as ImageView
        mTvLevelHonor = mLlBbsComment!!.findViewById<View>(R.id.tv_level_honor) as TextView
        mTvBbsLabel = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_label) as TextView
        mTvBbsContent = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_send_content) as TextView
        mMgvBbsSend = mLlBbsComment!!.findViewById<View>(R.id.mgv_bbs_send) as MyGridView
        mFlVideo = mLlBbsComment!!.findViewById<View>(R.id.fl_video) as FrameLayout
        mIvVideo = mLlBbsComment!!.findViewById<View>(R.id.iv_video_pic) as ImageView
        mRlOriginArticle = mLlBbsComment!!.findViewById<View>(R.id.rl_origin_article) as RelativeLayout
        mIvBbsOriginArticle = mLlBbsComment!!.findViewById<View>(R.id.iv_bbs_article) as ImageView
        mTvBbsArticleTitle = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_article_title) as TextView
        mTvBbsArticleSummary = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_article_summary) as TextView
        mTvBbsSendAddress = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_send_address) as TextView
        mTvCommentCount = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_comment_count) as TextView
        mTvPraiseCount = mLlBbsComment!!.findViewById<View>(R.id.tv_bbs_praise_count) as TextView
        mIvPraiseIcon = mLlBbsComment!!.findViewById<View>(R.id.iv_bbs_icon_praise) as ImageView
        mMyGalleryViewLayout = mLlBbsComment!!.findViewById<View>(R.id.mgvl_praise_person_avatar) as MyGalleryViewLayout
        mLlBbsPraise = mLlBbsComment!!.findViewById<View>(R.id.ll_bbs_praise_detail) as LinearLayout
        mLlPraise = mLlBbsComment!!.findViewById<View>(R.id.ll_bbs_praise) as LinearLayout
        mLlComment = mLlBbsComment!!.findViewById<View>(R.id.ll_bbs_comment) as LinearLayout
        // Both adapters wrap the same list objects that the observers later fill, so
        // notifyDataSetChanged shows new items without new adapters.
        commentList = ArrayList()
        mPraiseAdapter = PraiseAdapter(this, praiseList)
        mCommentAdapter = CommentAdapter(this, commentList)
        viewDataBinding.lvBbsComment.adapter = mCommentAdapter
        viewDataBinding.lvBbsComment.onItemLongClickListener = this
        viewDataBinding.lvBbsComment.setOnScrollListener(this)
        viewDataBinding.lvBbsComment.onItemClickListener = this

        // The popup reports its copy, collect and report taps back to onMyPopBbsClickListener.
        mBbsMorePopWindow = BbsMorePopWindow(this)
        mBbsMorePopWindow!!.setOnPopBbsClickListener(this)
    }

    private fun initViewPager() {
        // The expression view writes chosen expressions into the comment input and drives the
        // three page indicators.
        val viewPagerCommon = ExpressionCommonView(this,R.layout.module_face_expression,mEtBbsComment,expressionPage)
        mVpExpression!!.adapter = viewPagerCommon.pagerAdapter
        mVpExpression!!.addOnPageChangeListener(viewPagerCommon)
    }





    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
    /**
     * Loads the next page when the list comes to rest with its last visible position equal to the
     * number of loaded comments plus 2, and paging is still allowed.
     */
    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        val lastPosition = viewDataBinding.lvBbsComment.lastVisiblePosition
        DebugUtil.printInfo("LastVisiblePosition():" + lastPosition + ",commentList:" + commentList!!.size)
        if (viewDataBinding.lvBbsComment.lastVisiblePosition - 2 == commentList!!.size
            && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (isCanLoad) {
                // Shows the footer spinner and loading text; the comment observer hides or updates
                // them when the page returns.
                if (mFooterProgressBar!!.visibility == View.GONE) {
                    showProgressBar()
                }
                mFooterMore?.setText(R.string.load_ing)
                loadComment(currentPage)
            }
        }
    }

    /**
     * Requests one page of comments with the "comment" type; offline it shows an error, and with
     * no user or post id it returns without a request.
     */
    private fun loadComment(currentPage: Int) {
        if (NetWorkUtil.networkConnected() != -1) {
            if (userId == null || postId == null) return
            viewModel.toLoadComment(userId!!,postId!!,currentPage.toString(),"comment")
        } else {
            ToastUtils.showToast(this, R.string.network_error)
        }
    }


    /**
     * Tapping a comment makes it the reply target; the list position minus 2 is the comment index,
     * so position 5 selects commentList[3], and smaller positions return.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            if (commentList!!.isNotEmpty()) {
                val position1 = position - 2
                if (position1 < 0) return
                val bbsPostOp = commentList!![position1]
                // Replying to one's own comment is refused with a toast.
                if (bbsPostOp!!.userid != null && bbsPostOp.userid == mUserServicer?.id) {
                    ToastUtils.showToast(this, "不可以对自己回复哦")
                    return
                }
                replyUserName = bbsPostOp.username
                replyUserId = bbsPostOp.userid.toString()
                mEtBbsComment!!.hint = "回复$replyUserName:"
                AndroidCommonUtil.showInputBorad(mEtBbsComment)
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }
    }

    override fun onCommentClick(v: View?, bbsPostOp: BbsPostOp?) {}

    /**
     * Picks the comment for the context menu and installs the list's menu builder; returning false
     * lets the long press go on to show that menu.
     */
    override fun onItemLongClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ): Boolean {
        try {
            if (commentList!!.isNotEmpty()) {
                // Positions 2 and up map to position minus 2, position 1 and 0 map to index 0;
                // position 4 selects commentList[2].
                var position1 = 0
                if (position >= 2) {
                    position1 = position - 2
                    if (position1 < 0) {
                        position1 = 0
                    }
                } else if (position == 1) {
                    position1 = position - 1
                    if (position1 < 0) {
                        position1 = 0
                    }
                }
                if (!isCopyBbsContent) {
                    bbsPostOp = commentList!![position1]
                }
                // The builder adds copy (id 0) and report (id 1) only when the menu is not for the
                // post text, and always clears isCopyBbsContent afterwards.
                viewDataBinding.lvBbsComment.setOnCreateContextMenuListener { menu, v, menuInfo ->
                    if (!isCopyBbsContent) {
                        menu.add(0, 0, 0, "复制")
                        menu.add(0, 1, 0, "举报")
                    }
                    isCopyBbsContent = false
                }
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }
        return false
    }


    /**
     * Inflates the paging footer without attaching it; initD adds it to the list.
     */
    private fun initFooter() {

        mFooterLayout = layoutInflater.inflate(
            R.layout.pull_to_refresh_footer,
            null,
            false
        ) as RelativeLayout
        mFooterMore = mFooterLayout!!
            .findViewById<View>(R.id.tv_pull_to_refresh_footer_text) as TextView
        mFooterProgressBar = mFooterLayout!!
            .findViewById<View>(R.id.pb_pull_to_refresh_footer) as ProgressBar
    }

    private fun showProgressBar() {
        mFooterProgressBar?.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        mFooterProgressBar?.visibility = View.GONE
    }

    /**
     * Clears the chosen comment and installs the post text's menu with collect (2), copy (3) and
     * report (4); building it sets isCopyBbsContent so the list handler leaves bbsPostOp alone.
     */
    private fun contextMenu() {
        bbsPostOp = null
        if (mTvBbsContent != null) {
            mTvBbsContent!!.setOnCreateContextMenuListener { menu, v, menuInfo ->
                isCopyBbsContent = true
                menu.add(0, 2, 0, "收藏")
                menu.add(0, 3, 0, "复制")
                menu.add(0, 4, 0, "举报")
            }
        }
    }

    /**
     * Copies the chosen comment's text, with the text also used as the clip label; nothing happens
     * when no comment is chosen.
     */
    private fun postOpCopy() {
        if (bbsPostOp != null) {
            if (StringUtil.isNotNullAndEmpty(bbsPostOp!!.opContent)) {
                val replyOpContent = bbsPostOp!!.opContent
                if (StringUtil.isNotNullAndEmpty(replyOpContent)) {
                    val copy = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // On Honeycomb and later the clip is set through ClipData, older levels use
                    // the plain text setter.
                    if (apiLevel >= Build.VERSION_CODES.HONEYCOMB) {
                        copy.setPrimaryClip(ClipData.newPlainText(replyOpContent, replyOpContent))
                    } else {
                        copy.text = replyOpContent
                    }
                } else {
                    ToastUtils.showToast(this@BbsDetailActivity, "复制内容不能为空!")
                }
            }
        }
    }

    /**
     * Reports the chosen comment after confirmation; comments by user 0 and the user's own
     * comments are refused with a toast.
     */
    private fun postOpTipOff() {
        if (bbsPostOp != null) {
            if (bbsPostOp!!.userid.toInt() == 0) {
                ToastUtils.showToast(this@BbsDetailActivity, "示例平台评论不可以举报哦")
                return
            }
            val isOwnBbsPost = mUserServicer != null && bbsPostOp!!.userid == mUserServicer!!.id
            if (isOwnBbsPost) {
                ToastUtils.showToast(this@BbsDetailActivity, "自己的评论不可以举报哦")
                return
            }
            val tipOffDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("您确定要举报吗?")
                .setPositiveButton(
                    "确定"
                ) { dialog, which ->

                    val bbsPostOpTipOff = BbsPostOpTipOff()
                    // The report holds the comment's ids and author plus the reporting user's id,
                    // name and picture, sent to the ViewModel as JSON.
                    bbsPostOpTipOff.opid = bbsPostOp!!.opid
                    bbsPostOpTipOff.postid = bbsPostOp!!.postid
                    bbsPostOpTipOff.userid = bbsPostOp!!.userid
                    if (StringUtil.isNotNullAndEmpty(bbsPostOp!!.username)) {
                        bbsPostOpTipOff.username = bbsPostOp!!.username
                    }
                    if (StringUtil.isNotNullAndEmpty(bbsPostOp!!.userPic)) {
                        bbsPostOpTipOff.userPic = bbsPostOp!!.userPic
                    }
                    bbsPostOpTipOff.whistleBlowerId = mUserServicer!!.id
                    if (StringUtil.isNotNullAndEmpty(mUserServicer!!.realName)) {
                        bbsPostOpTipOff.whistleBlowerName = mUserServicer!!.realName
                    }
                    if (StringUtil.isNotNullAndEmpty(mUserServicer!!.headpic)) {
                        bbsPostOpTipOff.whistleBlowerPic = mUserServicer!!.headpic
                    }
                    val param = GsonUtil.toJson(bbsPostOpTipOff)
                    viewModel.toReportComment(param)
                }.setNegativeButton(
                    "取消"
                ) { dialog, which -> dialog.dismiss() }.create()
            tipOffDialog.setCanceledOnTouchOutside(true)
            tipOffDialog.show()
        }
    }

    /**
     * Copies the text shown in the post view, which is the content after expression processing, or
     * warns when it is empty.
     */
    private fun bbsContentCopy() {
        val bbsContent = (mTvBbsContent?.text).toString()
        if (StringUtil.isNotNullAndEmpty(bbsContent)) {
            val copy = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            if (apiLevel >= Build.VERSION_CODES.HONEYCOMB) {
                copy.setPrimaryClip(ClipData.newPlainText(bbsContent, bbsContent))
            } else {
                copy.text = bbsContent
            }
        } else {
            ToastUtils.showToast(this@BbsDetailActivity, "复制内容不能为空!")
        }
    }

    /**
     * Reports the post itself without a confirmation dialog; posts by user 0 and the user's own
     * posts are refused with a toast.
     */
    private fun bbsTipOff() {
            if (bbs!!.userid!!.toInt() == 0) {
                ToastUtils.showToast(this@BbsDetailActivity, "示例平台发言不可以举报哦")
                return
            }
            val isOwnBbs = bbs!!.userid == mUserServicer?.id
            if (isOwnBbs) {
                ToastUtils.showToast(this@BbsDetailActivity, "自己的发言不可以举报哦")
                return
            }
            val bbsPostTipOff = BbsPostTipOff()
            bbsPostTipOff.postid = bbs!!.postid
            bbsPostTipOff.userid = bbs!!.userid
            if (StringUtil.isNotNullAndEmpty(bbs!!.username)) {
                bbsPostTipOff.username = bbs!!.username
            }
            if (StringUtil.isNotNullAndEmpty(bbs!!.headPic)) {
                bbsPostTipOff.userPic = bbs!!.headPic
            }
            bbsPostTipOff.whistleBlowerId = mUserServicer!!.id
            if (StringUtil.isNotNullAndEmpty(mUserServicer!!.realName)) {
                bbsPostTipOff.whistleBlowerName = mUserServicer!!.realName
            }
            if (StringUtil.isNotNullAndEmpty(mUserServicer!!.headpic)) {
                bbsPostTipOff.whistleBlowerPic = mUserServicer!!.headpic
            }
            val param = GsonUtil.toJson(bbsPostTipOff)
            viewModel.toReportSpeak(param!!)
    }

    /**
     * Asks the ViewModel to collect the post for the logged-in user; offline it only shows a
     * network error, and with no user id it does nothing.
     */
    private fun bbsCollect() {
            if (NetWorkUtil.networkConnected() != -1) {
                val userId1 = userId
                if (userId1 != null) {
                    viewModel.toCollect(userId1,bbs!!.postid.toString())
                }
            } else ToastUtils.showToast(this@BbsDetailActivity, R.string.network_error)
    }

    /**
     * Routes menu ids: 0 and 1 act on the chosen comment, 2 to 4 on the post itself, matching the
     * ids added by the two menu builders.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> postOpCopy()
            1 -> postOpTipOff()
            2 -> bbsCollect()
            3 ->bbsContentCopy()
            4 -> bbsTipOff()
            else -> {}
        }
        return super.onContextItemSelected(item)
    }


    /**
     * A user id of "0" opens ContactUsActivity; any other id only puts the id into a bundle.
     */
    private fun seeUserDetail(bbsUserId: String?) {
        if (bbsUserId == "0") {
            AppUtils.overlayActivity(
                this,
                ContactUsActivity::class.java,
                null
            )
        } else {
            val bundle = Bundle()
            bundle.putString("bbsUserId", bbsUserId)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Maps the more-popup's copy, collect and report items to the same post actions used by the
     * context menu, then closes the popup.
     */
    override fun onMyPopBbsClickListener(v: View?) {
        when (v!!.id) {
            R.id.tv_copy -> bbsContentCopy()
            R.id.tv_collect -> bbsCollect()
            R.id.tv_jubao -> bbsTipOff()
            else -> {}
        }
        mBbsMorePopWindow!!.dismiss()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Undoes the setup from initData: unregisters the broadcast receiver and removes this screen
     * from AppManager; failures are only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(mBbsReceiver)
            AppManager.getAppManager().finishActivity(this)
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

}
