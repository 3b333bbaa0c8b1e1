/*
 * Routes payments for one Activity to WeChat Pay or Alipay. The Alipay path uses an
 * ExternalPartner built once in the constructor with the caller's PayCallBack. The WeChat path
 * copies a PayWeixinDto into a PayReq and sends it through an IWXAPI. The req field is shared
 * state: genPayReq fills it and payByWXPay sends it, so genPayReq must run before sendReq.
 */
package com.lxj.pay;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtils {
    private Activity activity;
    private IWXAPI wxAPI;
    /**
     * Built once per PayUtils and reused by every payByAliPay call, so all Alipay results go to
     * the same PayCallBack.
     */
    private ExternalPartner alipay;
    private PayReq req;
    public PayUtils(Activity activity, PayCallBack payCallBack) {
        this.activity = activity;
        alipay = new ExternalPartner(activity,payCallBack);

    }

    public void payByWXPay(PayWeixinDto weixinDto) {
        // A null dto returns quietly, so no request is sent and nothing is logged.
        if(weixinDto == null)return;
        // A new IWXAPI is created and registered with the dto's app id on each call, so wxAPI
        // always holds the one from the latest WeChat payment.
        wxAPI = WXAPIFactory.createWXAPI(activity, null);
        wxAPI.registerApp(weixinDto.getAppid());
        genPayReq(weixinDto);
        boolean result = wxAPI.sendReq(req);
        // The send result is only logged and is not returned, so callers cannot learn from this
        // method whether the request went out.
        Log.e("wxpay", "payWechat: result:" + result);

    }
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 生成微信可用实体类
     *
     * @param dto
     */
    private void genPayReq(PayWeixinDto dto) {
        req = new PayReq();
        req.appId = dto.getAppid();
        req.partnerId = dto.getPartnerid();
        req.prepayId = dto.getPrepayid();
        // Fixed value rather than a dto field, so every request carries the same package string
        // whatever the server sent.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = dto.getNoncestr();
        // PayReq stores the timestamp as a String, so the dto value is converted here, for example
        // 1500 becomes "1500".
        req.timeStamp = String.valueOf(dto.getTimestamp());
        // The signature is copied from the dto as it stands and is not computed on the device
        // here.
        req.sign = dto.getSign();
        // The checkArgs result is only logged, and payByWXPay sends the request whatever it
        // returns.
        Log.e("wxpay", "check args " + req.checkArgs());
    }

    private String genSign(PayWeixinDto dto) {
        String stringA = "appid=" + dto.getAppid() + "&"
                + "noncestr=" + dto.getNoncestr() + "&"
                + "package=" + "Sign=WXPay" + "&"
                + "partnerid=" + dto.getPartnerid() + "&"
                + "prepayid=" + dto.getPrepayid() + "&"
                + "timestamp=" + dto.getTimestamp() + "&";
        String stringSignTemp = stringA + "key=" + "YOUR_WXPAY_API_KEY";
        String appSign = SignUtils.getMessageDigest(stringSignTemp.getBytes()).toUpperCase();
        return appSign;
    }

    private void share() {
        String text = "测试";

        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "示例应用测试";
        msg.mediaTagName = "我是mediaTagName啊";

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;  // 发送到朋友圈

        // 调用api接口发送数据到微信
        wxAPI.sendReq(req);
    }

    public void payByAliPay(String orderInfo) {

        // Any exception from alipay.pay is caught and only printed, so this method never throws
        // and gives the caller no failure signal.
        try {
            alipay.pay(orderInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
