/*
 * Image helpers for photos, screenshots and sharing: reading the EXIF rotation and rotating to
 * match, cropping to a circle, downsampling and re-encoding a file in place, rendering a view or
 * window into a bitmap, halving bitmaps, and sending a captured screen through a share chooser.
 * getSmallBitmap and calculateInSampleSize work as a pair: the bounds are decoded first, then a
 * sample size is chosen, then the real decode runs. compressImage builds on that pair to overwrite
 * its source file. The other methods stand alone and share no mutable state.
 */
package com.selvoto.homeservicer.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.WebView

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {

    private val PHOTO_FILE_NAME = "PMSManagerPhoto"

    //获取图片旋转角度
    fun getRotateAngle(filePath: String?): Int {
        var angle = 0
        var degree = 0
        try {
            val exifInterface = if (filePath == null) null else ExifInterface(filePath)
            degree = if (exifInterface == null) 0 else exifInterface!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            if (degree == ExifInterface.ORIENTATION_ROTATE_90) {
                angle = 90
            } else if (degree == ExifInterface.ORIENTATION_ROTATE_180) {
                angle = 180
            } else if (degree == ExifInterface.ORIENTATION_ROTATE_270) {
                angle = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return angle
    }

    //设置图片旋转角度
    fun setRotateAngle(angle: Int, bm: Bitmap?): Bitmap? {
        // 旋转图片 动作
        if (bm != null) {
            val m = Matrix()
            m.postRotate(angle.toFloat())

            // 创建新的图片
            return Bitmap.createBitmap(bm, 0, 0, bm!!.getWidth(), bm!!.getHeight(), m, true)
        }
        return bm
    }

    /**
     * 获得圆形图片的方法
     *
     * @param source
     * @return
     */
    fun createCircleImage(source: Bitmap): Bitmap {
        val width = if (source.getWidth() < source.getHeight()) source.getWidth() else source.getHeight()
        val paint = Paint()
        paint.isAntiAlias = true
        val target = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        /**
         * 产生一个同样大小的画布
         */
        val canvas = Canvas(target)
        /**
         * 首先绘制圆形
         */
        canvas.drawCircle((width / 2).toFloat(), (width / 2).toFloat(), (width / 2).toFloat(), paint)
        /**
         * 使用SRC_IN
         */
        paint.xfermode = PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
        /**
         * 绘制图片
         */
        canvas.drawBitmap(source, 0f, 0f, paint)

        return target
    }

    /**
     * 质量压缩方法
     * //这个参数是要转换的bitmap路径
     */
    fun compressImage(filePath: String): String {
        val resultFile = File(filePath)
        val options = 50
        val fileOutputStream: FileOutputStream
        try {
            // Decoded before the delete below, while the file still exists to be read.
            var bitmap = getSmallBitmap(filePath)
            if (!resultFile.exists()) {
                resultFile.getParentFile().mkdirs() // 如果文件不存在，将其父目录全部创建
            } else {
                resultFile.delete() // 否则删除原文件后从创建
            }
            fileOutputStream = FileOutputStream(resultFile)// 创建文件输出流对象
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, fileOutputStream)// 把数据写入文件
            fileOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return filePath
        }

        return resultFile.getPath()
    }


    /**
     * 根据路径获得图片信息并按比例压缩，返回bitmap
     */
    fun getSmallBitmap(filePath: String?): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true // 只读取图片尺寸
        BitmapFactory.decodeFile(filePath, options)

        // 计算缩放比例
        options.inSampleSize = BitmapUtil.calculateInSampleSize(options, 480, 800)

        // 真正解码图片
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 获取压缩的比例
     * BitmapFactory.Option
     *
     * @return
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options
        , reqWidth: Int
        , reqHeight: Int
    ): Int {
        // 源图片的高度和宽度
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Worked example: a 3000x4000 image gives heightRatio round(4000/800)=5 and widthRatio
        // round(3000/480)=round(6.25)=6, so the smaller value, 5, is chosen. An image within
        // 480x800 on both sides keeps 1.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }

    /**
     * 截取当前界面（去掉状态栏）
     */
    fun myShot(activity: Activity): Bitmap {

        // 获取windows中最顶层的view
        val decorView = activity.window.decorView
        decorView.buildDrawingCache()


        // 获取状态栏高度
        val frame = Rect()

        decorView.getWindowVisibleDisplayFrame(frame)

        val statusBarHeight = frame.top

        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        // 获取屏幕宽和高
        val widths = display.width
        val heights = display.height

        decorView.isDrawingCacheEnabled = true

        // 去掉状态栏
        val bitmaphead = Bitmap.createBitmap(decorView.drawingCache, 0, statusBarHeight, widths, heights - statusBarHeight)

        decorView.destroyDrawingCache()

        return bitmaphead
    }

    /**
     * 保存图片到SD卡
     */
    private fun saveToSD(bmp: Bitmap, dirName: String, fileName: String) {
        val storageState = Environment.getExternalStorageState()
        if (storageState == Environment.MEDIA_MOUNTED) {
            val file = File(dirName)
            if (!file.exists()) {
                file.mkdir()
            }

            val imageFile = File(dirName + fileName)

            if (!imageFile.exists()) {

                imageFile.createNewFile()
            }

            try {
                val fileOutputStream = FileOutputStream(imageFile)

                bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

    }


    /**
     * 获取整个活动界面截图 然后压缩
     */
    fun screenShotWholeScreen(activity: Activity, webView: WebView): Bitmap {

        val bmp = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.RGB_565)
        val canvas = Canvas()
        canvas.setBitmap(bmp)
        webView.draw(canvas)

        val dstWidth = bmp.width
        val dstHeight = bmp.height
        // Uses integer halving: a 1081x1921 view targets 540x960, so both scale factors end up
        // slightly below 0.5.
        val newWidth = dstWidth / 2
        val newHeight = dstHeight / 2

        val matrix = Matrix()
        matrix.postScale((newWidth.toFloat() / dstWidth), (newHeight.toFloat() / dstHeight))
        val newBitmap = Bitmap.createBitmap(bmp, 0, 0, dstWidth, dstHeight, matrix, true)
        if (newBitmap.isRecycled()) {
            newBitmap.recycle()
        }

        return newBitmap
    }


    /*** 获取缩略图  */
    fun createBitmapThumbnail(bitMap: Bitmap): Bitmap {
        val width = bitMap.getWidth()
        val height = bitMap.getHeight()
        // 设置想要的大小
        val newWidth = width / 2
        val newHeight = height / 2
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        val newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height,
                matrix, true)
        return newBitMap
    }

    /**
     * Returns an opaque bitmap the size of bitMap with bitMap drawn twice: once at the origin and
     * once at full size from the center. The bottom-right quarter therefore shows the top-left
     * quarter of the image, and the rest of that second copy is clipped.
     */
    fun drawWXMiniBitmap(bitMap: Bitmap): Bitmap {
        /**
         * 产生一个新的画布
         */
        val bitmap = Bitmap.createBitmap(bitMap.getWidth(), bitMap.getHeight(), Bitmap.Config.RGB_565)

        val canvas = Canvas(bitmap)

        val paint = Paint()
        /**
         * 首先绘制原生背景图片
         */
        canvas.drawBitmap(bitMap, 0f, 0f, paint)
        /**
         * 在原生背景图片上，再绘制这张缩略图
         */
        canvas.drawBitmap(bitMap, (bitMap.getWidth() / 2).toFloat(), (bitMap.getHeight() / 2).toFloat(), paint)
        canvas.save()
        canvas.restore()

        return bitmap
    }


    /**
     * @param activity      activity
     * @param activityTitle 分享标题
     * @param msgTitle      分享主题/邮件主题
     * @param msgText       分享内容
     * @param imgPath       未使用
     */
    fun shareMsg(activity: Activity, activityTitle: String?, msgTitle: String?, msgText: String?,
                 imgPath: String?) {
        val view = activity.window.decorView//获取Activity最顶层的view
        val rawBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)//背景不透明
        val canvas = Canvas()
        canvas.setBitmap(rawBitmap)
        view.draw(canvas)
        val bitmaph = rawBitmap
        var imagePath: String? = null
        if (bitmaph != null) {
            try {

                val fileName = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
                imagePath = fileName + "/" + System.currentTimeMillis() + ".png"
                val file = File(imagePath)
                val fos = FileOutputStream(file)
                bitmaph.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
                Log.e("imagePath", imagePath)

                val share = Intent(Intent.ACTION_SEND)
                val f = File(imagePath)
                // The image stream and MIME type are attached only if the file was written. The
                // subject and text extras are always sent.
                if (f != null && f.exists() && f.isFile) {
                    //文件类型为图片
                    share.type = "image/png"
                    val uri = Uri.fromFile(f)
                    //传输图片或者文件 采用流的方式
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                }
                share.putExtra(Intent.EXTRA_SUBJECT, msgTitle)//分享主题  分享到邮箱有用，分享到微信不显示
                share.putExtra(Intent.EXTRA_TEXT, msgText)//分享内容
                share.flags = Intent.FLAG_ACTIVITY_NEW_TASK //一定要加，否则分享无反应
                activity.startActivity(Intent.createChooser(share, activityTitle))//分享标题
            } catch (e: Exception) {
                Log.e("r", e.toString())
            }

        } else {
            Log.e("r", "为空")
        }

    }
}
