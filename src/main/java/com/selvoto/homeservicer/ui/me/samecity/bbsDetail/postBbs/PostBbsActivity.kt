/*
 * Builds and sends a post for the same-city board. The user types a message with an emoji panel,
 * toggles topic tags and the location line, and attaches either photos or one recorded video.
 * Photo paths live in the shared AlbumUtil.drr list, which the crop and result handlers append to.
 * onResume rebuilds thumbnails from that list on a worker thread, and MyHandler then refreshes the
 * adapter on the main thread. postBbs checks the input, turns a BbsPost into JSON, turns the paths
 * into files and passes everything to the view model. The isSendSuccess observer then cleans up
 * and finishes, and onDestroy empties AlbumUtil.drr and deletes the video file.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager

import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.baselib.base.BaseActivity
import com.selvoto.homeservicer.config.BaseCacheConfig
import com.selvoto.homeservicer.constant.UrlAddress
import com.selvoto.homeservicer.databinding.ActivityPostBbsBinding
import com.selvoto.homeservicer.interfaceAll.OnBooleanListener
import com.selvoto.homeservicer.login.bean.UserServicer
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.adapter.UploadPhotoAdapter
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util.AlbumUtil
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.image.ImageBucketActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record.RecordVideoActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.ImagePreviewActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.VideoPlayerActivity
import com.selvoto.homeservicer.ui.me.samecity.bean.BbsPost
import com.selvoto.homeservicer.util.AddressUtil
import com.selvoto.homeservicer.util.AndroidCommonUtil
import com.selvoto.homeservicer.util.AppUtils
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.FileUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.HomeServicerUtil
import com.selvoto.homeservicer.util.ImageUtil
import com.selvoto.homeservicer.util.LocationUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.PermissionUtil
import com.selvoto.homeservicer.util.PictureProcessing
import com.selvoto.homeservicer.util.SimplePermisson
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.util.UriUtils
import com.selvoto.homeservicer.view.ExpressionCommonView
import com.selvoto.homeservicer.view.MultimediaPopWindow
import com.selvoto.homeservicer.webview.WebviewUtil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Screen for writing a post. It also receives the exit-dialog button through onDialogClick and the
 * media pop-up choices through onPopWindowClick.
 */
