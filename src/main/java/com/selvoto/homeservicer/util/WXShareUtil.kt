/*
 * Builds share requests for the WeChat SDK and hands them to IWXAPI.sendReq. Each public send
 * method fills a media object (text, image, webpage, music or mini program) and wraps it in a
 * WXMediaMessage. It then builds a SendMessageToWX.Req with a transaction tag from
 * buildTransaction and the chosen scene. Shares that need an image from a URL, and the
 * mini-program share, first create a MyHandler on the calling thread's Looper. A worker thread
 * then posts the bitmap to that handler, whose handleMessage finishes the message and sends it on
 * the caller's thread.
 */
package com.selvoto.homeservicer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.bumptech.glide.Glide
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File
import java.lang.ref.WeakReference

object WXShareUtil {

    /**
     * Holds the MyHandler of the most recent URL or mini-program share. Each share creates its own
     * handler, and the worker thread posts to its local reference rather than to this field.
     */
    private var handler: MyHandler? = null
    /**
     * Evaluated once, when the object is first accessed. It is null when getExternalFilesDir
     * returns null, for example when external storage is not available.
     */
    private val SDCARD_ROOT =
        MyApplication.mInstance.getExternalFilesDir(null)?.absolutePath
    /**
     * Side length in pixels of the square thumbnails. A 600x400 source becomes 150x150, so the
     * aspect ratio is not kept.
     */
    const val THUMB_SIZE = 150


    /**
     * 分享文字内容到微信
     *
     * @param api
     * @param mTargetScene 分享到朋友圈: WXSceneTimeline  分享给朋友: WXSceneSession
     */
    fun sendTextToWX(api: IWXAPI, text: String, description: String, mTargetScene: Int) {

        // 初始化 WXTextObject 对象
        val textObj = WXTextObject()
        textObj.text = text
        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = description
        // 构造一个 Req
        val req = SendMessageToWX.Req()
        // The transaction here is the bare millisecond time, with no type prefix, unlike the other
        // send methods that go through buildTransaction.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = mTargetScene
        // 调用 api 接口发送数据到微信
        api.sendReq(req)


    }

    /**
     * 通过 resourceId 发送 img
     *
     * @param mTargetScene 后续判断依靠
     */
    fun sendImageResourceToWX(context: Context, api: IWXAPI, mTargetScene: Int, resourceId: Int) {

        val bmp = BitmapFactory.decodeResource(context.resources, resourceId)
        val imgObj = WXImageObject(bmp)


        // The thumbnail is scaled from bmp before bmp is recycled on the next line, because
        // createScaledBitmap reads its pixels.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        // Recycled only after both WXImageObject and the thumbnail have been built from it.
        bmp.recycle()

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.message = msg

        req.transaction = buildTransaction("img")
        req.scene = mTargetScene
        api.sendReq(req)
    }


    /**
     * 通过 bitmap 发送 img
     *
     * @param mTargetScene 分享到朋友圈: WXSceneTimeline  分享给朋友: WXSceneSession
     */
    fun sendImageBitmapToWX(
        context: Context,
        api: IWXAPI,
        mTargetScene: Int,
        bmp: Bitmap
    ) {
        // 初始化一个 WXImageObject 对象
        val imgObj = WXImageObject(bmp)
        // 设置缩略图
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        // Unlike the resource variant, the caller's bitmap is not recycled here, so the caller
        // still owns it.
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)


        val req = SendMessageToWX.Req()
        req.message = msg


