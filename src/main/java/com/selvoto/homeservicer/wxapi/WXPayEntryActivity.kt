package com.selvoto.homeservicer.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lxj.pay.WeiXinPayReceiver
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat opens this screen with the pay result; the result code goes on to the web page screen's
 * WeiXinPayReceiver through the "WEI_XI_PAY_CALLBACK" broadcast.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, com.lxj.pay.Constants.APP_ID)
        // Started without WeChat's result there is nothing to hand on.
        if (api?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val intent = Intent(WeiXinPayReceiver.WEI_XI_PAY_CALLBACK)
            intent.setPackage(packageName)
            intent.putExtra(WeiXinPayReceiver.WEI_XI_PAY_CALLBACK_KEY, resp.errCode.toString())
            sendBroadcast(intent)
        }
        finish()
    }
}
