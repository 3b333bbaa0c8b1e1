/*
 * Full-screen image browser that reads a start position, a list of image addresses and a
 * "showLocalPic" flag from the intent, then fills a ViewPager with ImageBrowserAdapter pages. With
 * two or more images the adapter reports Int.MAX_VALUE pages and maps each page to an image by
 * position modulo the list size, so the pager wraps around. The activity starts mPosition at an
 * offset of mTotal * 1000 so the user can also swipe backwards. onPageSelected keeps mPosition and
 * the "n/total" label in step. When showLocalPic is set, a confirmed delete removes the current
 * image from url and AlbumUtil.drr and rebuilds the adapter.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.databinding.ActivityImagePreviewBinding
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util.AlbumUtil
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.CommoneDialog
import com.selvoto.homeservicer.view.photoview.PhotoView
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

/**
 *查看大图
 */
@AndroidEntryPoint
class ImagePreviewActivity :
    Hilt_ImagePreviewActivity<ImagePreviewViewModel, ActivityImagePreviewBinding>(),
    ViewPager.OnPageChangeListener {

    /**
     * Intent extra key for the ArrayList<String> of image addresses read in initData.
     */
    val IMAGE_URL_KEY = "imageUrl"

    /**
     * 当前所处页面位置的传参键
     */
    val IMAGE_POSITION_KEY = "position"

    /**
     * 当前所处页面位置
     */
    private var mPosition = 0

    /**
     * 系列图片的地址
     */
    private var url: ArrayList<String>? = null

    /**
     *系列图片的总数
     */
    private var mTotal = 0

    /**
     * A new instance is built after each deletion, because the adapter keeps the list it was
     * constructed with.
     */
    private var mAdapter: ImageBrowserAdapter? = null

    /**
     * 系列图片的view
     */
    private val views: List<View> = ArrayList<View>()

    /**
     * 系列图片的原图地址
     */
    private var imageurlList: ArrayList<String>? = null
    /**
     * Read from the "showLocalPic" extra; when true the nav bar shows a delete button that edits
     * the shared album list.
     */
    private var showLocalPic = false

    override fun initData(savedInstanceState: Bundle?) {
        try {
            viewDataBinding.navbar.setTitle("查看图片", R.color.white)
            viewDataBinding.navbar.setBackIvShow()
            viewDataBinding.navbar.setBackClickListener {
                finish()
            }
            viewDataBinding.navbar.setBackIvShow()
            AppManager.getAppManager().addActivity(this as Activity)
            StatusBarUtils.setStatusBarColor(this as Activity?, R.color.white)
            StatusBarUtils.setStatusTextColor(true, this as Activity?)
            // Top padding equal to the status bar height is applied only when the reported height
            // is below 100.
            if (StatusBarUtils.getStatusBarHeight(this as Context) < 100) {
                viewDataBinding.container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
            }
            // A missing position defaults to 0 and a missing flag defaults to false. A missing URL
            // list makes url!! throw, which the outer Throwable catch only logs.
            mPosition = intent.getIntExtra(IMAGE_POSITION_KEY, 0)
            url = intent.getStringArrayListExtra(IMAGE_URL_KEY)
            showLocalPic = intent.getBooleanExtra("showLocalPic", false)
            // mTotal must be set before initData(), which uses it for the wrap offset and the page
            // label.
            mTotal = url!!.size
            initData()
            if (showLocalPic) {
                viewDataBinding.navbar.setPhoneCall(R.drawable.delete)
                viewDataBinding.navbar.setBackIvShow()
                viewDataBinding.navbar.setCallClickListener {
                    val dialog = CommoneDialog()
                    dialog.setConfirmClickListener {
                        try {
                            // Turns the virtual pager position into a list index; for example,
                            // mTotal 3 and mPosition 3002 give index 2.
                            val i: Int = mPosition % mTotal
                            // Deleting the only remaining picture clears all of AlbumUtil.drr and
                            // closes the screen rather than leave an empty pager.
                            if (url!!.size == 1) {
                                AlbumUtil.drr.clear()
                                finish()
                            } else {
                                // The same index is removed from AlbumUtil.drr and url, so the two
                                // lists are expected to match index for index.
                                AlbumUtil.drr.removeAt(i)
                                url!!.removeAt(i)
                                mTotal = url!!.size
                                // The offset is recomputed with the new count; for example,
                                // mPosition 3002 and a new mTotal of 2 give 5002, which shows
                                // index 0 and the label "1/2".
                                mPosition += mTotal * 1000
                                viewDataBinding.imagebrowserPtvPage.text =
                                    ((mPosition % mTotal) + 1).toString() + "/" + mTotal
                                // The new adapter is built from url, not imageurlList, so the
                                // "small" to "original" rewrite is not applied after a deletion.
                                mAdapter = ImageBrowserAdapter(this, url)
                                viewDataBinding.imagebrowserSvpPager.adapter = mAdapter
                                viewDataBinding.imagebrowserSvpPager.setCurrentItem(mPosition, false)
                            }
                            // Reached only when the deletion succeeded; after an exception the
                            // dialog stays open.
                            dialog.dismiss()
                        } catch (e: java.lang.Exception) {
                            DebugUtil.printException(e)
                        }
                    }
                    val bundle = Bundle()
                    bundle.putString("content", "要删除这张照片吗？")
                    bundle.putBoolean("isShowCancel", true)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "CommoneDialog")
                }
            }
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }

    }


    private fun initData() {
        // Clamps only when mPosition is greater than mTotal; a position equal to mTotal stays and
        // wraps through the modulo. For example, 3 with mTotal 3 becomes 3003, which shows index
        // 0.
        if (mPosition > mTotal) mPosition = mTotal - 1
        imageurlList = ArrayList()
        for (i in url!!.indices) {
            var x = url?.get(i).toString()
            // Replaces "small" in the address with "original" so that the preview loads the
            // full-size picture.
            if (x.contains("small")) {
                x = StringUtil.replace(x, "small", "original")
            }
            if (x != null) {
                imageurlList?.add(x)
            }
        }
        // With several images, the pager starts deep inside its virtual range; for example, mTotal
        // 4 and mPosition 1 give 4001 and the label "2/4". A single image needs no offset, and
        // this code does not set its label.
        if (mTotal > 1) {
            mPosition += mTotal * 1000
            viewDataBinding.imagebrowserPtvPage.text = (mPosition % mTotal + 1).toString() + "/" + mTotal
            mAdapter = ImageBrowserAdapter(this, imageurlList!!)
            viewDataBinding.imagebrowserSvpPager.adapter = mAdapter
            viewDataBinding.imagebrowserSvpPager.setCurrentItem(mPosition, false)
        } else {
            mAdapter = ImageBrowserAdapter(this, imageurlList!!)
            viewDataBinding.imagebrowserSvpPager.adapter = mAdapter
        }
        // Registered after setCurrentItem, which is why the first label is set by hand above.
        viewDataBinding.imagebrowserSvpPager.addOnPageChangeListener(this)
    }

    /**
     * Pager adapter that creates one PhotoView per page and loads the image into it with Glide.
     */
    class ImageBrowserAdapter(var context: Context?, photos: List<String>?) :
        PagerAdapter() {
        private var mPhotos: List<String> = ArrayList()
        override fun getCount(): Int {
            // Two or more photos report Int.MAX_VALUE pages so swiping never reaches an end. Zero
            // or one photo reports the real size.
            return if (mPhotos.size > 1) Int.MAX_VALUE else mPhotos.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val imageView = PhotoView(container.context)
            // The modulo maps any virtual page to a real photo.
            val url = mPhotos[position % mPhotos.size]
            try {
                try {
                    // Addresses starting with "http" or "/storage" are loaded as they are. Any
                    // other address is joined to Constants.baseURL with "/".
                    if (url.startsWith("http")) {
                        context?.let {
                            Glide.with(it)
                                .asBitmap()
                                .load(url)
                                .into(imageView)
                        }
                    } else if (url.startsWith("/storage")) {
                        context?.let {
                            Glide.with(it)
                                .asBitmap()
                                .load(url)
                                .into(imageView)
                        }
                    } else {
                        val finalPath: String = Constants.baseURL + "/" + url
                        context?.let {
                            Glide.with(it)
                                .asBitmap()
                                .load(finalPath)
                                .into(imageView)
                        }
                    }
                    // -2 is WRAP_CONTENT for both width and height.
                    container.addView(imageView, -2, -2)
                } catch (e: IOException) {
                    ToastUtils.showToast(
                        MyApplication.mInstance,
                        R.string.chat_image_preview_load_err
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The view itself is the page key, so isViewFromObject compares by identity and
            // destroyItem removes that same view.
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }

        /**
         * A null list leaves mPhotos empty, so getCount returns 0.
         */
        init {
            if (photos != null) {
                mPhotos = photos
            }
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_preview
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * position is the virtual index, so the label uses position % mTotal + 1.
     */
    override fun onPageSelected(position: Int) {
        mPosition = position
        viewDataBinding.imagebrowserPtvPage.text = ((mPosition % mTotal) + 1).toString() + "/" + mTotal
    }

    companion object {
        @JvmStatic
        fun finishyActivity() {
            AppManager.getAppManager().finishActivity(ImagePreviewActivity::class.java)
        }
    }

}
