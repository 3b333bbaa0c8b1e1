/*
 * Shrinks images from files into Bitmaps or JPEG bytes. Decoding takes two passes: a bounds-only
 * decode reads the size, then an inSampleSize is chosen, and a second decode loads the reduced
 * bitmap. The sample size comes either from screen size in calcScaleRatio or from powers of two
 * that fit 1000 pixels in revitionImageSize. JPEG output is then re-encoded at falling quality
 * until it fits a KB limit, and compress and revitionImageToFile pass the bytes with a File for
 * the source path to FileUtil.byte2File. Screen dimensions come from MyApplication.mInstance, so
 * the application must be initialised before sampling.
 */
package com.selvoto.homeservicer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.selvoto.homeservicer.MyApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class PictureProcessing {
    //目标大小kb
    public static final int TARGET_SIZE = 120;
    /**
     * 15 KB, the same limit that compressSmallImage checks.
     */
    public static final int SMALL_AIZE =15;

    public static File compress(File srcFile) throws IOException {
        //小于120k则不压缩
        if (srcFile.length() / 1024 <= 120) {
            // Returns the same File object, so nothing is written for small files; 123,000 bytes
            // is 120 by integer KB and lands here.
            return srcFile;
        }


        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, so the full image is not loaded in this pass.
        options.inJustDecodeBounds = true;
        DebugUtil.printInfo("srcFile length:" + srcFile.length());

        BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        DebugUtil.printInfo("原图 width:" + bitmapWidth + "---" + "bitmap height" + bitmapHeight);

        //根据原图尺寸计算采样比例
        options.inSampleSize = calcScaleRatio(bitmapWidth, bitmapHeight);
        DebugUtil.printInfo("缩放比例 :" + options.inSampleSize);

        // Must be cleared before the real decode, or decodeFile would again return no bitmap.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        DebugUtil.printInfo("缩放bitmap width:" + bitmap.getWidth() + "---" + "缩放bitmap height" + bitmap.getHeight());

        // The sampled bitmap is re-encoded as JPEG under 120 KB, so the output is JPEG whatever
        // the source format was.
        byte[] bytes = compressQualityImage(bitmap);
        return FileUtil.byte2File(bytes, srcFile);
    }

    /***
     * 图片的缩放方法，宽高缩到1000以内
     */
    public static Bitmap revitionImageSize(String srcPath) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(
                new File(srcPath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int i = 0;
        while (true) {
            // Finds the smallest shift i at which both sides fit in 1000 pixels; for 4032 by 3024,
            // i is 3 because 1008 still exceeds 1000 at i = 2, giving inSampleSize 8.
            if ((options.outWidth >> i <= 1000 && (options.outHeight >> i <= 1000))) {
                break;
            }
            i += 1;
        }
        // A second stream is opened because the first was consumed by the bounds decode and
        // closed.
        BufferedInputStream in1 = new BufferedInputStream(new FileInputStream(
                new File(srcPath)));
        options.inSampleSize = (int) Math.pow(2.0D, i);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(in1, null, options);
        in1.close();
        return bitmap;
    }

    /**
     * 图片质量的尺寸方法
     */
    public static byte[] revitionImage(String path) throws IOException {
        return ImageUtil.Bitmap2Bytes(revitionImageSize(path));
    }

    public static byte[] revitionImageFixDegree(String path) throws IOException {
        // The EXIF angle is read from the file path, not from the bitmap, and rotateBitmap
        // recycles the sampled bitmap once a rotated copy exists.
        return ImageUtil.Bitmap2Bytes(rotateBitmap(revitionImageSize(path), readPictureDegree(path)));
    }

    public static File revitionImageToFile(String path) throws IOException {
        return FileUtil.byte2File(revitionImage(path), new File(path));
    }

    /**
     * 计算压缩比例
     *
     * @param bitmapWidth  原图宽度
     * @param bitmapHeight 原图高度
     * @return 压缩比例
     */
    public static int calcScaleRatio(int bitmapWidth, int bitmapHeight) {
        // Height comes from ScreenUtils while width comes from display metrics, both for the
        // application context.
        int screenHeight = ScreenUtils.INSTANCE.getScreenHeight(MyApplication.mInstance);
        int screenWidth = MyApplication.mInstance.getResources().getDisplayMetrics().widthPixels;
        int scaleRatio = 1;

        // Only the longer side is compared with the matching screen side. A square image, or one
        // whose longer side fits the screen, keeps ratio 1. For example, 4000 by 3000 on a
        // 1080-pixel-wide screen gives 4000 / 1080 = 3.
        if (bitmapWidth > bitmapHeight && bitmapWidth > screenWidth) {
            scaleRatio = bitmapWidth / screenWidth;
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > screenHeight) {
            scaleRatio = bitmapHeight / screenHeight;
        }

        // Keeps the sample size at least 1 whatever the integer division produced.
        if (scaleRatio <= 0) {
            scaleRatio = 1;
        }
        return scaleRatio;
    }

    /**
     * 质量压缩到120kb以内
     */
    private static byte[] compressQualityImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality 100 is tried first, then 90, 80 and so on down to 0, stopping at the first output
        // of at most 120 KB by integer KB.
        int options = 90;
        // If even quality 0 is over the limit, the loop ends with options at -10 and the quality 0
        // bytes are returned.
        while (baos.toByteArray().length / 1024 > 120 && options >= 0) { //循环判断如果压缩后图片是否大于120kb,大于继续压缩
            baos.reset(); //重置baos即清空baos
            DebugUtil.printInfo("压缩质量:" + options);
            //这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
        }

        return baos.toByteArray();
    }

    public static byte[] compressSmallImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // The condition has no lower bound; the break below ends the loop instead, so the lowest
        // quality tried is 10: after encoding at 10, options becomes 0 and the loop stops.
        while (baos.toByteArray().length / 1024 > 15) { //循环判断如果压缩后图片是否大于15kb,大于继续压缩
            baos.reset(); //重置baos即清空baos
            DebugUtil.printInfo("压缩质量:" + options);
            //这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
            if(options <= 0) {
                break;
            }
        }

        return baos.toByteArray();
    }

    /**
     * Returns a Bitmap rather than a file. Files up to 120 KB are decoded at full size, larger
     * ones are sampled by calcScaleRatio as in compress, and no JPEG step follows.
     */
    public static Bitmap scalePicture(File picFile) throws IOException {

        DebugUtil.printInfo("原始文件大小：" + picFile.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        //小于120k则不压缩
        if (picFile.length() / 1024 <= 120) {
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(picFile.getAbsolutePath(), options);
        }

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picFile.getAbsolutePath(), options);

        //根据原图尺寸计算采样比例
        options.inSampleSize = calcScaleRatio(options.outWidth, options.outHeight);
        DebugUtil.printInfo("压缩比例：" + options.inSampleSize);

        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(picFile.getAbsolutePath(), options);
        DebugUtil.printInfo("压缩后 width:" + bitmap.getWidth() + "---" + "bitmap height" + bitmap.getHeight());
        return bitmap;
    }

    /**
     * 读取图片旋转角度
     */
    public static int readPictureDegree(String picturePath) {
        int degree = 0;
        try {

            ExifInterface exifInterface = new ExifInterface(picturePath);
            // A missing orientation tag reads as ORIENTATION_NORMAL, and flip or transpose values
            // fall to default, so only the three pure rotations give a nonzero angle; an
            // IOException also leaves 0.
            int orientation  = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch(orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degress) {

        // Zero degrees or a null bitmap returns the argument itself, without recycling it.
        if (degress == 0 || bitmap == null) {
            return bitmap;
        }

        Matrix m = new Matrix();
        // Rotates about the centre with filtering; for 90 or 270 degrees the new bitmap has width
        // and height swapped.
        m.setRotate(degress, bitmap.getWidth() / 2,
                bitmap.getHeight() / 2);
        Bitmap newBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);
        // The source is recycled after copying, so callers must stop using the bitmap they passed
        // in.
        if (bitmap != null) {
            bitmap.recycle();
        }

        return newBmp;
    }

    /**
     * 设置压缩质量
     */
    public enum Quality {
        /**
         * Ratios are JPEG quality percentages, from 100 down to 10.
         */
        ORIGINAL(100), HIGH(90), LESS_HIGH(75), MEDIUM(50), LESS_MEDIUM(
                30), LOW(10);
        private int ratio;

        Quality(int ratio) {
            this.ratio = ratio;
        }

        public int getRatio() {
            return ratio;
        }
    }

    /**
     * 设置压缩到的尺寸
     */
    public enum Resolution {

        NORMAL(480, 800), LARGE(800, 1280), LDPI(320, 480);

        private int height;
        private int width;

        /**
         * Arguments are width first, then height, so NORMAL is 480 wide and 800 high.
         */
        Resolution(int width, int height) {
            this.height = height;
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
