/*
 * Shows the images of one bucket received through the intent and lets the user select them with
 * ImageGridAdapter. The adapter reports the selected count through TextCallback, which rewrites
 * the confirm button's label. At the limit, the adapter can post message 0 to MyHandler, which
 * shows a toast. On confirm, the values in the adapter's map are appended to the shared
 * AlbumUtil.drr up to the cap of nine minus size, and the activity returns RESULT_OK. The handler
 * holds the activity only weakly, and its queue is cleared in onDestroy.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.image

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.adapter.ImageGridAdapter
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util.AlbumUtil
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean.ImageBucket
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean.ImageItem
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.NavBarView
import java.lang.ref.WeakReference

/**
 * 指定相册的图片
 */
class ImageGridActivity : Activity(), View.OnClickListener {

    private var mBtnSureChoice: Button? = null
    /**
     * Handed to the adapter in initView, so it must exist before then.
     */
    private val mHandler = MyHandler(this)
    private var adapter: ImageGridAdapter? = null
    private var gridView: GridView? = null
    private var mLlReturn: LinearLayout? = null
    /**
     * The shown code only ever sets this to 0, so the cap on confirm is nine.
     */
    private var size: Int = 0 //已经选中的图片的个数

    private var mImageBucket: ImageBucket? = null
    private var dataList: List<ImageItem>? = null
    private var isIdentification: Boolean = false

    companion object {
        const val EXTRA_IMAGE_LIST = "imagelist"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_grid)
        isIdentification = intent.getBooleanExtra("isIdentification", false)
        // The caller must supply a bucket under this key. The cast runs outside the try block, so
        // a missing extra is not caught.
        mImageBucket = intent.getSerializableExtra(EXTRA_IMAGE_LIST) as ImageBucket
        val mTitle = mImageBucket?.bucketName

        val view = this.findViewById<NavBarView>(R.id.navbar)
        val baseLayout = findViewById(R.id.baseLayout) as LinearLayout
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        if (StatusBarUtils.getStatusBarHeight(this) < 100) baseLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        view.setTitle(mTitle!!, R.color.white)
        view.setBackClickListener{
            finish()
        }
        size = 0

        // Assigned before initView, because the adapter is built from this list there.
        dataList = mImageBucket?.imageList
        try {
            initView()
            initEvent()
            initData()
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }
    }

    override fun onDestroy() {
        // Drops pending toast messages so none are handled after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initView() {
        mBtnSureChoice = findViewById(R.id.btn_sure_choice) as Button
        gridView = findViewById(R.id.gridview) as GridView
        gridView!!.selector = ColorDrawable(Color.TRANSPARENT)
        adapter = ImageGridAdapter(this@ImageGridActivity, dataList, mHandler, size)
        // Counts paths already stored in drr by earlier picks. For example, with 3 stored and size
        // 0, the label reads "已选3/9张相片".
        val countSize = AlbumUtil.drr.size + size
        if (countSize > 0) {
            if (size > 0) {
                mBtnSureChoice!!.text = "已有" + countSize + "张相片,还可上传" + (9 - size) + "张相片"
            } else {
                mBtnSureChoice!!.text = "已选" + countSize + "/9张相片"
            }
        } else {
            mBtnSureChoice!!.text = "请选择相片"
        }
    }

    //初始化事件
    private fun initEvent() {
        if (adapter != null) {
            adapter!!.setTextCallback(object : ImageGridAdapter.TextCallback {
                override fun onListen(count: Int) {
                    // The total combines the new selections with earlier picks. For example, with
                    // isIdentification set, count 2, drr holding 3 and size 0, i is 5 and num is
                    // 4, giving "还可上传4张相片". At i = 9, num is 0 and the label switches to
                    // "点击上传9张相片".
                    val i = count + AlbumUtil.drr.size
                    if (i > 0) {
                        if (isIdentification) {
                            val num = 9 - i - this@ImageGridActivity.size
                            if (num == 0) {
                                mBtnSureChoice!!.text = "点击上传" + i + "张相片"
                            } else {
                                mBtnSureChoice!!.text = "还可上传" + num + "张相片"
                            }
                        } else {
                            mBtnSureChoice!!.text = "已选" + i + "/9张相片"
                        }
                    } else {
                        mBtnSureChoice!!.text = "请选择相片"
                    }
                }
            })
        }

        mBtnSureChoice!!.setOnClickListener(this)

        // A cell tap only redraws the grid.
        gridView!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initData() {

        gridView!!.adapter = adapter
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_sure_choice -> {
                val list = ArrayList<String>()
                // With no values in the adapter's map, the user is told to pick photos and the
                // screen stays open.
                val isShowToast = adapter?.map?.size == 0
                if (isShowToast) {
                    ToastUtils.showToast(MyApplication.mInstance, "请选择相片")
                    return
                } else {
                    for (key in adapter?.map?.values!!) {
                        list.add(key)
                    }
                    //还可选择的图片数
                    val num = 9 - size
                    var i = 0
                    while (i < list.size) {
                        //未超过可选数量时加入
                        if (AlbumUtil.drr.size < num)
                            AlbumUtil.drr.add(list[i])
                        i++
                    }
                    // An empty Intent is enough because the result lives in AlbumUtil.drr;
                    // ImageBucketActivity then finishes too.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }

    /**
     * 用户提醒 Handler
     */
    private class MyHandler(activity: ImageGridActivity) : Handler(Looper.getMainLooper()) {
        /**
         * Weak so that a queued message does not keep a finished activity in memory.
         */
        private var mActivity: WeakReference<ImageGridActivity>? = null

        init {
            mActivity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // If the activity has already been collected, get() returns null and the general
                // wording is shown.
                0 -> {
                    val activity = mActivity!!.get()
                    if (activity != null && activity.isIdentification) {
                        ToastUtils.showToast(MyApplication.mInstance, "最多只能有9张相片")
                    } else {
                        ToastUtils.showToast(MyApplication.mInstance, "最多只能选择9张相片")
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

}
