/*
 * Runtime-permission helpers for Android. hasPermissions only checks a list of permissions. Each
 * requestX method checks one permission on the given Activity (requestVideo checks two) and, if it
 * is missing, starts the system request with code 100 and returns false. A true result means one
 * of three things: the permission is already held, the device runs below API 23 where permissions
 * are granted at install time, or an exception was caught and logged through DebugUtil
 * (requestCamera is the exception to this last case). After false, the caller must wait for the
 * Activity's onRequestPermissionsResult before using the feature.
 */
package com.selvoto.homeservicer.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * One request code is shared by every request method, so a result callback can tell requests
     * apart only by the permissions array it receives, not by this code.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    // 检测是否有相应权限
    public static boolean hasPermissions(Context context, String... permissions) {
        // Context.checkSelfPermission does not exist below API 23, so the check is skipped and the
        // answer is true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugUtil.printInfo("hasPermissions: API version < M, returning true by default");

            // If we are running on anything less than API version 23
            return true;
        }

        // Stops at the first permission that is not granted; an empty argument list never enters
        // the loop and yields true.
        for (String permission : permissions) {
            boolean result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!result) {//只要有一个权限没有申请到
                return false;
            }
        }

        return true;
    }

    /**
     * 请求mp4录像权限
     */
    public static boolean requestVideo(Activity activity) {
        try {
            // Camera and microphone are gathered first so that a single dialog asks only for the
            // missing ones; for example, with camera granted and audio denied the array holds just
            // RECORD_AUDIO and the method returns false.
            if (afterM()) {
                List<String> permissionList = new ArrayList<String>();

                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(Manifest.permission.CAMERA);
                }

                if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.RECORD_AUDIO);
                }

                if (permissionList.size() != 0) {
                    activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                    return false;
                } else if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                    return false;
                }
            }
        } catch (Exception e) {
            // A caught exception is logged and falls through to true, so the caller proceeds as
            // though access were held.
            DebugUtil.printException(e);
        }
        return true;
    }

    /**
     * 请求照相权限
     */
    public static boolean requestCamera(Activity activity) {

        try {
            // afterM is tested first, so checkSelfPermission is only reached on API 23 and later.
            if (afterM() && activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            // Unlike the other request methods, an exception here yields false, so the caller
            // treats the camera as not available.
            DebugUtil.printException(e);
            return false;
        }
        return true;
    }

    /**
     * 请求录音权限
     */
    public static boolean requestAudio(Activity activity) {

        try {
            // Same check-then-request pattern as requestCamera, for RECORD_AUDIO, except that a
            // caught exception returns true.
            if (afterM() && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return true;
    }

    /**
     * 请求储存权限
     */
    public static boolean requestStorage(Activity activity) {
        try {
            // Only WRITE_EXTERNAL_STORAGE is checked and requested; read access is not asked for
            // separately in this method.
            if (afterM() && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return true;
    }

    /**
     * 请求打电话权限
     */
    public static boolean requestCallPhone(Activity activity) {
        try {
            // A false result means the dialog is showing, so the call should be placed only after
            // the grant arrives in the result callback.
            if (afterM() && activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return true;
    }

    /**
     * 请求读取短信
     */
    public static boolean requestReadSMS(Activity activity) {
        try {
            // Checks READ_SMS alone; a false result leaves the caller to wait for the request code
            // 100 result.
            if (afterM() && activity.checkSelfPermission(Manifest.permission.READ_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.READ_SMS};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return true;
    }

    /**
     * 请求发送短信
     */
    public static boolean requestSendSMS(Activity activity) {
        try {
            // Checks SEND_SMS alone, independently of the read permission above, so the two may be
            // granted separately.
            if (afterM() && activity.checkSelfPermission(Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.SEND_SMS};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return true;
    }

    /**
     * 读取联系人
     */
    public static boolean requestReadContacts(Activity activity) {
        try {
            if (afterM() && activity.checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return true;
    }

    /**
     * 读取定位
     */
    public static boolean requestAccessCoarseLocation(Activity activity) {
        try {
            // Only coarse location is asked for; no method in this class requests fine location.
            if (afterM() && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return true;
    }

    /**
     * Build.VERSION_CODES.M is API 23, the level at which runtime permission dialogs began; each
     * requestX method gates on this before calling checkSelfPermission.
     */
    public static boolean afterM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
