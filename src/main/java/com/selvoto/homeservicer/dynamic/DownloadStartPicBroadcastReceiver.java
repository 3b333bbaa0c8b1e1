/*
 * Receives the app's own "download.start.pic" broadcast and downloads the image at the intent's
 * URL into the web image cache on a background thread. It then records the local path in shared
 * preferences under "publicPicPath" or "privatePicPath", deleting the file previously recorded for
 * that slot. Call register before broadcasts can arrive and unRegister to stop them. A boolean
 * flag keeps repeated calls from registering or unregistering twice.
 */
package com.selvoto.homeservicer.dynamic;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.config.BaseCacheConfig;
import com.selvoto.homeservicer.constant.Constants;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.FileUtil;
import com.selvoto.homeservicer.util.SPUtils;
import com.selvoto.homeservicer.util.StringUtil;

public class DownloadStartPicBroadcastReceiver extends AbsBroadcastReceiver {
    public static final String DOWNLOADSTARTPIC = "download.start.pic";
    public static final String DownloadStartPicKey = "pic_url_key";

    public static final int requestCode_public = 1; //请求码 公开动态
    public static final int requestCode_private = requestCode_public + 1; //请求码 私密动态

    public static final long millis = 10 * 1000; //10秒

    /**
     * True while this instance is registered with its context; register and unRegister both check
     * it first.
     */
    private boolean mReceiverTag = false;   //广播接受者标识

    public DownloadStartPicBroadcastReceiver(Context context) {
        super(context);
    }

    public DownloadStartPicBroadcastReceiver() {
        this(MyApplication.mInstance);
    }

    @Override
    public void register() {
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter(DOWNLOADSTARTPIC);
            // From Android 13 (API 33) a flag is passed, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
            DebugUtil.printInfo(this.getClass().getSimpleName() + ".register()");
        }

    }

    @Override
    public void unRegister() {
        if (mReceiverTag) {
            try {
                // The flag is cleared before the call, so it reads unregistered even if
                // unregisterReceiver throws; the exception is only logged, not rethrown.
                mReceiverTag = false;
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {
                    DebugUtil.printException(e);
                } else {
                    DebugUtil.printException(e);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        if (intent.getAction().equals(DOWNLOADSTARTPIC)) {
            // onReceive runs on the main thread, so the network download is moved to a new thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        String url = intent.getStringExtra(DownloadStartPicKey);

                        // fileName keeps the last slash: for "/img/a.jpg", lastSlash is 4 and
                        // fileName is "/a.jpg", so filePath is IMAGECACHE_WEB + "/a.jpg". A null
                        // URL, or one with no slash, throws and ends in the catch below.
                        int lastSlash = url.lastIndexOf("/");
                        String fileName = url.substring(lastSlash, url.length());
                        String filePath = BaseCacheConfig.IMAGECACHE_WEB + fileName;

                        // A relative path gets the base URL prepended; fileName was taken
                        // beforehand, so it is the same either way.
                        if (!url.contains("http") && !url.contains("www"))
                            url = Constants.getBaseURL() + url;

                        FileUtil.downloadFile(url, BaseCacheConfig.IMAGECACHE_WEB, fileName);

                        String dynamicPath = intent.getStringExtra("dynamicPath");
                        // Any other value still downloads the file but records nothing; a null
                        // value throws after the download.
                        if (dynamicPath.equals("publicPicPath")) {
                            String localurl = (String) SPUtils.get(MyApplication.mInstance, "publicPicPath", null);
                            // The old file is deleted only when its path differs, so downloading
                            // the same name again keeps the fresh file.
                            if (StringUtil.isNotNullAndEmpty(localurl) && !localurl.equals(filePath)) {
                                FileUtil.deleteFile(localurl);
                            }
                            SPUtils.put(MyApplication.mInstance, "publicPicPath", filePath);
                        } else if (dynamicPath.equals("privatePicPath")) {
                            String localurl2 = (String) SPUtils.get(MyApplication.mInstance, "privatePicPath", null);
                            if (StringUtil.isNotNullAndEmpty(localurl2) && !localurl2.equals(filePath)) {
                                FileUtil.deleteFile(localurl2);
                            }
                            SPUtils.put(MyApplication.mInstance, "privatePicPath", filePath);
                        }

                    } catch (Exception e) {
                        DebugUtil.printException(e);
                    }
                }
            }.start();
        }
    }
}
