/*
 * Drives WebviewActivity under Robolectric against a local BackendServer, with the test standing
 * in for the WebView. Tests call the WebViewClient, WebChromeClient and MainJs bridge object
 * directly, then read what the screen loaded, started or stored. Each test instance starts its own
 * server on a free port and points Constants.baseURL at it until the test ends. Activities the
 * screen starts are taken from the application's shadow and, where the flow goes on, run as real
 * activities with their results fed back.
 */
package com.selvoto.homeservicer.webview

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import backend.BackendServer
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.broadcast.ReceiveChatMsgNotifier
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.SpeechUtil
import com.selvoto.homeservicer.wxapi.WXEntryActivity
import com.selvoto.homeservicer.wxapi.WXPayEntryActivity
import com.selvoto.homeservicer.login.LoginEvent
import com.selvoto.homeservicer.login.QuilckLogin
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The web page screen; the WebView's part (page loads, link taps, the page's bridge calls) is played by the test. */
@RunWith(RobolectricTestRunner::class)
class WebviewActivityTest {
    private val app = MyApplication.mInstance
    private val server = BackendServer.start(0)
    /**
     * also returns the value read before its block runs, so this field keeps the previous base URL
     * while Constants.baseURL is pointed at the test server; restore puts it back. The server
     * field is declared above and has started by then.
     */
    private val baseUrl = Constants.baseURL.also { Constants.baseURL = server.baseUrl() }

    @After
    fun restore() {
        server.stop()
        Constants.baseURL = baseUrl
    }

    /**
     * By default this opens the agreement page by its path alone, which the screen resolves
     * against the base URL, with hasOpenAnim off. setup takes the activity through create, start
     * and resume.
     */
    private fun open(intent: Intent = Intent(app, WebviewActivity::class.java)
        .putExtra("webview_url", "/bangjie/agreement.html").putExtra("hasOpenAnim", false)) =
        Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

    private val WebviewActivity.web get() = findViewById<WebView>(R.id.webView)
    private val WebviewActivity.client get() = shadowOf(web).webViewClient
    /**
     * This is the object the screen registered as bjapp_android, the one a page's scripts call;
     * tests invoke its methods as a page would.
     */
    private val WebviewActivity.js get() = shadowOf(web).getJavascriptInterface("bjapp_android") as MainJs

