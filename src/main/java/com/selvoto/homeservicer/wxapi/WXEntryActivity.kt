/*
 * Receives callbacks from the WeChat SDK. onCreate builds the IWXAPI and hands the launching
 * intent to handleIntent, which calls back onReq or onResp on this activity; onNewIntent does the
 * same for an intent delivered to an instance that is already running. Both callbacks call
 * finish(), so the activity ends after one dispatch. The api field set in onCreate is shared with
 * onNewIntent.
 */
package com.selvoto.homeservicer.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var handler : MyHandler? = null
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(
            this, "YOUR_WECHAT_APP_ID", false
        )
        handler = MyHandler(this)
        try {
            val intent = getIntent()
            // handleIntent is what triggers onReq or onResp, with this activity as the handler;
            // exceptions are printed rather than thrown out of onCreate.
            api?.handleIntent(intent, this)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }



    private fun goToGetMsg() {

    }

    private fun goToShowMsg(showReq: ShowMessageFromWX.Req?) {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newer intent instead of the launching
        // one.
        setIntent(intent)
        // The !! depends on onCreate having already set api.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        when (req.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {
                goToGetMsg()
            }

            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                goToShowMsg(req as ShowMessageFromWX.Req) //微信客户端主动启动我们的客户端，会走这个回调。
            }

            else -> {

            }

        }
        // finish runs for every request type, including unmatched ones.
        finish()
    }

    override fun onResp(resp: BaseResp) {

        val errorCode = resp.errCode

        finish()
    }

    /**
     * Looper.myLooper()!! requires construction on a thread that has a looper.
     */
    private class MyHandler( wxEntryActivity: WXEntryActivity)  : Handler(Looper.myLooper()!!) {
        /**
         * The weak reference keeps queued messages from holding the activity in memory after it
         * finishes.
         */
        private val wxEntryActivityWeakReference: WeakReference<WXEntryActivity> = WeakReference(wxEntryActivity)
        override fun handleMessage(msg: Message) {
            when (msg.what) {


                else -> {
                }
            }
        }



    }
}
