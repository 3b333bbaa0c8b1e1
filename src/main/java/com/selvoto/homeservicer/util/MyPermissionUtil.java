/*
 * Sends the user to the phone maker's permission screen for this app, chosen by
 * Build.MANUFACTURER. When the maker is unknown or empty, it falls back to a toast showing the
 * caller's tips. The Huawei, Xiaomi and Meizu screens are opened by an explicit action or
 * component. OPPO, Coolpad and vivo go through doStartApplicationWithPackageName, which launches a
 * named package's launcher activity. Every start uses the application instance with
 * FLAG_ACTIVITY_NEW_TASK, and a failed start shows a fixed toast instead of throwing.
 */
package com.selvoto.homeservicer.util;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.selvoto.homeservicer.MyApplication;

import java.util.List;

public class MyPermissionUtil {

    public static void  goPermissionManager(String tips){

        // Matching is exact and case-sensitive. "Huawei", "HUAWEI" and "Honor" go to Huawei, but
        // "xiaomi" or "HONOR" fall through to the toast.
        String manufacturer = Build.MANUFACTURER;
        if (StringUtil.isNotNullAndEmpty(manufacturer)){
            if (manufacturer.equals("Huawei") || manufacturer.equals("HUAWEI")
                    || manufacturer.equals("Honor")) {//华为
                goHuaweiPermissionManager();
            }else if (manufacturer.equals("Xiaomi")) {//小米
                goXiaomiPermissionManager();
            } else if ("vivo".equals(manufacturer)) {//vivo
                goVivoPermissionManager();
            } else if ("OPPO".equals(manufacturer)) {//OPPO
                goOppoPermissionManager();
            } else if ("Coolpad".equals(manufacturer)) {//酷派
                goCoolpadPermissionManager();
            } else if ("Meizu".equals(manufacturer)) {//魅族
                goMeizuPermissionManager();
            } else {
                // The caller's tips are shown only in these two fallbacks. The maker-specific
                // paths show their own fixed message when they fail.
                ToastUtils.Companion.showToast(MyApplication.mInstance,tips);
            }
        }else {
            ToastUtils.Companion.showToast(MyApplication.mInstance,tips);
        }

    }


    /**
     * Opens the MIUI permission editor for this app, passing its own package name in
     * extra_pkgname.
     */
    private static void goXiaomiPermissionManager() {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_pkgname", MyApplication.mInstance.getPackageName());
        try {
            MyApplication.mInstance.startActivity(intent);
        } catch (Exception e) {
            DebugUtil.printException(e);
            ToastUtils.Companion.showToast(MyApplication.mInstance,"请到手机权限管理界面去开启'我是帮姐'软件的相关权限");
        }
    }



    /**
     * Opens the screen for the Meizu security action with the default category. If no activity
     * handles it, the catch shows the toast.
     */
    private static void goMeizuPermissionManager() {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName",  "xiang.settingpression");
        try {
            MyApplication.mInstance.startActivity(intent);
        } catch (Exception e) {
            DebugUtil.printException(e);
            ToastUtils.Companion.showToast(MyApplication.mInstance,"请到手机权限管理界面去开启'我是帮姐'软件的相关权限");
        }
    }

    /**
     * Starts the Huawei system manager's permission activity by explicit component. Everything is
     * built inside the try, so any failure shows the toast.
     */
    private static void goHuaweiPermissionManager() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            MyApplication.mInstance.startActivity(intent);
        } catch (Exception e) {
            DebugUtil.printException(e);
            ToastUtils.Companion.showToast(MyApplication.mInstance,"请到手机权限管理界面去开启'我是帮姐'软件的相关权限");
        }
    }

    private static void goOppoPermissionManager() {
        doStartApplicationWithPackageName("com.coloros.safecenter");
    }

    private static void goCoolpadPermissionManager() {
        doStartApplicationWithPackageName("com.yulong.android.security:remote");
    }


    private static void goVivoPermissionManager() {
        doStartApplicationWithPackageName("com.bairenkeji.icaller");
    }

    /**
     * Checks that the package exists, then looks up its launcher activities and starts the first
     * one. If the package is absent, the toast is shown. If it has no launcher activity, nothing
     * happens and no message appears.
     */
    private static void doStartApplicationWithPackageName(String packagename) {
        PackageInfo packageinfo = null;
        try {
            packageinfo = MyApplication.mInstance.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            DebugUtil.printException(e);
        }
        if (packageinfo == null) {
            ToastUtils.Companion.showToast(MyApplication.mInstance,"请到手机权限管理界面去开启'我是帮姐'软件的相关权限");
            return;
        }

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage limits the query to the named package, so only its launcher entries come
        // back.
        resolveIntent.setPackage(packageinfo.packageName);

        List<ResolveInfo> resolveinfoList = MyApplication.mInstance.getPackageManager().queryIntentActivities(resolveIntent, 0);

        // When the package has several launcher activities, the first one in the returned order is
        // used.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.get(0);
        if (resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;

            // A new explicit intent is built from the resolved package and class name instead of
            // reusing resolveIntent.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);
            try {
                MyApplication.mInstance.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.Companion.showToast(MyApplication.mInstance,"请到手机权限管理界面去开启'我是帮姐'软件的相关权限");
                DebugUtil.printException(e);
            }
        }
    }



}