@AndroidEntryPoint
class PostBbsActivity : Hilt_PostBbsActivity<PostBbslViewModel, ActivityPostBbsBinding>(),
    BaseActivity.onDialogClickListener, MultimediaPopWindow.onPopWindowClickListener {

    /**
     * A separately inflated copy of the layout that is never attached to the screen. Its only use
     * is as the anchor passed to showWindow for the media pop-up.
     */
    private var view: View? = null
    private var mLlExpression: LinearLayout? = null
    /**
     * The three page indicator images, in order page0 to page2. ExpressionCommonView receives them
     * so it can mark the current emoji page.
     */
    private var expressionPage: MutableList<ImageView>? = null
    private var page0: ImageView? = null
    private var page1: ImageView? = null
    private var page2: ImageView? = null
    private var mVpExpression: ViewPager? = null
    var mUserServicer: UserServicer? = null
    /**
     * Local path of the recorded video. When it is non-empty, a video is attached: the photo grid
     * is hidden and the pop-up offers only the video option. onDestroy deletes this file.
     */
    private var videoUrl: String? = null
    private var mUploadPhotoAdapter: UploadPhotoAdapter? = null
    /**
     * postBbs reads this list in its fallback using the same index as AlbumUtil.drr. Whenever it
     * holds entries, entry i must describe the same image as drr entry i.
     */
    private var photoUriList: ArrayList<Uri>? = null
    /**
     * Set when opening the emoji panel adds bottom padding to the scroll view. The close branch
     * uses it to know whether that padding must be removed.
     */
    private var isCancelPadding = false
    protected var mMultimediaPopWindow: MultimediaPopWindow? = null
    /**
     * Starts true, so the location line is shown as checked. postBbs sends the address line's
     * current text only while this is true.
     */
    private var isShowAddress = true
    /**
     * Thumbnail list backing the grid adapter. The adapter holds this same instance, so it is only
     * cleared and refilled, never reassigned.
     */
    private var mDrawableList: ArrayList<Drawable>? = null
    /**
     * Selected tag texts, each still carrying its leading '#', in the order they were tapped.
     */
    var selectLsit: MutableList<String> = ArrayList()
    /**
     * Cache jpg written by postBbs as the video cover. It is deleted only after a successful send.
     */
    private var videoThumbnailPath: String? = null
    private var onPermissionListener: OnBooleanListener? = null

    /**
     * Call order matters. initView finds the emoji panel and initData creates mDrawableList, and
     * the listeners registered by initClickEvent dereference both with !!.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        // Pushes the content below the status bar. This is skipped when the reported height is 100
        // or more.
        if (StatusBarUtils.getStatusBarHeight(this) < 100) {
            viewDataBinding.baseLayout.setPadding(
                0,
                StatusBarUtils.getStatusBarHeight(this),
                0,
                0
            )
        }
        viewDataBinding.navbar.setTitle("发言", R.color.white)
        viewDataBinding.navbar.setBackClickListener { finish() }
        viewDataBinding.navbar.setEndTitle(
            "发表",
            null,
            null,
            R.drawable.btn_bg_orange
        )

        // Registers this activity so the exit dialog's button presses reach onDialogClick.
        setDialogClickListener(this)

        initView()
        initData()
        initClickEvent()
    }

    private fun initView() {

        view = View.inflate(this, R.layout.activity_post_bbs, null)
        // These views come from the content view already set, not from the unattached copy
        // inflated above.
        mLlExpression = findViewById(R.id.ll_expression)
        expressionPage = ArrayList()
        page0 = findViewById(R.id.page0_select)
        page1 = findViewById(R.id.page1_select)
        page2 = findViewById(R.id.page2_select)
        expressionPage!!.add(page0!!)
        expressionPage!!.add(page1!!)
        expressionPage!!.add(page2!!)
        mVpExpression = findViewById(R.id.vp_expression)
        initViewPager()
        viewDataBinding.tvHowToShare.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        viewDataBinding.tvHowToShare.paint.isAntiAlias = true
        viewDataBinding.gvUploadPhoto.selector = ColorDrawable(Color.TRANSPARENT)

        mMultimediaPopWindow = MultimediaPopWindow(this)
        mMultimediaPopWindow!!.setClickListener(this)

        try {
            // Any Throwable while reading the user is logged and leaves mUserServicer null. In
            // that case postBbs sends no user id, name, city or origin.
            mUserServicer = MyApplication.mInstance.userServicer
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    /**
     * Creates the empty photo and thumbnail lists and wires the adapter. Because isShowAddress
     * starts true, the address line is filled at once. An empty LocationUtil.currentAddr shows a
     * placeholder text, and postBbs will send that text as the address.
     */
    fun initData() {
        photoUriList = ArrayList()
        mDrawableList = ArrayList<Drawable>()
        mUploadPhotoAdapter = UploadPhotoAdapter(this@PostBbsActivity, mDrawableList!!)
        viewDataBinding.gvUploadPhoto.adapter = mUploadPhotoAdapter
        if (isShowAddress) {
            if (LocationUtil.currentAddr == "") {
                viewDataBinding.tvBbsPostAddress.text = "未知"
                viewDataBinding.ivAddress.setImageResource(R.drawable.base_checkbox_checked)
            } else {
                viewDataBinding.tvBbsPostAddress.text = AddressUtil.getAddress()
                viewDataBinding.ivAddress.setImageResource(R.drawable.base_checkbox_checked)
            }
        }
    }

    fun initClickEvent() {
        // The emoji button toggles the panel. Opening it hides the keyboard, shows the panel and
        // pads the scroll view by the panel height. Closing it restores the face icon, removes the
        // padding and brings the keyboard back.
        viewDataBinding.btnAddFace.setOnClickListener { view: View? ->
            if (mLlExpression!!.visibility == View.GONE) {
                isCancelPadding = true
                viewDataBinding.btnAddFace.setBackgroundResource(R.drawable.talk_key_btn)
                AndroidCommonUtil.hideInputBorad(viewDataBinding.etBbsPostMessage)
                mLlExpression!!.visibility = View.VISIBLE
                // Posted so that the panel height is read after the panel has been laid out;
                // before layout its height would still be 0.
                viewDataBinding.mScrollView.post {
                    viewDataBinding.mScrollView.setPadding(
                        0,
                        0,
                        0,
                        mLlExpression!!.height
                    )
                }
            } else {
                viewDataBinding.btnAddFace.setBackgroundResource(R.drawable.talk_face_btn)
                mLlExpression!!.visibility = View.GONE
                // Only clears padding this listener added. The flag is reset inside the posted
                // block, together with the padding change.
                if (isCancelPadding) {
                    viewDataBinding.mScrollView.post {
                        isCancelPadding = false
                        viewDataBinding.mScrollView.setPadding(0, 0, 0, 0)
                    }
                }
                AndroidCommonUtil.showOrHideInputBorad(viewDataBinding.etBbsPostMessage)
            }
        }


        viewDataBinding.llBbsRule.setOnClickListener { view: View? ->
            WebviewUtil.navToWebView(
                this@PostBbsActivity,
                UrlAddress.seeBbsRule
            )
        }

        viewDataBinding.tvHowToShare.setOnClickListener { view: View? ->
            WebviewUtil.navToWebView(
                this@PostBbsActivity,
                "https://mp.weixin.qq.com/s?__biz=MzA3ODM4NzYzNQ==&mid=216639789&idx=1&sn=84f93d53bc1dd37a866b12dc2ee43d20#rd"
            )
        }
        // Each tag becomes a tappable TextView in the wrapping layout. Its selected state is kept
        // on the view itself and mirrored into selectLsit.
        val tags: MutableList<String> = mutableListOf(
            "#清洁技能",
            "#烹饪技巧",
            "#护理知识",
            "#钟点工",
            "#住家帮姐",
            "#月嫂",
            "#催乳师",
            "#早教",
            "#管家"
        )
        for (s in tags) {
            val view = TextView(this)
            view.text = s
            view.textSize = 18f
            view.setBackgroundResource(R.drawable.app_textview_bg)
            view.setPadding(10, 10, 10, 10)

            view.setOnClickListener { v: View? ->
                if (view.isSelected) {
                    view.isSelected = false
                    selectLsit.remove((v as TextView).text.toString())
                    view.setBackgroundResource(R.drawable.app_textview_bg)
                } else {
                    view.isSelected = true
                    selectLsit.add((v as TextView).text.toString())
                    view.setBackgroundResource(R.drawable.app_textview_o_bg)
                }
            }

            viewDataBinding.mAutoNextLineLinearLayout.addView(view)
        }


        // Toggles isShowAddress. Turning it on refills the text from LocationUtil.currentAddr, or
        // the placeholder when that is empty. Turning it off shows a prompt text that postBbs then
        // ignores.
        viewDataBinding.llAddress.setOnClickListener { view: View? ->
            if (!isShowAddress) {
                isShowAddress = !isShowAddress
                if (LocationUtil.currentAddr == "") {
                    viewDataBinding.tvBbsPostAddress.text = "未知"
                    viewDataBinding.ivAddress.setImageResource(R.drawable.base_checkbox_checked)
                } else {
                    viewDataBinding.tvBbsPostAddress.text = LocationUtil.currentAddr
                    viewDataBinding.ivAddress.setImageResource(R.drawable.base_checkbox_checked)
                }
            } else {
                isShowAddress = !isShowAddress
                viewDataBinding.tvBbsPostAddress.text = "显示位置"
                viewDataBinding.ivAddress.setImageResource(R.drawable.base_checkbox_uncheck)
            }
        }
        viewDataBinding.navbar.setEndClickListener { view: View? -> postBbs() }
        // Grid positions below the thumbnail count open the preview at that index with the full
        // AlbumUtil.drr. A position equal to the count opens the media pop-up; for example, with
        // three thumbnails, positions 0 to 2 preview and position 3 opens it. The cast requires
        // drr to be an ArrayList, and any exception is only logged.
        viewDataBinding.gvUploadPhoto.setOnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
            try {
                if (i == mDrawableList!!.size) {
                    showMultimediaPopWindow()
                } else {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "imageUrl",
                        AlbumUtil.drr as ArrayList<String>
                    )
                    bundle.putInt("position", i)
                    bundle.putBoolean("showLocalPic", true)
                    AppUtils.overlayActivity(
                        this@PostBbsActivity,
                        ImagePreviewActivity::class.java,
                        bundle
                    )
                }
            } catch (e: Exception) {
                DebugUtil.printException(e)
            }
        }

        // Opens the player with a delete option under request 6. onActivityResult treats any
        // RESULT_OK for request 6 as removing the video.
        viewDataBinding.ivAddVideo.setOnClickListener { view: View? ->
            if (StringUtil.isNotNullAndEmpty(videoUrl)) {
                val intent = Intent(this@PostBbsActivity, VideoPlayerActivity::class.java)
                intent.putExtra("videoUrl", videoUrl)
                intent.putExtra("showDeleteVideo", true)
                startActivityForResult(intent, 6)
            }
        }
        // A null value is ignored. On true, the video cover file is deleted, the photo state is
        // cleared and the screen finishes. On any non-null value the send button is re-enabled,
        // undoing the disable in postBbs.
        viewModel!!.isSendSuccess.observe(this) { b ->
            if (b != null) {
                if (b) {

                    if (StringUtil.isNotNullAndEmpty(videoThumbnailPath)) {
                        FileUtil.deleteFile(videoThumbnailPath)
                        videoThumbnailPath = null
                    }
                    ToastUtils.showToast(MyApplication.mInstance, "发送成功")
                    if (AlbumUtil.drr.size > 0) {
                        AlbumUtil.drr.clear()
                    }
                    photoUriList!!.clear()
                    finish()
                }
                viewDataBinding.navbar.isClickable = true
            }
        }
    }

    private fun postBbs() {
        // A return value of -1 is treated as no connection and only shows the network error.
        if (NetWorkUtil.networkConnected(this) != -1) {
            try {
                val mesString = viewDataBinding.etBbsPostMessage.text.toString()
                // Checks run in order. Any '#' in the text is rejected. A post with no text, no
                // photos and no video is rejected. A text-only post needs at least 15 characters:
                // "hello" alone fails, but the same text with one photo passes.
                if (mesString.contains("#")) {
                    ToastUtils.showToast(MyApplication.mInstance, "发言内容不能包含'#'字符")
                    return
                }
                if (!StringUtil.isNotNullAndEmpty(mesString) && AlbumUtil.drr.size <= 0 && !StringUtil.isNotNullAndEmpty(
                        videoUrl
                    )
                ) {
                    ToastUtils.showToast(
                        MyApplication.mInstance,
                        "请输入需要发布的信息或者上传图片或者上传视频"
                    )
                    return
                }
                if (AlbumUtil.drr.size <= 0 && !StringUtil.isNotNullAndEmpty(videoUrl) && mesString.length < 15) {
                    ToastUtils.showToast(MyApplication.mInstance, "发言不满15个字没人点赞的哦")
                    return
                }
                // Blocks repeat taps until the isSendSuccess observer or the catch below
                // re-enables the button.
                viewDataBinding.navbar.isClickable = false

                // Each tag loses its leading '#' and gets a trailing comma, and the whole string
                // is wrapped in '#'. For example, "#月嫂" then "#早教" give "月嫂,早教," and finally
                // "#月嫂,早教,#".
                var tagsString = ""
                if (selectLsit.isNotEmpty()) {
                    for (s in selectLsit) {
                        val str = s.substring(1, s.length)
                        tagsString = tagsString + str + ","
                    }
                }
                val bbsPost = BbsPost()
                if (StringUtil.isNotNullAndEmpty(tagsString)) {
                    bbsPost.tags = "#$tagsString#"
                }
                // Sends whatever the address line displays, including the placeholder when no
                // location was known.
                if (isShowAddress) {
                    bbsPost.address =
                        viewDataBinding.tvBbsPostAddress.text.toString()
                }
                if (StringUtil.isNotNullAndEmpty(mesString)) {
                    bbsPost.content = mesString
                }

                if (HomeServicerUtil.getMobileDeviceInfo() != null) {
                    val mdi = HomeServicerUtil.getMobileDeviceInfo()
                    if (StringUtil.isNotNullAndEmpty(mdi.model)) bbsPost.deviceInfo = mdi.model
                }
                bbsPost.postSource = 0
                bbsPost.userid = mUserServicer?.id
                // User fields may be null. Each is turned into a string with "" as the fallback
                // and set on the post only when non-empty.
                val realname = mUserServicer?.realName?.toString() ?: ""
                if (StringUtil.isNotNullAndEmpty(realname)) bbsPost.username = realname
                val city = mUserServicer?.city?.toString() ?: ""
                if (StringUtil.isNotNullAndEmpty(city)) bbsPost.city = city
                val bbsJiguan = mUserServicer?.originPlace?.toString() ?: ""
                if (StringUtil.isNotNullAndEmpty(bbsJiguan)) bbsPost.bbsJiguan = bbsJiguan
                val bbsPostJson = GsonUtil.toJson(bbsPost)
                var photoFiles: Array<File?>? = null
                var videoFiles: Array<File>? = null
                var videoImgs: Array<File>? = null
                // Each drr path is converted to an upload file. If that throws, the matching
                // photoUriList entry is resolved instead. When that list is empty, the image bytes
                // are written to a timestamped jpg in the image cache and compressed. A slot whose
                // conversion yields null stays null. An exception thrown inside this fallback
                // reaches the outer catch.
                if (AlbumUtil.drr.size > 0) {
                    val count = AlbumUtil.drr.size;
                    photoFiles = arrayOfNulls<File?>(count);
                    for (i in 0 until count) {
                        var photoFile: File? = null;
                        try {
                            photoFile = PictureProcessing.revitionImageToFile(AlbumUtil.drr.get(i))
                        } catch (e: java.lang.Exception) {
                            if (photoUriList != null && photoUriList!!.size > 0) {
                                val path =
                                    UriUtils.getPath(
                                        getApplicationContext(),
                                        photoUriList!!.get(i)
                                    );
                                photoFile = PictureProcessing.revitionImageToFile(path);
                            } else {
                                val bytes = ImageUtil.getBytesFromSDCardUrl(AlbumUtil.drr.get(i));
                                val path: String? = BaseCacheConfig.IMAGECACHE_LOCAL
                                    .toString() + java.io.File.separator + System.currentTimeMillis() + ".jpg";
                                photoFile = PictureProcessing.compress(
                                    FileUtil.byte2File(bytes, java.io.File(path))
                                );
                            }
                            DebugUtil.printException(e);
                        }
                        if (photoFile != null) photoFiles[i] = photoFile;
                    }
                    DebugUtil.printInfo("---photoFiles length---" + count);
                    // If every slot is null, the photos are dropped after a toast, but the post is
                    // still sent with its text or video.
                    if (photoFiles.all { it == null }) {
                        ToastUtils.showToast(MyApplication.mInstance, "图片无法获取，无法发送");
                        photoFiles = null;
                    }
                }
                // The video file is attached only if it exists on disk. A cover jpg is still
                // written to the cache either way, and its path is remembered so that a successful
                // send deletes it.
                if (StringUtil.isNotNullAndEmpty(videoUrl)) {
                    val fileVideo =
                        java.io.File(videoUrl)
                    if (fileVideo.exists()) {
                        videoFiles = arrayOf(fileVideo)
                    } else {
                        ToastUtils.showToast(MyApplication.mInstance, "视频路径无法识别!")
                    }
                    val bitmap = ImageUtil.getLocalVideoImage(videoUrl);
                    val path: String? = BaseCacheConfig.IMAGECACHE_LOCAL
                        .toString() + java.io.File.separator + System.currentTimeMillis() + ".jpg";
                    videoThumbnailPath = path;
                    val file =
                        FileUtil.byte2File(bitmap, java.io.File(path));
                    if (file.exists()) videoImgs = arrayOf(file);
                }
                viewModel!!.sendBbsPost(bbsPostJson!!, photoFiles, videoFiles, videoImgs);
            } catch (e: java.lang.Exception) {
                viewDataBinding.navbar.setClickable(true);
                dismissDialog();
                DebugUtil.printException(e);
                ToastUtils.showToast(MyApplication.mInstance, "图片无法获取，无法发送");
            }
        } else {
            ToastUtils.showToast(MyApplication.mInstance, R.string.network_error);
        }
    }

    private fun initViewPager() {
        // ExpressionCommonView serves both as the pager adapter and as the page listener. It is
        // given the message field so that emoji are inserted there.
        val expressionCommonView = ExpressionCommonView(
            this,
            R.layout.module_face_expression,
            viewDataBinding.etBbsPostMessage,
            expressionPage
        )
        mVpExpression!!.adapter = expressionCommonView.pagerAdapter
        mVpExpression!!.addOnPageChangeListener(expressionCommonView)
    }

    /**
     * Picks the pop-up mode. With a video attached, only the video option is shown; with photos,
     * only the picture options; with neither, both.
     */
    private fun showMultimediaPopWindow() {
        AndroidCommonUtil.hideInputBorad(viewDataBinding.etBbsPostMessage)
        if (StringUtil.isNotNullAndEmpty(videoUrl)) {
            mMultimediaPopWindow?.hidePicShowVideo()
        } else if (AlbumUtil.drr.size > 0) {
            mMultimediaPopWindow?.hideVideoShowPic()
        } else {
            mMultimediaPopWindow?.showVideoAndPicView()
        }
        mMultimediaPopWindow?.showWindow(view)
    }

    /**
     * While the emoji panel is hidden, the back key goes through the exit confirmation instead of
     * closing directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Otherwise the key goes to default handling, and onBackPressed below hides the visible
        // panel instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLlExpression!!.visibility != View.VISIBLE) {
            exitBbsPost()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exitBbsPost() {
        // Uses DIALOG_EXIT_BBS_POST as the dialog type, which onDialogClick compares against.
        showAlertDialog("提示", "退出此次发言?", "退出", "取消", DIALOG_EXIT_BBS_POST, true)
    }

    override fun onDialogClick(dialogType: Int, which: Int) {
        // Only the positive button of the exit dialog closes the screen; other buttons and dialog
        // types are ignored.
        if (dialogType == DIALOG_EXIT_BBS_POST && which == DialogInterface.BUTTON_POSITIVE) {
            finish()
        }
    }

    /**
     * Request codes used here: 20 for picking a picture and 21 for the camera. Crop results come
     * back as UCrop.REQUEST_CROP, and plain numbers are used for the rest: 3 for the video
     * recorder, 6 for the video player, 0 for a returned path extra.
     */
    private val REQUEST_SELECT_PICTURE = 20
    private val REQUEST_TAKE_PHOTO = 21
    private var imagePath: String = ""
    private var uuid: String? = null
    protected var imageUrl: String? = null
    /**
     * The picture option starts ImageBucketActivity without asking for a result, so nothing
     * returns through onActivityResult. When the user comes back, onResume rebuilds the grid from
     * AlbumUtil.drr.
     */
    override fun onPopWindowClick(view: View) {

        val i = view.id


        if (i== R.id.ll_choice_picture) {
            startActivity(Intent(this@PostBbsActivity, ImageBucketActivity::class.java))
        } else if (i== R.id.ll_take_picture) {

            // Because of the &&, the write permission is checked only after the camera check has
            // returned true.
            if (SimplePermisson.requestCamera(this) && SimplePermisson.requestWrite(this)) {
                dispatchTakePictureIntent()
            } else Toast.makeText(
                this,
                "请开启相机权限及读写内存权限",
                Toast.LENGTH_SHORT
            ).show()
        } else if (i== R.id.ll_video) {
            toRecordVideo(RecordVideoActivity::class.java)
        }
    }

    fun toRecordVideo(cls: Class<*>?) {
        // The recorder runs as request 3, and its "path" extra becomes videoUrl in
        // onActivityResult.
        if (PermissionUtil.requestVideo(this)) {
            startActivityForResult(Intent(this, cls), 3)
        } else {
            ToastUtils.showToast(
                MyApplication.mInstance,
                "请到手机权限管理界面去开启'我是帮姐'软件的录视频权限"
            )
        }
    }

    private var mCurrentTakePhotoPath: String? = null

    /**
     * Acts only when some app can handle the capture intent. The target file's path is saved,
     * because the REQUEST_TAKE_PHOTO result reads mCurrentTakePhotoPath rather than the returned
     * intent.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            // An IOException is swallowed. photoFile then stays null and the camera simply does
            // not open.
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI =
                    FileProvider.getUriForFile(
                        this@PostBbsActivity,
                        "com.selvoto.homeservicer.fileprovider",
                        photoFile
                    )
                mCurrentTakePhotoPath = photoFile.absolutePath
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
            }
        }
    }

    /**
     * The name carries a timestamp to the second, so two captures within the same second get the
     * same name. A missing directory is created with a single mkdir, and a failure throws
     * IOException. When getExternalFilesDir returns null, the directory check is skipped.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "PNG_" + timeStamp + ".png"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null) {
            if (!storageDir.exists()) {
                if (!storageDir.mkdir()) {
                    Log.e("TAG", "Throwing Errors....")
                    throw IOException()
                }
            }
        }
        return File(storageDir, imageFileName)
    }




    private var mPhotoUrl: String? = null
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, apart from the crop error branch at the end. The
        // request codes differ, so at most one branch applies. These results arrive before
        // onResume, which then redraws the grid from any newly added path.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE) {
                if (data != null && data.data != null) {
                    val selectedUri: Uri = data.data!!
                    startCropActivity(selectedUri)
                } else Toast.makeText(
                    this@PostBbsActivity,
                    "无法解析图片",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
                handleCropResult(data)
            }
            // The camera result goes on to cropping, using the path saved in
            // dispatchTakePictureIntent.
            if (requestCode == REQUEST_TAKE_PHOTO) {
                if (mCurrentTakePhotoPath != null) {
                    startCropActivity(mCurrentTakePhotoPath!!)
                }
            }
            if (requestCode == 0) {
                try {
                    // Takes the "path" extra and appends it to AlbumUtil.drr when non-empty.
                    // Failures are only logged.
                    if (data != null) mPhotoUrl = data.getStringExtra("path");
                    if (StringUtil.isNotNullAndEmpty(mPhotoUrl)) AlbumUtil.drr.add(mPhotoUrl!!);
                } catch (e: java.lang.Exception) {
                    DebugUtil.printException(e);
                }
            }
            if (requestCode == 6) {
                // Removes the video from the post and shows the photo grid again. The video file
                // itself is not deleted here.
                videoUrl = null;
                viewDataBinding.gvUploadPhoto.visibility = View.VISIBLE;
                viewDataBinding.ivAddVideo.visibility = View.GONE;
            }
            if (requestCode == 3) {
                // A recorder result must carry data, because of the !!. A non-empty path hides the
                // photo grid and shows the video's thumbnail.
                videoUrl = data!!.getStringExtra("path");
                if (StringUtil.isNotNullAndEmpty(videoUrl)) {
                    viewDataBinding.gvUploadPhoto.visibility = View.GONE;
                    viewDataBinding.flVideo.visibility = View.VISIBLE;
                    viewDataBinding.ivAddVideo.visibility = View.VISIBLE;
                    ImageUtil.showLocalVideoImage(
                        videoUrl,
                        viewDataBinding.ivAddVideo
                    );
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            handleCropError(data)
        }
    }

    private fun handleCropResult(result: Intent) {
        // The crop output is a file Uri in cacheDir, so its path is appended directly to
        // AlbumUtil.drr.
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            val path = resultUri.path
            if (path != null) {
                imagePath = path
                if (StringUtil.isNotNullAndEmpty(imagePath)) {
                    AlbumUtil.drr.add(imagePath)
                }
            }
        } else {
            Toast.makeText(
                this@PostBbsActivity,
                "无法获取裁剪图片",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun handleCropError(result: Intent) {
        // Shows UCrop's error message when one is present, otherwise a generic message.
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Toast.makeText(
                this@PostBbsActivity,
                cropError.message,
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(
                this@PostBbsActivity,
                "未知错误",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Crops a local file into a new uuid-named PNG in cacheDir. The initial aspect ratio is 1:1,
     * but free-style cropping lets the user change it. The Uri overload below applies the same
     * options.
     */
    private fun startCropActivity(imagePath: String) {
        uuid = StringUtil.getUUID()
        val file = "$uuid.png"

        val uCrop = UCrop.of(
            Uri.fromFile(File(imagePath)),
            Uri.fromFile(File(cacheDir, file))
        )
        uCrop.withAspectRatio(1F, 1F)
        val options = UCrop.Options()
        options.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.ROTATE, UCropActivity.ALL
        )
        options.setStatusBarColor(
            ActivityCompat.getColor(
                this,
                R.color.translucent
            )
        )
        options.setFreeStyleCropEnabled(true)

        uCrop.withOptions(options)
        uCrop.start(this@PostBbsActivity)
    }

    /**
     * Used for picker results, which come back as a content Uri rather than a file path.
     */
    private fun startCropActivity(dataUri: Uri) {
        uuid = StringUtil.getUUID()
        val file = "$uuid.png"
        val uCrop: UCrop =
            UCrop.of(dataUri, Uri.fromFile(File(cacheDir, file)))
        val options: UCrop.Options = UCrop.Options()
        uCrop.withAspectRatio(1F, 1F)
        options.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.ROTATE, UCropActivity.ALL
        )
        options.setStatusBarColor(
            ActivityCompat.getColor(
                this@PostBbsActivity,
                R.color.translucent
            )
        )
        options.setFreeStyleCropEnabled(true)
        uCrop.withOptions(options)
        uCrop.start(this@PostBbsActivity)
    }

    override fun onResume() {
        // The thumbnails are rebuilt on every resume, so paths added while another screen was open
        // appear here.
        showUpdateGridView()
        super.onResume()
    }


    /**
     * Only incremented and compared on the main thread. Each rebuild captures its own value, and a
     * worker whose value is no longer current discards its drawables. For example, two quick
     * resumes produce 1 and 2; if worker 1 finishes late, it sees 1 != 2 and its result is
     * dropped.
     */
    private var mThumbGeneration = 0

    private fun showUpdateGridView() {
        // The list is cleared here on the main thread. The worker thread then builds one drawable
        // per drr entry into its own list, which is copied in on the main thread only if no newer
        // rebuild has started, and the adapter is told once, via mHandler.
        val generation = ++mThumbGeneration
        if (mDrawableList!!.size > 0) mDrawableList!!.clear()
        // With an empty drr there is no worker thread, so the adapter is told directly and shows
        // the cleared list.
        if (AlbumUtil.drr.size > 0) {
            Thread {
                try {
                    val message = Message()
                    // The worker reads AlbumUtil.drr by index from a background thread.
                    val count = AlbumUtil.drr.size
                    val drawables = ArrayList<Drawable>()
                    for (i in 0 until count) {
                        val bytes =
                            PictureProcessing.compressSmallImage(
                                PictureProcessing.revitionImageSize(
                                    AlbumUtil.drr[i]
                                )
                            )

                        val drawable = ImageUtil.byteToDrawable(bytes)
                        drawables.add(drawable)
                    }
                    // Both the post and message 1 go to the same main looper in that order, so the
                    // list is filled before adapterNotify runs.
                    mHandler.post {
                        if (generation == mThumbGeneration) {
                            mDrawableList!!.clear()
                            mDrawableList!!.addAll(drawables)
                        }
                    }
                    message.what = 1
                    mHandler.sendMessage(message)
                } catch (e: Exception) {
                    DebugUtil.printException(e)
                }
            }.start()
        } else mUploadPhotoAdapter!!.notifyDataSetChanged()
    }

    /**
     * Bound to the main looper. onDestroy removes everything still queued on it.
     */
    private val mHandler: Handler = MyHandler(this)

    /**
     * A nested, non-inner class holding only a weak reference, so queued messages do not keep the
     * activity alive. If the activity is gone, message 1 does nothing.
     */
    private class MyHandler(activity: PostBbsActivity) :
        Handler(Looper.getMainLooper()) {
        private val mActivity: WeakReference<PostBbsActivity> =
            WeakReference<PostBbsActivity>(activity)

        override fun handleMessage(msg: Message) {
            println(msg)
            when (msg.what) {
                1 -> {
                    val act = mActivity.get()
                    act?.adapterNotify();
                }
            }
            super.handleMessage(msg)
        }
    }

    fun adapterNotify() {
        mUploadPhotoAdapter!!.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // A visible emoji panel is hidden and the press is consumed. Otherwise the default back
        // action closes the screen.
        if (mLlExpression!!.visibility == View.VISIBLE) {
            mLlExpression!!.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    @Override
    override fun onDestroy() {
        // Empties the shared drr list so the next post starts without photos. It also deletes the
        // recorded video and drops pending thumbnail callbacks.
        if (AlbumUtil.drr.size > 0) {
            AlbumUtil.drr.clear()
            photoUriList?.clear()
        }
        if (StringUtil.isNotNullAndEmpty(videoUrl)) {
            FileUtil.deleteFile(videoUrl)
            videoUrl = null
        }
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_post_bbs
    }

    /**
     * Dialog type that exitBbsPost passes and onDialogClick checks; both read this same property.
     */
    private var DIALOG_EXIT_BBS_POST = 0
}
