/*
 * Finds app-store packages on the device and opens a store's detail page for a given app package.
 * launchAppDetail collects the package of every launcher activity through loadApps. It then keeps
 * those that getInstalledPackages also lists, using filterInstalledPkgs. Finally it picks a store
 * by a fixed priority over the nine package constants and their paired activity names, unless a
 * preferred store package overrides the choice. queryInstalledMarketPkgs queries the app-market
 * category instead, and launchAppDetail does not call it.
 */
package com.selvoto.homeservicer.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvoto.homeservicer.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {

    /**
     * These store package names are checked in launchAppDetail. Each one pairs with the *_PAGE
     * activity listed below it in that method's if-chain.
     */
    public static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";
    public static final String PACKAGE_360_MARKET = "com.qihoo.appstore";
    public static final String PACKAGE_SAMSUNG_MARKET = "com.sec.android.app.samsungapps";
    public static final String PACKAGE_MI_MARKET = "com.xiaomi.market";
    public static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";
    public static final String PACKAGE_MEIZU_MARKET = "com.meizu.mstore";
    public static final String PACKAGE_OPPO_MARKET = "com.oppo.market";
    public static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";
    public static final String PACKAGE_ZTE_MARKET = "zte.com.market";

    /**
     * Names the activity class inside the paired store package that setClassName targets. If the
     * installed store has no such activity, startActivity throws and the exception is only
     * printed.
     */
    public static final String TENCENT_MARKET_PAGE = "com.tencent.pangu.link.LinkProxyActivity";
    public static final String PACKAGE_360_PAGE = "com.qihoo.appstore.distribute.SearchDistributionActivity";
    public static final String SAMSUNG_MARKET_PAGE = "com.sec.android.app.samsungapps.Main";
    public static final String MI_MARKET_PAGE = "com.xiaomi.market.ui.AppDetailActivity";
    public static final String HUAWEI_MARKET_PAGE = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";
    public static final String MEIZU_MARKET_PAGE = "com.meizu.flyme.appcenter.activitys.AppMainActivity";
    public static final String VIVO_MARKET_PAGE = "com.bbk.appstore.ui.AppStoreTabActivity";
    public static final String OPPO_MARKET_PAGE = "a.a.a.aoz";
    public static final String ZTE_MARKET_PAGE = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";

    /**
     * 查询设备上安装的预置的应用市场包名
     * @param ctx
     * @return
     */
    public static ArrayList<String> queryInstalledMarketPkgs(Context ctx) {
        // The result is an empty list, never null, for a null context or when no activity
        // resolves.
        ArrayList<String> pkgs = new ArrayList();
        if (ctx == null) {
            return pkgs;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager pManager = ctx.getPackageManager();
        List<ResolveInfo> infos = pManager.queryIntentActivities(intent, 0);
        if(infos == null || infos.size() == 0){
            return pkgs;
        }

        int size = infos.size();
        for (int i = 0; i < size; i++) {
            // Starts empty, so an entry whose activityInfo cannot be read is skipped rather than
            // added. A package with several market activities is added once for each.
            String pkgName = "";
            try {
                pkgName = infos.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!pkgName.isEmpty()) {
                pkgs.add(pkgName);
            }
        }
        return pkgs;
    }
    /**
     * Returns the package of every launcher activity, so a package with two launcher activities
     * appears twice in the list.
     */
    public static ArrayList<String> loadApps(Context ctx) {
        ArrayList<String> list=new ArrayList<>();
        //通过查询，获得所有ResolveInfo对象.
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = ctx.getPackageManager()
                .queryIntentActivities(resolveIntent, 0);
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo reInfo = resolveInfos.get(i);
            //获得应用程序的Label
            String pkgName = String.valueOf(reInfo.activityInfo.loadLabel(ctx.getPackageManager()));

            String packageName = reInfo.activityInfo.packageName;
            list.add(packageName);
        }
        return list;
    }

    /**
     * 过滤设备上已经安装应用的包名
     * @param packages
     * @return
     */
    public static ArrayList<String> filterInstalledPkgs(Context ctx, ArrayList<String> packages){
        // Keeps, in query order, each queried name that matches some installed package. The inner
        // break stops after the first match, so each query entry adds at most one item. A name
        // repeated in the input is still added once per repeat. The cost grows as the number of
        // queries times the number of installed packages.
        ArrayList<String> pkgs = new ArrayList<>();
        if(ctx == null || packages == null || packages.size() == 0){
            return pkgs;
        }
        PackageManager packageManager = ctx.getPackageManager();
        List<PackageInfo> installedPkgs = packageManager.getInstalledPackages(0);
        int loacalPkgCount = installedPkgs.size();
        int queryPkgCount = packages.size();

        for(int i = 0; i < queryPkgCount; i++){
            for(int j = 0; j < loacalPkgCount; j++){
                String queryPkg = packages.get(i);
                // The empty default makes an entry with an unreadable applicationInfo count as no
                // match.
                String pkg = "";
                try {
                    pkg = installedPkgs.get(j).applicationInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(!pkg.isEmpty() && pkg.equals(queryPkg)){
                    pkgs.add(pkg);
                    break;
                }
            }
        }
        return pkgs;
    }

    /**
     * 跳转手机上应用市场
     * @param packageName 下载应用包名
     * @param preferPkg 优先跳转的市场包名
     */
    public static void launchAppDetail(String packageName, String preferPkg) {
        try {
            if (packageName.isEmpty()) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ArrayList<String> allPkgs=loadApps(MyApplication.mInstance);
            ArrayList<String> apkgs = filterInstalledPkgs(MyApplication.mInstance,allPkgs);

            // Unless a preferred store is given, the first installed store in this order is used.
            // For example, with both the Tencent and Mi stores installed, the Tencent page opens.
            if (apkgs.contains(PACKAGE_TENCENT_MARKET)) {
                intent.setClassName(PACKAGE_TENCENT_MARKET, TENCENT_MARKET_PAGE);
            } else if (apkgs.contains(PACKAGE_360_MARKET)) {
                intent.setClassName(PACKAGE_360_MARKET, PACKAGE_360_PAGE);
            } else if (apkgs.contains(PACKAGE_SAMSUNG_MARKET)) {
                intent.setClassName(PACKAGE_SAMSUNG_MARKET, SAMSUNG_MARKET_PAGE);
            } else if (apkgs.contains(PACKAGE_MI_MARKET)) {
                intent.setClassName(PACKAGE_MI_MARKET, MI_MARKET_PAGE);
            } else if (apkgs.contains(PACKAGE_HUAWEI_MARKET)) {
                intent.setClassName(PACKAGE_HUAWEI_MARKET, HUAWEI_MARKET_PAGE);
            } else if (apkgs.contains(PACKAGE_MEIZU_MARKET)) {
                intent.setClassName(PACKAGE_MEIZU_MARKET, MEIZU_MARKET_PAGE);
            } else if (apkgs.contains(PACKAGE_VIVO_MARKET)) {
                intent.setClassName(PACKAGE_VIVO_MARKET, VIVO_MARKET_PAGE);
            } else if (apkgs.contains(PACKAGE_OPPO_MARKET)) {
                intent.setClassName(PACKAGE_OPPO_MARKET, OPPO_MARKET_PAGE);
            } else if (apkgs.contains(PACKAGE_ZTE_MARKET)) {
                intent.setClassName(PACKAGE_ZTE_MARKET, ZTE_MARKET_PAGE);
            }

            if (!preferPkg.isEmpty()) {
                intent.setComponent(null);
                intent.setPackage(preferPkg);
            }
            // This flag is required because the start goes through the application instance rather
            // than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.mInstance.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as a missing store activity or no handler for the URI, is only
            // printed, and the caller is not told.
            e.printStackTrace();
        }
    }


}
