/*
 * Hosts one WebView screen that loads a page address taken from the launch intent or built from a
 * deep-link URI. It also catches navigation so that login pages, a JS-bridge scheme, payment URLs
 * and tel: links go to native handlers. onCreate settles url, then initView applies cookies
 * through WebVeiwSetting, attaches MyWebChromeClient (which calls back setTitle and
 * setProgressLoading) and the inner MyCustWebViewClient, and loads the page.
 * MyCustWebViewClient.shouldOverrideUrlLoading is the central dispatcher: unless an exception
 * occurs, it either handles a URL natively or reloads it itself through loadUrlWithParams. Payment
 * results come back through the PayCallBack and WeiXinPayCallBack methods, and login results
 * through update. The static hasOpenAnim flag is shared across instances, so whichever instance
 * finishes plays the close animation that matches the opening one.
 */
package com.selvoto.homeservicer.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.lxj.pay.PayCallBack;
import com.lxj.pay.PayCallBackEvent;
import com.lxj.pay.PayType;
import com.lxj.pay.PayUtils;
import com.lxj.pay.PayWeixinDto;
import com.lxj.pay.WeiXinPayCallBack;
import com.lxj.pay.WeiXinPayReceiver;
import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.constant.Constants;
import com.selvoto.homeservicer.login.LoginEvent;
import com.selvoto.homeservicer.login.QuilckLogin;
import com.selvoto.homeservicer.util.SPUtils;
import com.selvoto.homeservicer.view.LoadingView;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class Webview1 extends Activity implements View.OnClickListener, WebChromeClientInterface, Observer, PayCallBack, WeiXinPayCallBack
{
    private WebView webView;
    private ProgressBar myProgressBar;
    private TextView tvTitle;
    private ImageView ivBack, ivClose;
    private LoadingView loadingview;
    private RelativeLayout mRlLoading;
    private Activity mActivity;
    /**
     * Both clients are kept in fields so onDestroy can detach the chrome client's callback and
     * drop the references.
     */
    MyWebChromeClient myWebChromeClient;
    MyCustWebViewClient myWebViewClient;
    /**
     * Final page address after onCreate normalizes it. It stays null when there is neither a
     * webview_url extra nor a matching deep link.
     */
    private String url;
    /**
     * The value -1 means no tab. If extras exist without a tabType key, Bundle.getInt returns 0,
     * so the value becomes 0 rather than -1. It is forwarded in RefreshFragmentBean after a
     * successful quick login.
     */
    private int tabType = -1;
    /**
     * Set just before loading the payment return URL and consumed once in doUpdateVisitedHistory,
     * so back navigation cannot re-enter the payment pages.
     */
    private boolean needClearHistory = false;
    private static final String TAG = "WebviewActivity";
    /**
     * Static, so it is shared by every instance. navToWebView sets it when opening the login page,
     * and the first instance that plays the close animation clears it.
     */
    private static boolean hasOpenAnim;
    /**
     * Checked and reset in onResume. When it is true, the page is told that the quick-login window
     * closed.
     */
    private static boolean isShowOneKeyLogin;
    private PayUtils payUtils;
    private WeiXinPayReceiver receiver;//微信支付结果监听
    private String payReturnUrl;//微信支付成功返回的url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview1);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            url = (String) bundle.get("webview_url");
            tabType = bundle.getInt("tabType");
        }

        // The extra is used only when it is outside the base URL. A relative path such as "/a.jsp"
        // becomes base + "/a.jsp", and an https address is kept as given.
        if (url != null && !url.startsWith(Constants.getBaseURL())){

            if (!url.startsWith("https://")){
                url = Constants.getBaseURL() + url;
            }else{
                url = url;
            }
//            分享过来的url
        }else{
            // Reached when url is null or already starts with the base URL. A matching deep link
            // in the intent data then replaces url.
            Uri uri = getIntent().getData();
            if (uri != null ) {
                String  scheme = uri.getScheme();
                String  host = uri.getHost();
                if ("ejbang".contains(scheme) && "com.selvoto.homeresident".contains(host)) {
                    String  path = uri.getPath();
                    List<String> params = uri.getPathSegments();
                    // Key and value come from the first two path segments, and only when there are
                    // at least two segments.
                    String  key = params.size() > 1 ? params.get(0) : null;
                    String  value = params.size() > 1 ? params.get(1) : null;
                    String  lable;
                    if (path.contains("?")){
                        lable = "&";
                    }else{
                        lable = "?";
                    }
                    // Worked example: path "/a/b" gives segments [a, b] and contains no "?", so
                    // url becomes base + "/a/b?a=b".
                    url = Constants.getBaseURL() + path + (key != null ? lable + key + "=" + value : "");
                }
            }
        }

        // Must run after url is resolved, because initView loads it immediately.
        initView();
        mActivity = this;
    }
    
    /***
     * 使用默认的方式打开webview
     * @param context
     * @param url
     */
    public static void navToWebView(Context context, String url, int tabType){
        // Everything is wrapped so that a null url or a non-Activity context is logged instead of
        // thrown. The ClassCastException from the cast happens after startActivity, so the screen
        // still opens, just without the animation.
        try{
            Intent intent = new Intent(context, Webview1.class);
            intent.putExtra("webview_url", url);
    
            // A negative tabType adds no extra, so onCreate keeps its -1 default.
            if (tabType>=0){
                intent.putExtra("tabType", tabType);
            }
            boolean openAnim = false;
            // Only the login page, and not its registration variant, slides in; hasOpenAnim
            // records this so that closing plays the mirrored animation.
            if (url.contains("/platform/loginRegister.jsp") && !url.contains("/platform/loginRegister.jsp?loginOrReg=reg")){
                hasOpenAnim = true;
                openAnim = true;
            }
            context.startActivity(intent);
            if (openAnim){
                ((Activity)context).overridePendingTransition(R.anim.activity_open, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }


    }
    
    /**
     * Passes -1 so that no tabType extra is written.
     */
    public static void navToWebView(Context context, String url){
        navToWebView(context,  url,-1);
    }
    
    /***
     * 跳转登陆页面
     * @param context
     * @param tabType
     */
    public static void defaultLogin(Context context, int tabType){
        if (tabType>=0){
            // The relative path is prefixed with the base URL later, in onCreate.
            navToWebView(context,  "/platform/loginRegister.jsp?loadingOnFinish=true",  tabType);
        }else{
            navToWebView(context,  "/platform/loginRegister.jsp?loadingOnFinish=true");
        }
    }

    private void initView(){
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivBack.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxEms(10);

        webView = (WebView) findViewById(R.id.webView);
        loadingview = (LoadingView) findViewById(R.id.view_loading);
        mRlLoading = (RelativeLayout) findViewById(R.id.rl_container_dialog);

        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // setCookie returns the address that is actually loaded, so newUrl is used rather than
        // url.
        String newUrl = WebVeiwSetting.INSTANCE.setCookie(url, this);
        // Settings must be applied before loadUrl for the first page to use them.
        WebVeiwSetting.INSTANCE.addWebViewSetting(webView);

        myWebViewClient = new MyCustWebViewClient();
        myWebChromeClient = new MyWebChromeClient(this);
        webView.setWebChromeClient(myWebChromeClient);
        webView.setWebViewClient(myWebViewClient);
        webView.loadUrl(newUrl);

        // Created once per instance; the payment branch of shouldOverrideUrlLoading depends on it.
        if (payUtils == null){
            payUtils = new PayUtils(this,this);
        }
    }

    @Override
    public void onBackPressed() {
        // On the first history entry it posts "Webview_Finished" and closes; otherwise it only
        // steps back one page.
        if (!webView.canGoBack()) {
            EventBus.getDefault().post("Webview_Finished");
            finish();
            if (hasOpenAnim){
                overridePendingTransition(0, R.anim.activity_close);
                hasOpenAnim = false;
            }
        }else {
            if (webView.canGoBack())
                webView.goBack();
        }
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // Unlike the system back key, this button closes without posting
                // "Webview_Finished".
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                    if (hasOpenAnim){
                        overridePendingTransition(0, R.anim.activity_close);
                        hasOpenAnim = false;
                    }
                }

                break;
            case R.id.iv_close:
                // Unwinds the whole history, clears it, notifies listeners and closes, whatever
                // page is showing.
                while (webView.canGoBack()){
                    webView.goBack();
                }
                webView.clearHistory();

                EventBus.getDefault().post("Webview_Finished");
                if (hasOpenAnim){
                    overridePendingTransition(0, R.anim.activity_close);
                    hasOpenAnim = false;
                }
                finish();
                break;
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before calling out, so each set produces only one notification to the
        // page.
        if (isShowOneKeyLogin) {
            isShowOneKeyLogin = false;
            Log.e(TAG, "onResume: onResume  isShowOneKeyLogin" );
            cancelOneKeyLogin();
        }
    }
    
    @Override
    protected void onDestroy() {
        // The receiver exists only if a payment URL was handled during this screen's life.
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
        // Detaching the interface stops the chrome client from calling back into a destroyed
        // activity.
        myWebChromeClient.setWebChromeClientInterface(null);
        myWebChromeClient = null;
        myWebViewClient = null;
        webView = null;

        super.onDestroy();
    }
    
    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
    
    @Override
    public void setProgressLoading(int newProgress) {
        // 100 means the load is finished and the bar is hidden; for example, 40 shows the bar at
        // 40.
        if (newProgress == 100) {
            myProgressBar.setVisibility(View.GONE);
        } else {
            myProgressBar.setVisibility(View.VISIBLE);
            myProgressBar.setProgress(newProgress);
        }
    }
    
    @Override
    public void update(Observable observable, Object o) {
        // Login codes: 1 refreshes the caller's tab and closes this screen, 2 tells the page the
        // login was cancelled, and 0 does nothing.
        if (observable instanceof LoginEvent) {
            int login = (int) o;
            if (login == 1) {
                //一键登录
                EventBus.getDefault().post(new RefreshFragmentBean(tabType));
                finish();
                if (hasOpenAnim){
                    overridePendingTransition(0, R.anim.activity_close);
                    hasOpenAnim = false;
                }
            } else if (login == 0) {
                //账号登录
                
            } else if (login == 2) {
                //取消登陆
                cancelOneKeyLogin();
            }
        }
    }
    
    private void cancelOneKeyLogin(){
        Log.e(TAG, "window.onkeyloginwinclosed: " );
        try {
            // Calls a page-defined JS function and ignores its return value. If webView is already
            // null, the NullPointerException is caught here.
            webView.evaluateJavascript("javascript:onekeyloginwinclosed()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaySuccess(PayType payType) {
        Toast.makeText(this,"订单支付成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayFail(PayType payType) {
        Toast.makeText(this,"订单支付失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayCancel(PayType payType) {
        Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWXPay(String result) {
        Log.e("wxpay", "payWechat: onWXPay"+result);
        // Loads the return URL saved from the payment link, then hands the raw result to
        // PayCallBackEvent with this activity as the callback.
        webView.loadUrl(payReturnUrl);
        new PayCallBackEvent(PayType.WXPAY, result).payAction(this);
    }

    /**
     * Matched in onRequestPermissionsResult to recognize the call-permission request.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    /**
     * Holds the tel: URL that is waiting for permission; it is dialed once the permission is
     * granted.
     */
    private String callUrl;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // an interrupted request delivers no results
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                // Permission Denied
            } else {
                // Permission Granted
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(callUrl));
                startActivity(intent);
            }
        }
    }

    public static void loadUrlWithParams(WebView webView,String url){
        // host stays null for a malformed URL, and that case falls through to the base-URL
        // Referer.
        String host = null;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        Map<String, String> extraHeaders = new HashMap<>();
        // The two fixed hosts get the page's own address as Referer; every other host gets the
        // base URL.
        if (host != null && (host.equals("www.ejbang.com") || host.equals("www.selvoto.com"))){
            extraHeaders.put("Referer", url);
        }else{
            extraHeaders.put("Referer", Constants.getBaseURL());
        }

        webView.loadUrl(url, extraHeaders);

    }

    /**
     *   拦截网页支付。返回true表示已拦截。
     *   如果支付过程中发生网络异常，返回上一页。
     * @param url
     * @return
     */
    private boolean alipay(final WebView view, String url) {
        // fetchOrderInfoFromH5PayUrl returns empty for non-payment URLs. This method then returns
        // false and the dispatcher moves on to later checks.
        final PayTask task = new PayTask(this);
        final String orderInfo = task.fetchOrderInfoFromH5PayUrl(url);
        if (!TextUtils.isEmpty(orderInfo)) {
            // h5Pay blocks, so it runs on a new thread, and every UI change is posted back through
            // mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final H5PayResultModel  result = task.h5Pay(orderInfo, true);
                    int resultCode = Integer.valueOf(result.getResultCode());
                    switch (resultCode){
                        case 9000:{//订单支付成功
                            if (!TextUtils.isEmpty(result.getReturnUrl())) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flag is set before the load so that the history
                                        // update for the return page clears the payment pages.
                                        needClearHistory = true;
                                        view.loadUrl(result.getReturnUrl());
                                    }
                                });
                            }
                            break;
                        }
                        case 8000:{//正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                            break;
                        }
                        case 4000:{//订单支付失败
                            //返回上一页
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Webview1.this, "订单支付失败", Toast.LENGTH_SHORT).show();
                                    // The activity may have been destroyed while paying, in which
                                    // case webView is null.
                                    if (webView != null) webView.goBack();
                                }
                            });
                            break;
                        }
                        case 5000:{//重复请求
                            break;
                        }
                        case 6001:{//用户中途取消
                            //返回上一页
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (webView != null) webView.goBack();
                                }
                            });
                            break;
                        }
                        case 6002:{//网络连接出错
                            //返回上一页
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Webview1.this, "网络连接出错", Toast.LENGTH_SHORT).show();
                                    if (webView != null) webView.goBack();
                                }
                            });
                            break;
                        }
                        default:{
                        }
                    }
                }
            }).start();
            // Returns true at once, before payment ends, so the WebView does not load the payment
            // URL itself.
            return true;
        }
        return false;
    }

    private Handler handler = new Handler();
    /**
     * Created in a field initializer during activity construction, so it posts to the main
     * thread's looper.
     */
    private Handler mHandler = new Handler();
    /**
     * An inner, non-static class, so it can read and write the activity's fields such as
     * payReturnUrl, receiver and needClearHistory.
     */
    class MyCustWebViewClient extends WebViewClient {
        private static final String TAG = "MyCustWebViewClient";
        QuilckLogin quickLogin = new QuilckLogin();
        private String orderSn = null;

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            try {
                Log.e(TAG, "shouldOverrideUrlLoading: " + url);
                // A null webView means the activity was destroyed; it is finished, but dispatch
                // still continues.
                if (webView== null){
                    Log.e(TAG, "shouldOverrideUrlLoading: webView==null" + url );
                    finish();
                }

                /*****服务登陆*****/
                if (url.contains("/platform/loginRegister.jsp")&&!url.contains("/platform/loginRegister.jsp?loginOrReg=reg")){
                    Log.e(TAG, "contains: " +url );
                    quickLogin.prefetchNumbers(mActivity,-1, true, view, url);
                    return true;
                }

                CookieManager cookdManager = CookieManager.getInstance();
                String CookieStr = cookdManager.getCookie(url);
                // When the target URL's cookies carry servtoken, the cookie string is copied onto
                // the base URL and saved in preferences.
                if (CookieStr != null && CookieStr.contains("servtoken")){
                    cookdManager.setAcceptCookie(true);
                    cookdManager.setCookie(Constants.getBaseURL(),CookieStr);

                    SPUtils.putString(MyApplication.mInstance, "servtoken", CookieStr);
                }

                String scheme = "euajsapi://";
                // Bridge calls are parsed natively and never reach the network.
                if (url.startsWith(scheme)) {
                    JsInterfaceParse.parseUrl(view, url, Webview1.this);
                    return true;
                }

                /*****服务下单*****/
                String wxUrlStr = "ejbwxpay";
                if (url.startsWith(wxUrlStr) && url.contains("?")) {
                    String paramStr = url.split("\\?")[1];
                    Map<String, String> paramsMap = JsInterfaceParse.parseUrlParam(paramStr);
                    PayWeixinDto payWeixinDto = new PayWeixinDto();
                    if (paramsMap.containsKey("appId")) {
                        payWeixinDto.setAppid(paramsMap.get("appId"));
                    }
                    if (paramsMap.containsKey("partnerId")) {
                        payWeixinDto.setPartnerid(paramsMap.get("partnerId"));
                    }
                    if (paramsMap.containsKey("prepayId")) {
                        payWeixinDto.setPrepayid(paramsMap.get("prepayId"));
                    }
                    if (paramsMap.containsKey("nonceStr")) {
                        payWeixinDto.setNoncestr(paramsMap.get("nonceStr"));
                    }
                    if (paramsMap.containsKey("timeStamp")) {
                        // A non-numeric timeStamp throws here; the outer catch then returns false.
                        payWeixinDto.setTimestamp(Long.parseLong(paramsMap.get("timeStamp")));
                    }
                    if (paramsMap.containsKey("sign")) {
                        payWeixinDto.setSign(paramsMap.get("sign"));
                    }
                    if (paramsMap.containsKey("returnUrl")) {
                        payReturnUrl = paramsMap.get("returnUrl");
                        try{
                            // returnUrl arrives percent-encoded inside the query, so it is decoded
                            // before onWXPay loads it.
                            payReturnUrl = URLDecoder.decode(payReturnUrl,"UTF-8");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        Log.e("wxpay", "payWechat: paySucReturnUrl:" + payReturnUrl);
                    }
                    // Registered once and reused for later payments, then unregistered in
                    // onDestroy.
                    if(receiver==null){
                        receiver = new WeiXinPayReceiver();
                        receiver.setWeiXinPayCallBack(Webview1.this);
                        Log.e("wxpay", "payWechat: registerReceiver:");
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("WEI_XI_PAY_CALLBACK");
                        registerReceiver(receiver, intentFilter);
                    }
                    payUtils.payByWXPay(payWeixinDto);
                    return true;
                }else if (alipay(view, url)){
                    return true;
                }


                if (url.startsWith("tel:")) {
                    if (ActivityCompat.checkSelfPermission(Webview1.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(Webview1.this, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                        // Below Android M, a missing permission only shows the toast and the
                        // number is not dialed.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_PERMISSIONS);
                            callUrl = url;
                        }
                    }else {
                        // Permission Granted
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                }

                // Every other URL is reloaded with a Referer header; true is returned because this
                // code has already started the load.
                loadUrlWithParams(view,url);
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after an exception, which lets the WebView load the URL itself.
            return false;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);

            // Clearing here rather than right after loadUrl keeps the return page, because its
            // history entry exists only once this callback runs.
            if (needClearHistory){
                needClearHistory = false;
                view.clearHistory();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Login pages show only the back button, while other pages also show close.
            if(url.contains("loginRegister")){
                ivBack.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);
            }else{
                ivBack.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
            }
        }
    }
}