    /**
     * The loop runs up to 300 rounds, each a 20 ms sleep followed by draining the main looper,
     * about six seconds in all. Once done is true, the remaining rounds only check it again. A
     * condition that never holds ends silently and leaves the next assertion to fail.
     */
    private fun poll(done: () -> Boolean) =
        repeat(300) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun aPageOpensOnTheBaseUrlWithTheSessionAndItsButtonsWork() {
        SPUtils.putString(app, "servtoken", "servtoken=t1")
        CookieManager.getInstance().setCookie(server.baseUrl(), "JSESSIONID=s1")
        val a = open()
        val page = server.baseUrl() + "/bangjie/agreement.html"
        assertEquals(page, shadowOf(a.web).lastLoadedUrl)
        shadowOf(a.web).webChromeClient.onReceivedTitle(a.web, "用户协议")
        assertEquals("用户协议", a.findViewById<TextView>(R.id.tv_title).text.toString())
        a.client.onPageFinished(a.web, page)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_close).visibility)
        // A javascript: call is loaded first so the refresh below can be seen to reload the page
        // itself rather than repeat the last loaded URL.
        a.web.loadUrl("javascript:x()")
        a.findViewById<View>(R.id.iv_fresh).performClick()
        assertEquals(page, shadowOf(a.web).lastLoadedUrl)
        shadowOf(a.web).setCanGoBack(true)
        a.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(1, shadowOf(a.web).goBackInvocations)
        // Offline, the panel replaces the page.
        a.getNetState(-1)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_net_error).visibility)
        assertEquals("网页无法打开", a.findViewById<TextView>(R.id.tv_title).text.toString())
        a.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(a.isFinishing)
        assertEquals(3, shadowOf(a).resultCode)
    }

    @Test
    fun theDeepLinkOpensItsPathWithItsParameter() {
        val a = open(Intent(Intent.ACTION_VIEW, Uri.parse("ejbang://com.selvoto.homeservicer/orderno/A12")))
        // The last path segment is also passed as the orderno parameter: /orderno/A12 loads
        // /orderno/A12?orderno=A12.
        assertEquals(server.baseUrl() + "/orderno/A12?orderno=A12", shadowOf(a.web).lastLoadedUrl)
    }

    @Test
    fun aSignedInWorkersTokenGoesWithThePageWhateverCookiesItHas() {
        // The stored servtoken is written as a cookie for the page's URL, both when the cookie
        // store is empty and when it already holds a session cookie.
        SPUtils.putString(app, "servtoken", "servtoken=t2")
        val page = server.baseUrl() + "/bangjie/agreement.html"
        CookieManager.getInstance().removeAllCookies(null)
        open()
        assertTrue(CookieManager.getInstance().getCookie(page).contains("servtoken=t2"))
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().setCookie(server.baseUrl(), "JSESSIONID=s1")
        open()
        assertTrue(CookieManager.getInstance().getCookie(page).contains("servtoken=t2"))
    }

    @Test
    fun aDeepLinkWithoutItsParameterStillOpensTheScreen() {
        val a = open(Intent(Intent.ACTION_VIEW, Uri.parse("ejbang://com.selvoto.homeservicer/orderno")))
        assertFalse(a.isFinishing)
    }

    @Test
    fun theBridgeAsAPageCallsIt() {
        val a = open()
        a.js.toLogin("", "loggedIn", "failed")
        // nextStartedActivity takes the intent off Robolectric's queue, so each later check sees
        // only what was started after it.
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("isWebView", false))
        // A good SMS login returns to the page, and the page's later calls reach it.
        val signIn = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        signIn.findViewById<EditText>(R.id.et_phone_number).setText("13800000001")
        signIn.findViewById<View>(R.id.btn_check).performClick()
        poll { signIn.findViewById<TextView>(R.id.et_check_code).text.isNotEmpty() }
        signIn.findViewById<View>(R.id.btn_next_second).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        poll { signIn.isFinishing }
        assertTrue(signIn.isFinishing)

        // After SpeechUtil.init, speakText hands the text to TextToSpeech and loads the callback
        // named by its second argument, here javascript:spoken().
        SpeechUtil.init()
        a.js.speakText("您有新订单", "spoken", null)
        assertEquals("您有新订单", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        assertEquals("javascript:spoken()", shadowOf(a.web).lastLoadedUrl)

        // Only files of the app's cache are served for https://local.
        val photo = File(a.cacheDir, "p.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // This builds a minimal GET request in which only the URL changes between calls.
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertEquals(3, a.client.shouldInterceptRequest(a.web, request("https://local" + photo.path))!!.data.readBytes().size)
        assertNull(a.client.shouldInterceptRequest(a.web, request("https://local/etc/hosts")))

        // tel: links open the dialer, and returning true keeps the WebView from loading them.
        assertTrue(a.client.shouldOverrideUrlLoading(a.web, "tel:02055500000"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)
        // An amapuri: link opens the map service's mobile web page instead. A link to the test
        // server returns false, so the WebView loads it itself.
        assertTrue(a.client.shouldOverrideUrlLoading(a.web, "amapuri://route/plan?dlat=23.1"))
        assertEquals("https://wap.amap.com/?from=m&type=m", shadowOf(app).nextStartedActivity.dataString)
        assertFalse(a.client.shouldOverrideUrlLoading(a.web, server.baseUrl() + "/bangjie/policy_app.html"))

        // A push tapped while the page is open loads its page here.
        ReceiveChatMsgNotifier.receiveChatMsgOnlineClick(
            """{"content":"{\"msgType\":\"web_page\",\"url\":\"${server.baseUrl()}/bangjie/policy_app.html\"}"}""", app)
        // Draining the main looper runs anything the push handling queued before the loaded URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(server.baseUrl() + "/bangjie/policy_app.html", shadowOf(a.web).lastLoadedUrl)

        // The order number given to removeItemFromWv comes back as the orderno extra of the result
        // once closeWindow finishes the screen.
        a.js.removeItemFromWv("A12")
        a.js.closeWindow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(a.isFinishing)
        assertEquals("A12", shadowOf(a).resultIntent.getStringExtra("orderno"))
    }

    @Test
    fun aPictureIsChosenCroppedAndUploaded() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = open()
        // chooseImage opens a popup of sources, and picture asks for an album pick. That pick's
        // result is faked with a PNG written to the cache folder.
        a.js.chooseImage("", "chosen", "failed")
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.picture).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = shadowOf(a).nextStartedActivityForResult
        val source = File(a.cacheDir, "album.png")
        source.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(a).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)))
        val crop = shadowOf(a).nextStartedActivityForResult
        // The crop request is run as a real UCropActivity and its result is handed back. The
        // screen then reports the cropped file to the page as chosen('{"localIds":"..."}'), with
        // each slash written as \/, which the test turns back into a path.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        val chosen = Regex("""javascript:chosen\('\{"localIds":"(.*)"\}'\)""").find(shadowOf(a.web).lastLoadedUrl)!!.groupValues[1]
        assertTrue(File(chosen.replace("\\/", "/")).exists())

        // uploadImage sends that file to the test server, whose reply id img1 comes back as
        // uploaded({"serverId":"img1"}). The server records exactly one uploaded file.
        a.js.uploadImage("""{"localId":"${chosen.replace("\\/", "/")}"}""", "uploaded", "failed")
        poll { shadowOf(a.web).lastLoadedUrl.startsWith("javascript:uploaded") }
        assertEquals("""javascript:uploaded({"serverId":"img1"})""", shadowOf(a.web).lastLoadedUrl)
        assertEquals(1, (server.state()["uploadedFiles"] as List<*>).size)

        // The camera branch: the photo is written where the app asked, then cropped and handed back.
        // Robolectric gives each test its own storage folders; FileProvider keeps the first test's in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("camera.app", "camera.app.Capture"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("camera.app", "camera.app.Capture"),
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        a.js.chooseImage("", "shot", "failed")
        shadowOf(Looper.getMainLooper()).idle()
        // CAMERA is denied before the tap so the screen asks first, through a dialog and then a
        // permission request for CAMERA alone.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.take_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The camera starts once the worker grants its permission.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // The grant is delivered by hand. The screen then starts the capture with an EXTRA_OUTPUT
        // Uri, and the test writes the photo to the pictures folder under that Uri's last segment.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val capture = shadowOf(a).nextStartedActivityForResult
        File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
            .outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera writes to the output file, so the result carries no data. The screen still
        // goes on to the crop and reports to the shot callback.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val shotCrop = shadowOf(a).nextStartedActivityForResult
        val shotCropper = Robolectric.buildActivity(UCropActivity::class.java, shotCrop.intent).setup().get()
        shadowOf(a).receiveResult(shotCrop.intent, shadowOf(shotCropper).resultCode, shadowOf(shotCropper).resultIntent)
        assertTrue(shadowOf(a.web).lastLoadedUrl.startsWith("javascript:shot('{\"localIds\""))
    }

    @Test
    fun linksOfTheSchemeLogInPayAndClose() {
        val a = open()
        // webLoginCallback stores the query's userid as user_id, its servtoken with a prefix as
        // servtoken=tk9, and islogin as true.
        assertTrue(a.client.shouldOverrideUrlLoading(a.web,
            "euajsapi://applogin/webLoginCallback?userid=9&from=web&username=wang&servtoken=tk9"))
        assertEquals("9", SPUtils.get(app, "user_id", ""))
        assertEquals("servtoken=tk9", SPUtils.get(app, "servtoken", ""))
        assertEquals(true, SPUtils.get(app, "islogin", false))
        assertTrue(a.isFinishing) // the login event closes the page that asked for it

        val b = open()
        val back = server.baseUrl() + "/bangjie/policy_app.html"
        // The returnUrl is encoded so its own characters stay inside the one parameter. After
        // WeChat's result, the page loads that URL.
        assertTrue(b.client.shouldOverrideUrlLoading(b.web, "ejbwxpay://pay?appId=wx1&partnerId=p1&prepayId=pp1&nonceStr=n1&timeStamp=1700000000&sign=s1&returnUrl=" + Uri.encode(back)))
        // WeChat hands its result to the pay entry screen; the user left WeChat without paying.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = -2 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(back, shadowOf(b.web).lastLoadedUrl)
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())

        assertTrue(b.client.shouldOverrideUrlLoading(b.web, "euajsapi://webview/close"))
        assertTrue(b.isFinishing)
    }

    @Test
    fun aWeChatPaymentWithoutAReturnPageIsReported() {
        val a = open()
        // With no returnUrl there is no page to load afterwards; a successful result with errCode
        // 0 is reported by a toast.
        assertTrue(a.client.shouldOverrideUrlLoading(a.web, "ejbwxpay://pay?appId=wx1&partnerId=p1&prepayId=pp1&nonceStr=n1&timeStamp=1700000000&sign=s1"))
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPageSharesItselfToAMiniProgram() {
        val a = open()
        a.web.right = 320; a.web.bottom = 400 // the size its layout gives a real WebView, which Robolectric's has not
        // The callback is passed with its parentheses and loaded as given, at once. The WeChat
        // launch comes later, so the test polls for it.
        a.js.shareWxxcxAppMsg("""{"webpageUrl":"${server.baseUrl()}/s","path":"/pages/index/index","withShareTicket":false,"title":"t","description":"d"}""", "shared()", null)
        assertEquals("javascript:shared()", shadowOf(a.web).lastLoadedUrl)
        poll { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)
    }

    @Test
    fun theLoginPageTurnsIntoOneClickLogin() {
        app.init() // as after the user's consent
        val a = open()
        // Opening the register form is left to the WebView, while the app takes over
        // loadingOnFinish=true for one-click login.
        assertFalse(a.client.shouldOverrideUrlLoading(a.web, server.baseUrl() + "/platform/loginRegister.jsp?loginOrReg=reg"))
        assertTrue(a.client.shouldOverrideUrlLoading(a.web, server.baseUrl() + "/platform/loginRegister.jsp?loadingOnFinish=true"))
        shadowOf(Looper.getMainLooper()).idle() // no carrier number here: the page stays
        assertNull(shadowOf(app).peekNextStartedActivity())
        // A one-click token the server refuses leads to the login screen.
        QuilckLogin.mWebViewViewModel!!.oneClickLoginTokenValidateD("t0", "a0", -1, false)
        poll { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The one-click page closed (the SDK's page reports it): the page is told.
        a.update(LoginEvent.getInstance(), 2)
        // The notice runs through evaluateJavascript rather than loadUrl, so the test reads it
        // from lastEvaluatedJavascript.
        assertEquals("javascript:onekeyloginwinclosed()", shadowOf(a.web).lastEvaluatedJavascript)
    }

    @Test
    fun weChatsEntryScreenClosesOnWhatWeChatHandsIt() {
        val resp = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        resp.onResp(SendMessageToWX.Resp())
        assertTrue(resp.isFinishing)
        val req = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        req.onReq(ShowMessageFromWX.Req())
        assertTrue(req.isFinishing)
    }
}