        req.transaction = buildTransaction("img")
        req.scene = mTargetScene
        api.sendReq(req)
    }

    /**
     * 通过 imgUrl 加载 img 后发送到微信
     *
     * @param mTargetScene
     * 分享到朋友圈: WXSceneTimeline
     * 分享给朋友: WXSceneSession
     */
    fun sendImageUrlToWX(
        context: Context,
        api: IWXAPI,
        mTargetScene: Int,
        imageUrl: String
    ) {
        val mXMediaMessage = WXMediaMessage()
        // MyHandler binds to Looper.myLooper() of the current thread, so this must be called on a
        // thread with a Looper, such as the main thread, or the !! throws. The image is then sent
        // on that thread.
        val shareHandler = MyHandler(context, api, mXMediaMessage, mTargetScene)
        handler = shareHandler
        try {
            // Glide's submit().get() blocks until the image is loaded, so the load runs on a
            // separate thread; a new unnamed thread is started for each call.
            object : Thread() {
                override fun run() {
                    super.run()
                    try {
                        val bitmap = Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                            .get()
                        // The worker thread uses the MyHandler created for this share, so a
                        // later share cannot take over its message and scene.
                        val message = shareHandler.obtainMessage()
                        message.obj = bitmap
                        // what = 2 selects the image branch of MyHandler.handleMessage, which sets
                        // a WXImageObject and a 150x150 thumbnail.
                        message.what = 2
                        shareHandler.sendMessage(message)
                    } catch (e: Exception) {
                        // A failed load is only printed, so no request is sent and the caller is
                        // not told.
                        e.printStackTrace()
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送sdcard上的图片到微信
     *
     */
    private fun sendSDcardImageToWX(
        context: Context,
        api: IWXAPI,
        mTargetScene: Int,
        path: String

    ) {
        val file = File(path)
        // If the path does not exist, a long toast shows the tip text followed by the path, and
        // nothing is sent.
        if (!file.exists()) {
            val tip = context.getString(R.string.send_img_file_not_exist)
            Toast.makeText(
                context,
                "$tip path = $path",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // 初始化一个 WXImageObject 对象
        val imgObj = WXImageObject()
        // 设置图片的路径
        imgObj.setImagePath(path)
        // 用 WXImageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        // 设置缩略图
        val bmp = BitmapFactory.decodeFile(path)
        // Scaled to a fixed THUMB_SIZE square before the full bitmap is recycled, just like the
        // resource-based senders.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)
        // 构造一个 Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = mTargetScene
        // 调用 api 接口发送数据到微信
        api.sendReq(req)
    }


    /**
     * 分享网页到微信
     *
     * @param mTargetScene 分享到朋友圈: WXSceneTimeline  分享给朋友: WXSceneSession
     */
    fun sendWebpageToWX(
        context: Context,
        api: IWXAPI, webpageUrl: String,
        title: String,
        description: String,
        mTargetScene: Int,
        resourceId: Int
    ) {
        // 初始化一个 WXWebpageObject 对象
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webpageUrl
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description

        // 用 resourceId 对应的图片生成缩略图
        val bmp = BitmapFactory.decodeResource(context.resources, resourceId)
        // The thumbnail comes from the local resource, not from the webpage, and the decoded
        // bitmap is recycled once it has been scaled.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)


        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = mTargetScene
        api.sendReq(req)
    }

    /**
     * 分享音乐到微信
     *
     * @param mTargetScene 分享到朋友圈: WXSceneTimeline  分享给朋友: WXSceneSession
     */
    fun sendMusicToWX(
        context: Context,
        api: IWXAPI, musicUrl: String,
        title: String,
        description: String,
        mTargetScene: Int,
        resourceId: Int
    ) {
        // 初始化一个 WXMusicObject
        val webpage = WXMusicObject()
        // The object is named webpage but holds a WXMusicObject; only musicUrl is set on it.
        webpage.musicUrl = musicUrl
        // 用 WXMusicObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        // 用 resourceId 对应的图片生成缩略图
        val bmp = BitmapFactory.decodeResource(context.resources, resourceId)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("music")
        req.message = msg
        req.scene = mTargetScene
        api.sendReq(req)
    }

    /**
     * 分享小程序到微信好友，封面图通过 imageUrl 加载
     */
    fun sendMiniProgramToWX(
        context: Context,
        api: IWXAPI,
        webpageUrl: String,
        userName: String,
        path: String? = "/pages/index/index",
        withShareTicket: Boolean,
        miniprogramType: Int,
        title: String,
        description: String,
        imageUrl: String
    ) {
        // 初始化一个WXMiniProgramObject对象

        val miniProgramObject = WXMiniProgramObject()
        miniProgramObject.webpageUrl = webpageUrl
        // 兼容低版本的网页链接
        miniProgramObject.userName = userName
        // 小程序原始id
        miniProgramObject.path = path
        miniProgramObject.withShareTicket = withShareTicket
        miniProgramObject.miniprogramType = miniprogramType

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(miniProgramObject)
        msg.title = title
        msg.description = description
        // The scene is always WXSceneSession here, so this mini-program share has no timeline
        // option.
        val shareHandler = MyHandler(context, api, msg, SendMessageToWX.Req.WXSceneSession)
        handler = shareHandler
        try {
            object : Thread() {
                override fun run() {
                    super.run()
                    try { //从网络获取图片
                        val bitmap = Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                            .get()
                        val message = shareHandler.obtainMessage()
                        message.obj = bitmap
                        // what = 1 selects the mini-program branch, which uses the fetched bitmap
                        // at its full size as the thumbnail.
                        message.what = 1
                        shareHandler.sendMessage(message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 分享小程序到微信好友，封面图使用传入的 bitmap
     */
    fun sendImageMiniProgramToWX(
        context: Context,
        api: IWXAPI,
        webpageUrl: String,
        userName: String,
        path: String? = "/pages/index/index",
        withShareTicket: Boolean,
        miniprogramType: Int,
        title: String,
        description: String,
        bitmap: Bitmap
    ) {
        // 初始化一个WXMiniProgramObject对象
        val miniProgramObject = WXMiniProgramObject()
        miniProgramObject.webpageUrl = webpageUrl
        // 兼容低版本的网页链接
        miniProgramObject.userName = userName
        // 小程序原始id
        miniProgramObject.path = path
        miniProgramObject.withShareTicket = withShareTicket
        miniProgramObject.miniprogramType = miniprogramType

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(miniProgramObject)
        msg.title = title
        msg.description = description
        // As with the URL variant, this binds to the calling thread's Looper, so the request is
        // sent on that thread.
        val shareHandler = MyHandler(context, api, msg, SendMessageToWX.Req.WXSceneSession)
        handler = shareHandler

        try {
            object : Thread() {
                override fun run() {
                    super.run()
                    try {
                        // The bitmap is already in hand, but it still goes through the handler,
                        // which recycles it after sending. The caller must not use the bitmap
                        // after this call.
                        val message = shareHandler.obtainMessage()
                        message.obj = bitmap
                        message.what = 1
                        shareHandler.sendMessage(message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 通过 transaction 来区分 req
    private fun buildTransaction(type: String?): String {
        // Prefixes the current time in milliseconds with the type, so "img" at time 12345 gives
        // "img12345". A null type gives just "12345".
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * Finishes a share on the Looper thread of whoever constructed it. It keeps its own api,
     * message and scene, so two shares in flight do not overwrite each other's data.
     */
    class MyHandler internal constructor(
        context: Context,
        private var api: IWXAPI,
        private var mXMediaMessage: WXMediaMessage,
        private var mTargetScene: Int
    ) : Handler(
        Looper.myLooper()!!
    ) {
        /**
         * Holds the context weakly so that a pending handler does not keep it from being
         * collected.
         */
        private val wxEntryActivityWeakReference: WeakReference<Context>

        override fun handleMessage(msg: Message) {
            // Only 1 (mini-program thumbnail) and 2 (image from URL) are acted on; any other code
            // is ignored.
            when (msg.what) {
                1 -> {
                    try {
                        val bitmap = msg.obj as Bitmap
                        // Scaled to the bitmap's own width and height, so the mini-program
                        // thumbnail keeps the full size of the fetched image, not THUMB_SIZE.
                        val thumbBmp = Bitmap.createScaledBitmap(bitmap, bitmap.width,
                            bitmap.height, true)
                        mXMediaMessage.thumbData =
                            ImageUtil.bmpToByteArray(thumbBmp, true)
                        val req = SendMessageToWX.Req()
                        req.transaction = buildTransaction("miniProgram")
                        req.message = mXMediaMessage
                        req.scene = mTargetScene
                        api.sendReq(req)
                        // The source bitmap is recycled after sendReq, which is why callers of
                        // sendImageMiniProgramToWX lose their bitmap.
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                    } catch (e: Throwable) {
                        // Any failure, including a wrong obj type, is logged through DebugUtil,
                        // and nothing is sent.
                        DebugUtil.printException(e)
                    }
                }
                2 -> {
                    try {
                        val bitmap = msg.obj as Bitmap
                        val imgObj = WXImageObject(bitmap)
                        val thumbBmp = Bitmap.createScaledBitmap(bitmap,
                            THUMB_SIZE, THUMB_SIZE, true)

                        // This fills the empty WXMediaMessage created in sendImageUrlToWX, which
                        // had no media object until now.
                        mXMediaMessage.mediaObject = imgObj
                        mXMediaMessage.thumbData =
                            ImageUtil.bmpToByteArray(thumbBmp, true)

                        val req = SendMessageToWX.Req()
                        req.transaction = buildTransaction("img")
                        req.message = mXMediaMessage
                        req.scene = mTargetScene
                        api.sendReq(req)
                        // The guard avoids a second recycle if the bitmap was already recycled.
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                    } catch (e: Throwable) {
                        DebugUtil.printException(e)
                    }
                }
                else -> {}
            }
        }

        init {
            // The weak reference is created at construction time, after the Handler superclass has
            // been bound to the current Looper.
            wxEntryActivityWeakReference = WeakReference(context)
        }
    }
}
