/*
 * Intercepts WebView navigation to run payment, phone and session steps natively.
 * shouldOverrideUrlLoading copies any cookie carrying servtoken to the base URL and preferences.
 * It then checks the URL against a WeChat pay scheme, an Alipay H5 order and tel: links, and
 * otherwise reloads the URL with a chosen Referer header. A WeChat payment registers a broadcast
 * receiver whose onWXPay callback loads the saved return URL. An Alipay payment runs on a worker
 * thread and posts page changes through a Handler. needClearHistory links the Alipay success path
 * to doUpdateVisitedHistory, which wipes history once.
 */
package com.selvoto.homeservicer.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.selvoto.homeservicer.constant.Constants;
import com.selvoto.homeservicer.util.SPUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class MyWebViewClient extends WebViewClient implements PayCallBack,WeiXinPayCallBack {
    private static final String TAG = "MyWebViewClient";

    private Activity mActivity;
    private WebView mWebView;
    private OnPageFinishedListener mOnPageFinishedListener;
    private boolean islogin;
    private String orderSn = null;
    /**
     * Bound to the looper of the thread that constructs this client; the Alipay worker posts all
     * page changes here.
     */
    private Handler mHandler = new Handler();
    /**
     * 微信支付广播
     */
    private WeiXinPayReceiver receiver;

    /**
     * Set by the Alipay success runnable and consumed once by doUpdateVisitedHistory, so the
     * payment page leaves the back history.
     */
    private boolean needClearHistory;
    private PayUtils payUtils;
    /**
     * Decoded returnUrl from the latest WeChat pay URL; it is null if that URL had none, and
     * onWXPay loads it.
     */
    private String payReturnUrl;
    public MyWebViewClient(Activity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
    }

    /**
     * A replaced WebView becomes the target of reloads, goBack and onWXPay; with null, later URLs
     * get default handling.
     */
    public void setWebView(WebView mWebView) {
        this.mWebView = mWebView;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setOnPageFinishedListener(OnPageFinishedListener mOnPageFinishedListener) {
        this.mOnPageFinishedListener = mOnPageFinishedListener;
    }

    /**
     * Null until the first WeChat payment registers a receiver on the activity, and reset to null
     * when a URL arrives with no WebView.
     */
    public WeiXinPayReceiver getReceiver() {
        return receiver;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        try {
            Log.e(TAG, "shouldOverrideUrlLoading: url" + url);
            if(mWebView==null){
                receiver=null;
                return  false;
            }
            Log.e(TAG, "shouldOverrideUrlLoading: url"+"  afleter===" + url);
            // A cookie for this URL that contains servtoken is copied onto the base URL and saved
            // under the servtoken preference, so base-URL requests carry it too.
            CookieManager cm = CookieManager.getInstance();
            String token= cm.getCookie(url);
            if(token!=null && token.contains("servtoken")){
                cm.setAcceptCookie(true);
                cm.setCookie(Constants.getBaseURL(),token);
                SPUtils.putString(MyApplication.mInstance, "servtoken",token);
            }

            if (url.startsWith("ejbwxpay")&&url.contains("?")) {
                Map<String, String> parameters  =JsInterfaceParse.parseUrlParam(url.split("\\?")[1]);

                    PayWeixinDto wechatPay = new PayWeixinDto();
                    if (parameters.containsKey("appId")) {
                        wechatPay.setAppid(parameters.get("appId"));
                    }
                    if (parameters.containsKey("partnerId")) {
                        wechatPay.setPartnerid(parameters.get("partnerId"));
                    }
                    if (parameters.containsKey("prepayId")) {
                        wechatPay.setPrepayid(parameters.get("prepayId"));
                    }
                    if (parameters.containsKey("nonceStr")) {
                        wechatPay.setNoncestr(parameters.get("nonceStr"));
                    }
                    // A non-numeric timeStamp throws NumberFormatException; the outer catch logs
                    // it and the method returns false with no payment.
                    if (parameters.containsKey("timeStamp")) {
                        wechatPay.setTimestamp(Long.parseLong(parameters.get("timeStamp")));
                    }
                    if (parameters.containsKey("sign")) {
                        wechatPay.setSign(parameters.get("sign"));
                    }
                    // parseUrlParam does not decode values, so the nested URL is decoded here,
                    // e.g. "a%3D1" becomes "a=1"; on failure the raw value stays.
                    if (parameters.containsKey("returnUrl")) {
                        payReturnUrl = parameters.get("returnUrl");

                        // payReturnUrl串里面包含的参数会被url编码，这里需要解码后才能正常处理
                        try {
                            payReturnUrl = URLDecoder.decode(payReturnUrl, "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.e("wxpay", "payWechat: paySucReturnUrl:" + payReturnUrl);
                    }
                    if (payUtils == null ) {
                        Log.e("wxpay", "payWechat: wechatDto.getAppid:" + wechatPay.getAppid() +",wechat appid=WECHAT_APP_ID");
                        payUtils = new PayUtils(mActivity,this);
                    }
                // The receiver is created and registered for WEI_XI_PAY_CALLBACK only once, with
                // this client as its callback, and reused by later payments.
                if (receiver == null) {
                    receiver = new WeiXinPayReceiver();
                    receiver.setWeiXinPayCallBack(this);
                    Log.e("wxpay", "payWechat: registerReceiver:");
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("WEI_XI_PAY_CALLBACK");
                    mActivity.registerReceiver(receiver, intentFilter);
                }
                payUtils.payByWXPay(wechatPay);
                return true;

            }


           // Alipay runs after WeChat and before tel:, so an Alipay H5 URL never reaches the phone
           // or reload steps.
           if(alipay(view,url)) return  true;

            //调用系统拨打电话的界面
            if (url.startsWith("tel:")) {
                // Without CALL_PHONE permission only a toast is shown, yet true is still returned,
                // so the URL is consumed.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mActivity, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                mActivity.startActivity(intent);
                return true;
            }
            // host stays null for a URL that java.net.URL cannot parse; the contains call below
            // then throws and the outer catch returns false.
            String host=null;
            try {
                URL url1 = new URL(url);
                host= url1.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            Map<String, String> map = new HashMap<>();
            // A substring test on the literal list, so any host text found inside it keeps the
            // page URL as Referer; other hosts send the base URL.
            if("www.site-a.example,www.site-b.example".contains(host)){
                map.put("Referer", url);

            }else {
                map.put("Referer", Constants.getBaseURL());
            }
            // false is still returned below, so the WebView also goes on with the original
            // navigation.
            mWebView.loadUrl(url, map);
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }


    /**
     * An empty order string from the Alipay SDK means the URL is no Alipay H5 payment, and false
     * hands it back. Otherwise h5Pay runs on a new thread and its result code picks the follow-up.
     */
    private boolean alipay(final WebView view, String url) {
        final PayTask task = new PayTask(mActivity);
        final String orderInfo  = task.fetchOrderInfoFromH5PayUrl(url);
        // 判断这个url是否是支付宝的url
        // 不是支付宝的url，则交给外部接管url之前默认的处理流程
        if (!TextUtils.isEmpty(orderInfo)) {
            // 开启新线程，开始支付
            new Thread(new Runnable() {
                @Override
                public void run() {
                    H5PayResultModel result = task.h5Pay(orderInfo, true);
                    int resultCode=Integer.parseInt(result.getResultCode());
                    switch (resultCode){
                        // 支付成功，有 returnUrl 时跳转
                        case 9000:
                            if (!TextUtils.isEmpty(result.getReturnUrl())) {
                                // WebView and toast calls are posted to mHandler rather than made
                                // from this worker thread.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 更新页面的History，保证不回到支付H5页面
                                        needClearHistory = true;
                                        view.loadUrl(result.getReturnUrl());
                                    }
                                });
                            }
                            break;
                        // 支付失败
                        case 4000:
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mActivity, "订单支付失败", Toast.LENGTH_SHORT).show();
                                    mWebView.goBack();
                                }
                            });
                            break;
                        // Unlike 4000 and 6002, this case goes back without a toast; codes outside
                        // these four change nothing.
                        case 6001:
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //需要回到当前页面，而不是支付页面
                                    mWebView.goBack();
                                }
                            });
                            break;
                        case 6002:
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mActivity, "网络连接出错", Toast.LENGTH_SHORT).show();
                                    mWebView.goBack();
                                }
                            });
                            break;
                    }
                }
            }).start();

            return true;
        }
        return false;
    }


    @Override
    public void doUpdateVisitedHistory(WebView view, String url,
                                       boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);

        // The flag is reset before clearing, so only the first history update after the return
        // page wipes history.
        if (needClearHistory) {
            needClearHistory = false;
            view.clearHistory();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // islogin latches true once a page whose URL contains loginRegister finishes; nothing here
        // resets it.
        if(url.contains("loginRegister")){
            islogin=true;
        }
        if (mOnPageFinishedListener != null) {
            mOnPageFinishedListener.onFinished(view, url);
        }
    }

    @Override
    public void onPaySuccess(PayType Type) {
        Toast.makeText(mActivity,"订单支付成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayFail(PayType payType) {
        Toast.makeText(mActivity,"订单支付失败",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPayCancel(PayType payType) {
        Toast.makeText(mActivity,"取消支付",Toast.LENGTH_SHORT).show();

    }

    /**
     * Loads the saved return URL first, then hands the code to a PayCallBackEvent with this client
     * as the PayCallBack target.
     */
    @Override
    public void onWXPay(String code) {
        Log.e("wxpay", "payWechat: onWXPay"+code);
        mWebView.loadUrl(payReturnUrl);
        new PayCallBackEvent(PayType.WXPAY,code).payAction(this);
    }
}
