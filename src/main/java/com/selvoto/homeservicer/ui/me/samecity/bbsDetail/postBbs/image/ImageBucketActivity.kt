/*
 * Shows the photo albums returned by AlbumHelper in a grid and lets the user pick one. A tap opens
 * ImageGridActivity for that bucket, passing the isIdentification flag through unchanged. When
 * that screen returns RESULT_OK for request code 0, this screen also finishes with RESULT_OK. The
 * caller therefore gets one result for the two-step pick. The chosen paths are not carried in the
 * Intent; ImageGridActivity stores them in AlbumUtil.drr.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView.OnItemClickListener
import android.widget.GridView
import android.widget.LinearLayout
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.adapter.ImageBucketAdapter
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util.AlbumHelper
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean.ImageBucket
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.view.NavBarView

/**
 * 相簿列表
 */
class ImageBucketActivity : Activity() {

    private var mAlbumHelper: AlbumHelper? = null
    private var adapter: ImageBucketAdapter? = null
    private var gridView: GridView? = null
    private var mLlReturn: LinearLayout? = null

    private var dataList: List<ImageBucket>? = null
    /**
     * Must equal ImageGridActivity.EXTRA_IMAGE_LIST, because that screen reads the bucket back
     * with its own copy of this key.
     */
    private val EXTRA_IMAGE_LIST = "imagelist"

    /**
     * Only forwarded to the grid screen, where it changes the button and toast wording.
     */
    private var isIdentification: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_bucket)
        isIdentification = intent.getBooleanExtra("isIdentification", false)
        mAlbumHelper = AlbumHelper.getHelper()
        // The helper is initialised with this context before initData asks it for the bucket list.
        mAlbumHelper?.init(this)
        // initView must run first because it looks up gridView, which initEvent and initData
        // dereference with !!. Any exception is only logged, leaving an empty screen rather than a
        // crash.
        try {
            initView()
            initEvent()
            initData()
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }
    }

    private fun initView() {
        gridView = this.findViewById(R.id.gridview)
        val view = this.findViewById<NavBarView>(R.id.navbar)
        val baseLayout = findViewById(R.id.baseLayout) as LinearLayout
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        // Adds top padding equal to the status bar height so content sits below it, but only when
        // the reported height is under 100 pixels.
        if (StatusBarUtils.getStatusBarHeight(this) < 100) baseLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        view.setTitle("相册列表", R.color.white)
        view.setBackClickListener{
            finish()
        }
    }

    private fun initEvent() {
        gridView!!.onItemClickListener = OnItemClickListener { _, _, position, _ ->
            try {
                // An empty or null list ends here; a null list throws and is caught below.
                if (dataList!!.size > 0) {
                    val intent = Intent(this@ImageBucketActivity, ImageGridActivity::class.java)
                    val bucket = dataList!![position]
                    val bundle = Bundle()
                    bundle.putBoolean("isIdentification", isIdentification)
                    bundle.putSerializable(EXTRA_IMAGE_LIST, bucket)
                    intent.putExtras(bundle)
                    // Request code 0 is the only code onActivityResult reacts to.
                    this@ImageBucketActivity.startActivityForResult(intent, 0)
                }
            } catch (e: Exception) {
                DebugUtil.printException(e)
            }
        }
    }

    private fun initData() {
        // A null helper leaves dataList null, and the adapter is then built with null.
        dataList = mAlbumHelper?.getImagesBucketList(true)
        adapter = ImageBucketAdapter(this@ImageBucketActivity, dataList)
        gridView!!.adapter = adapter
    }

    /**
     * Any result other than RESULT_OK with request code 0, such as the user backing out, keeps
     * this list open so another album can be chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //结果码
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == 0) {
                    try {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    } catch (e: Exception) {
                        DebugUtil.printException(e)
                    }
                }
            }
        }
    }

}
