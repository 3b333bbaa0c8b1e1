/*
 * Hosts the app's web pages in a single WebView and bridges them to native features: phone calls,
 * navigation links, WeChat and Alipay payments, one-key login, speech, photo capture with square
 * cropping, image upload and mini-program sharing. On start, initDataW resolves the address to
 * open from the intent extras or a deep link, and initView wires the WebView clients, the
 * "bjapp_android" JavaScript object, broadcast receivers and a view-model observer. Page
 * navigations pass through MyCustWebViewClient.shouldOverrideUrlLoading, which sends special
 * schemes to native code. Many native results reach the page by running a JavaScript function
 * whose name was saved in SPUtils under option_success_tmpname or option_error_tmpname; those
 * names are cleared after one use. onDestroy unregisters what initView and the payment path
 * registered.
 */
package com.selvoto.homeservicer.webview

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.alipay.sdk.app.PayTask
import com.lxj.pay.PayCallBack
import com.lxj.pay.PayCallBackEvent
import com.lxj.pay.PayType
import com.lxj.pay.PayUtils
import com.lxj.pay.PayWeixinDto
import com.lxj.pay.WeiXinPayCallBack
import com.lxj.pay.WeiXinPayReceiver
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.broadcast.NetWorkReceiver
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.databinding.WebviewBinding
import com.selvoto.homeservicer.entity.mobilePush.ServTalkMsg
import com.selvoto.homeservicer.interfaceAll.NetStateListener
import com.selvoto.homeservicer.login.LoginEvent
import com.selvoto.homeservicer.login.QuilckLogin
import com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemActivity
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.AndroidCommonUtil
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.AppUtils
import com.selvoto.homeservicer.util.BitmapUtil
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.SimplePermisson
import com.selvoto.homeservicer.util.SpeechUtil
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.util.WXShareUtil
import com.selvoto.homeservicer.view.AutoNextLineLinearLayout
import com.selvoto.homeservicer.view.LoadingView
import com.selvoto.homeservicer.view.MyPopupWindow
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Observable
import java.util.Observer

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity generic over WebViewViewModel and the generated WebviewBinding. It acts as click
 * listener, chrome-client callback target, LoginEvent observer, payment callback, WeChat pay
 * callback and network-state listener all at once.
 */
@AndroidEntryPoint
class WebviewActivity() : Hilt_WebviewActivity<WebViewViewModel, WebviewBinding>(), View.OnClickListener,
	WebChromeClientInterface, Observer, PayCallBack, WeiXinPayCallBack, NetStateListener{

	/**
	 * Address actually loaded after setCookie processing; the reload button and the refresh icon
	 * both reload this, not url.
	 */
	private var webviewUrl: String? = null
	private var myWebViewClient: MyCustWebViewClient? = null
	private var myWebChromeClient: MyWebChromeClient? = null
	private var webView: WebView? = null
	private var loadingview:LoadingView?=null
	private var mRlLoading:RelativeLayout?=null
	/**
	 * Object exposed to page scripts as bjapp_android; it holds both the WebView and this
	 * activity.
	 */
	private var mainJs: MainJs? = null

	private lateinit	var  ivBack: ImageView

	private lateinit	var  	ivClose:ImageView

	private lateinit	var	 	ivRefresh:ImageView

	private var container: LinearLayout? = null

	private var view: View? = null

	/**
	 * Error panel and WebView wrapper are toggled as a pair: when the network is down the panel is
	 * shown and the wrapper hidden.
	 */
	lateinit var  ll_net_error: LinearLayout
	lateinit var  rel_webview:RelativeLayout

	companion object {
		/**
		 * Neither code is read anywhere in this class.
		 */
		const val REQUEST_CODE = 200
		const val RESULT_CODE = 201
		private const val REQUEST_SELECT_PICTURE = 20
		private const val REQUEST_TAKE_PHOTO = 21
		private const val TAG = "WebviewActivity"
		/**
		 * Stored in the companion, so one flag is shared by every instance. navToWebView sets it
		 * when opening the login page, and the first back or close that finishes an activity plays
		 * the close animation and resets it.
		 */
		private var hasOpenAnim = false
		/**
		 * Also shared by all instances; onResume consumes it once, runs cancelOneKeyLogin and
		 * resets it.
		 */
		private var isShowOneKeyLogin = false
	}

	private var tvTitle: TextView? = null


	private var url: String? = null
	/**
	 * Tab index from the intent. When the extra is missing, getInt returns 0, so it ends up 0
	 * rather than the -1 it starts with.
	 */
	private var tabType = -1
	private var imagePath = ""
	private val REQUEST_CODE_ASK_PERMISSIONS = 100
	/**
	 * Order number handed back as the "orderno" extra with result code 3 whenever the activity
	 * finishes through back or close; removeItemFromWv sets it.
	 */
	private var  orderno:String=""
	/**
	 * Absolute path of the file the camera writes to, kept because onActivityResult needs it to
	 * start cropping after the photo is taken.
	 */
	private var mCurrentTakePhotoPath: String? = null
	private var mActivity: Activity? = null
	private var payUtils: PayUtils? = null
	/**
	 * URL-decoded returnUrl from the last ejbwxpay link; onWXPay loads it when the WeChat result
	 * broadcast arrives.
	 */
	private var payReturnUrl: String? = null
	/**
	 * Name of the latest crop output file; a fresh value for each crop keeps outputs in cacheDir
	 * from overwriting each other.
	 */
	private var uuid:String?=null
	/**
	 * Created while the activity is constructed, so it posts to the main looper; the Alipay
	 * callback thread uses it to touch the WebView and show toasts.
	 */
	private val mHandler: Handler = Handler()

	/**
	 * Set just before loading the Alipay return URL; doUpdateVisitedHistory consumes it with one
	 * reload.
	 */
	private var needClearHistory = false

	/**
	 * tel URI used by ACTION_CALL once the call permission is granted (request code 100); nothing
	 * in this class assigns it.
	 */
	private var callUrl:String?=null

	private var mAutoNextLineLinearLayout: AutoNextLineLinearLayout? = null
	private var myProgressBar:ProgressBar?=null

	/**
	 * Records whether the last amapuri link opened the external navigation app. This lets the
	 * later fallback navigation to the download page be swallowed instead of opening a browser
	 * too.
	 */
	private var isInstallGaode = false

	// 声明一个微信支付回调的广播接收者
	private var receiver : WeiXinPayReceiver ?=null

	/**
	 * Registered in initView for "receive.chat.action.online.click" and unregistered in onDestroy;
	 * the two calls must stay paired.
	 */
	private val chatMsgChangeMainOnlineClick = ChatMsgChangeMainOnlineClick()
	class ChatMsgChangeMainOnlineClick: BroadcastReceiver() {

		// The ServTalkMsg extra carries a JSON string whose msgType decides the action: "web_page"
		// loads its non-empty url, "text" opens the chat system screen. Any other type is ignored.
		// The page loads into whichever activity AppManager reports as current, not necessarily
		// this one, and the cast requires that activity to be a WebviewActivity.
		override fun onReceive(context: Context, intent: Intent) {
			val servTalkMsg:ServTalkMsg = GsonUtil.fromJson<ServTalkMsg>(intent.getStringExtra("ServTalkMsg"), ServTalkMsg::class.java)
			val content=JSONObject(servTalkMsg.content)
			val msgType=content.getString("msgType")
			val currentActivity:WebviewActivity=AppManager.getAppManager().currentActivity() as WebviewActivity
			if(msgType=="web_page") {
				val url=content.getString("url")
				if (url.length>0){
					currentActivity.webView?.loadUrl(url)
				}
			}else if(msgType=="text"){
				val chatSystemIntent=Intent(context, ChatSystemActivity::class.java)
				chatSystemIntent.putExtra("type","llMsg")
				context.startActivity(chatSystemIntent)
			}
		}
	}

	/**
	 * Registers with AppManager, and then all setup runs in initDataW.
	 */
	override fun initData(savedInstanceState: Bundle?) {
		AppManager.getAppManager().addActivity(this)
		initDataW()
	}

	fun initDataW() {
		StatusBarUtils.setLayoutFullscreen(this)
		StatusBarUtils.setStatusBarColor(this, R.color.background)
		StatusBarUtils.setStatusTextColor(true, this)
		// The network-change listener is attached only after the user has accepted the agreement
		// stored under "userAgree".
		val isUserAgree=SPUtils.get(this, "userAgree", false) as Boolean
		if(isUserAgree){
			//注册监听网络状态变化
			NetWorkReceiver.setmListener(this)
		}

		AppManager.getAppManager().addActivity(this)
		val iv_fresh:ImageView=findViewById(R.id.iv_fresh)
		iv_fresh.setImageBitmap(AndroidCommonUtil.creatImage(this, R.drawable.refresh))
		container=findViewById(R.id.container)

		// Pads the container by the status-bar height, because setLayoutFullscreen lets content
		// draw under the status bar.
		container!!.run {
			setPadding(0, StatusBarUtils.getStatusBarHeight(this@WebviewActivity),0,0)
		}

		(this.intent.extras ?: Bundle()).run {
			url = this.get("webview_url") as String?
			hasOpenAnim = this.getBoolean("hasOpenAnim")
			tabType = this.getInt("tabType")

			// Absolute http or https addresses are kept as given; any other non-null address is
			// treated as a path and prefixed with the base URL, so "/a.jsp" becomes base +
			// "/a.jsp". A null address, or one that already starts with the base URL, falls to the
			// deep-link branch.
			if (url != null && !url!!.startsWith(Constants.getBaseURL())) {
				url = if (url!!.startsWith("https://")) {
						url
				} else {
					if (url!!.startsWith("http://")) {
						url
					} else {
						Constants.getBaseURL() + url
					}
				}
			} else {
				val intentUri = this@WebviewActivity.intent.data
				intentUri?.run {
					val schemeCb = this.scheme
					val authorityCb = this.host
					if ("ejbang".contains(schemeCb!!)) {
						if ("com.selvoto.homeservicer".contains(authorityCb!!)) {
							val pathCb = this.path
							val pathSegmentsCb = this.pathSegments
							val pathcb0 = pathSegmentsCb.getOrElse(0) { "" }
							val pathcb1 = pathSegmentsCb.getOrElse(1) { "" }

							if (pathSegmentsCb.size >= 2) pathCb!!.run {
								val paramConfig = if(pathCb.contains("?")) "&" else "?"
								url = Constants.getBaseURL() +pathCb + paramConfig + pathcb0 + "=" + pathcb1
							}
						}
					}
				}
			}
		}

		Log.e("url", url.toString())
		mActivity=this

		initView()
	}


	fun getMyWebViewClient(): MyCustWebViewClient? {
		return myWebViewClient
	}

	fun setMyWebViewClient(myWebViewClient: MyCustWebViewClient?) {
		this.myWebViewClient = myWebViewClient
	}

	fun getMyWebChromeClient(): MyWebChromeClient? {
		return myWebChromeClient
	}

	fun setMyWebChromeClient(myWebChromeClient: MyWebChromeClient?) {
		this.myWebChromeClient = myWebChromeClient
	}

	fun getWebviewUrl(): String? {
		return webviewUrl
	}

	fun setWebviewUrl(webviewUrl: String?) {
		this.webviewUrl = webviewUrl
	}

	fun getContainer(): LinearLayout? {
		return container
	}

	fun setContainer(container: LinearLayout?) {
		this.container = container
	}

	fun getView(): View? {
		return view
	}

	fun setView(view: View?) {
		this.view = view
	}

	fun getMAutoNextLineLinearLayout(): AutoNextLineLinearLayout? {
		return mAutoNextLineLinearLayout
	}

	fun setMAutoNextLineLinearLayout(mAutoNextLineLinearLayout: AutoNextLineLinearLayout?) {
		this.mAutoNextLineLinearLayout = mAutoNextLineLinearLayout
	}

	private fun initView() {
		// Inflates a separate copy of the layout that is stored in view but not attached; all the
		// widgets below come from the content view set by the base class.
		view = LayoutInflater.from(this).inflate(R.layout.webview, null)
		rel_webview=findViewById(R.id.rel_webview)
		ll_net_error=findViewById(R.id.ll_net_error)
		val bt_reload:Button=findViewById(R.id.btn_reload)
		ivBack=findViewById(R.id.iv_back)
		ivClose=findViewById(R.id.iv_close)
		ivRefresh=findViewById(R.id.iv_fresh)
		ivBack.visibility=View.GONE
		ivClose.visibility=View.GONE

		myProgressBar=findViewById(R.id.myProgressBar)
		tvTitle = findViewById<TextView>(R.id.tv_title)
		// Keeps long page titles on one line, cut off with an ellipsis at about 10 ems.
		tvTitle!!.run {
			setLines(1)
			ellipsize=TextUtils.TruncateAt.END
			maxEms=10
		}

		bt_reload.setOnClickListener {
			if(webviewUrl!=null) {
				webView!!.loadUrl(webviewUrl!!)
			}
		}

		webView = findViewById<WebView>(R.id.webView)

		loadingview = findViewById<LoadingView>(R.id.view_loading)
		mRlLoading=findViewById<RelativeLayout>(R.id.rl_container_dialog)

		ivBack.setOnClickListener(this)
		ivClose.setOnClickListener(this)
		ivRefresh.setOnClickListener(this)

		// When url is null, webviewUrl stays null and nothing is loaded.
		webviewUrl = url?.run {
			WebVeiwSetting.setCookie(this, this@WebviewActivity)
		}
		WebVeiwSetting.addWebViewSetting(webView!!)
		myWebViewClient = MyCustWebViewClient()
		myWebChromeClient = MyWebChromeClient(this)

		webView!!.webChromeClient = myWebChromeClient
		// The clients must be installed before the first loadUrl so that the very first navigation
		// already passes through shouldOverrideUrlLoading.
		webView!!.webViewClient = myWebViewClient!!
		mainJs = MainJs(webView, this)
		// Page scripts reach MainJs as window.bjapp_android; the name must match what the pages
		// call.
		webView!!.addJavascriptInterface(mainJs!!, "bjapp_android")

		if (webviewUrl != null) {
			webView!!.loadUrl(webviewUrl!!)
		}

		if (payUtils == null) {
			payUtils = PayUtils(this, this)
		}

		// 注册监听器
		registerReceiver(chatMsgChangeMainOnlineClick, IntentFilter("receive.chat.action.online.click"))
		LoginEvent.getInstance().addObserver(this)

		// Publishes this view model through a static field so QuilckLogin can reach it; onDestroy
		// clears it again.
		QuilckLogin.mWebViewViewModel = getViewModel()
		// When the view model reports a serverId, the page callback saved in SPUtils gets it as an
		// object literal. For example, success name "done" and id "x1" run
		// javascript:done({"serverId":"x1"}). Both stored names are cleared in finally, so each
		// saved callback fires at most once.
		getViewModel().serverId.observe(this) { serverId: String? ->
			if (serverId!=null) {
				val option_success_tmpname =
					SPUtils.get(this@WebviewActivity, "option_success_tmpname", "")
				val option_error_tmpname =
					SPUtils.get(this@WebviewActivity, "option_error_tmpname", "")
				try {
					val localId = JSONObject()
					localId.put("serverId", serverId)
					webView!!.loadUrl("javascript:" + option_success_tmpname + "(" + localId + ")")
				} catch (e: Exception) {
					DebugUtil.printException(e)
					webView!!.loadUrl("javascript:" + option_error_tmpname + "(" + JSONObject.quote(e.toString()) + ")")
				} finally {
					SPUtils.put(mActivity!!, "option_success_tmpname", "")
					SPUtils.put(mActivity!!, "option_error_tmpname", "")
				}
			}
		}

		mAutoNextLineLinearLayout=findViewById(R.id.mAutoNextLineLinearLayout)
		mAutoNextLineLinearLayout?.run {
			this.removeAllViews()
		}
	}

	override fun onBackPressed() {
		back()
	}

	/**
	 * Walks back through the WebView history first. Only when there is no history does it return
	 * result code 3 with orderno, finish, play the close animation if the activity was opened with
	 * one, and remove itself from AppManager.
	 */
	fun back(){
		if (!webView!!.canGoBack()) {

			val intent = Intent()
			intent.putExtra("orderno",orderno)
			setResult(3, intent)
			finish()
			if (hasOpenAnim) {
				overridePendingTransition(0, R.anim.activity_close)
				hasOpenAnim = false
			}

			AppManager.getAppManager().finishActivity(this)
		} else {
			if (webView!!.canGoBack()) {
				webView!!.goBack()
			}
		}
	}



	// 说话
	fun speakText(bizparams:String,option_success_tmpname:String?,option_error_tmpname:String?) {
		try {
			SpeechUtil.speak(bizparams)
			if ("main"==Thread.currentThread().name) {
				//主线程中
				webView!!.loadUrl("javascript:" + option_success_tmpname + "()")
			}
			else {
				runOnUiThread() {
					webView?.loadUrl("javascript:" + option_success_tmpname + "()")
				}
			}

		}catch (e: Exception){
			DebugUtil.printException(e)
			if ("main"==Thread.currentThread().name) {
				//主线程中
				webView!!.loadUrl("javascript:" + option_error_tmpname + "(" + JSONObject.quote(e.toString()) + ")")
			}
			else {
				runOnUiThread() {
					webView?.loadUrl("javascript:" + option_error_tmpname + "(" + JSONObject.quote(e.toString()) + ")")
				}
			}
		}
	}

	fun removeItemFromWv(orderno:String){
		this.orderno=orderno
	}

	/**
	 * The back icon behaves like back() but does not remove the activity from AppManager. The
	 * close icon skips the web history, posts "Webview_Finished" on EventBus and finishes with
	 * result code 3 right away.
	 */
	override fun onClick(v: View) {
		when (v.id) {
			R.id.iv_back -> {

				if (webView!!.canGoBack()) {
					webView!!.goBack()

				} else {
					val intent = Intent()
					intent.putExtra("orderno",orderno)
					setResult(3, intent)

					finish()
					if (hasOpenAnim) {
						overridePendingTransition(0, R.anim.activity_close)
						hasOpenAnim = false
					}
				}
			}
			R.id.iv_close -> {

				EventBus.getDefault().post("Webview_Finished")
				if (hasOpenAnim) {
					overridePendingTransition(0, R.anim.activity_close)
					hasOpenAnim = false
				}
				val intent = Intent()
				intent.putExtra("orderno",orderno)
				setResult(3, intent)
				finish()
			}
			R.id.iv_fresh -> {
				if(webviewUrl!=null) {
					webView!!.loadUrl(webviewUrl!!)
				}
			}
		}
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		if(isShowOneKeyLogin){
			isShowOneKeyLogin=false
			cancelOneKeyLogin()
		}
	}

	/**
	 * Unregisters the WeChat receiver only if a payment created it. It then detaches the
	 * chrome-client callback and drops the WebView references, so later client callbacks find
	 * webView null.
	 */
	override fun onDestroy() {
		if(receiver!=null) {
			unregisterReceiver(receiver!!)
		}
		myWebChromeClient!!.setWebChromeClientInterface(null)
		myWebChromeClient = null
		myWebViewClient = null
		webView=null

		try {
			val isUserAgree=
				SPUtils.get(this@WebviewActivity, "userAgree", false) as Boolean
			if(isUserAgree){
				MyApplication.mInstance.quickLogin.quitActivity()
			}
		} catch (e: Exception) {
		}

		mActivity=null
		//注销监听器
		unregisterReceiver(chatMsgChangeMainOnlineClick)
		LoginEvent.getInstance().deleteObserver(this)

		try {
			AppManager.getAppManager().finishActivity(this)
			SpeechUtil.destory()
		}catch (e:Throwable) {
			DebugUtil.printException(e)
		}

		try {
			QuilckLogin.mWebViewViewModel = null
		}catch (e:Throwable){
			DebugUtil.printException(e)
		}

		super.onDestroy()
	}

	override fun setTitle(title: String) {
		tvTitle!!.text=title
	}

	/**
	 * WebChromeClient中获取progress Loading
	 */
	override fun setProgressLoading(newProgress:Int) {
		// At 100 the bar is reset to 0 but left visible; any other value makes it visible and
		// shows that percentage.
		if(newProgress==100){
			myProgressBar!!.progress = 0
		}
		else {
			myProgressBar!!.visibility = View.VISIBLE
			myProgressBar!!.progress = newProgress
		}
	}


	/**
	 * LoginEvent sends an Int: 1 finishes this activity, using the close animation if it was
	 * opened with one, and 2 means the one-key login window closed. Any other value is ignored,
	 * and a non-Int value would fail the cast.
	 */
	override fun update(observable: Observable, data: Any) {

		if (observable is LoginEvent) {
			if (data as Int == 1) {
				finish()
				if (hasOpenAnim) {
					overridePendingTransition(0, R.anim.activity_close)
					hasOpenAnim = false
				}
			} else if (data == 2) {//一键登录页关闭
				cancelOneKeyLogin()

			}
		}
	}

	/**
	 * Tells the page the one-key login window closed, and only after the script returns asks
	 * quickLogin to quit its activity.
	 */
	private fun cancelOneKeyLogin(){
		Log.e(TAG, "window.onkeyloginwinclosed: "  )
		try {
			webView!!.evaluateJavascript("javascript:onekeyloginwinclosed()"){
				MyApplication.mInstance.quickLogin.quitActivity()
			}
		}catch (e:Exception) {
			e.printStackTrace()
		}
	}

	//支付完成回调
	override fun onPaySuccess(payType: PayType) {
		Toast.makeText(this,"订单支付成功",Toast.LENGTH_SHORT).show()
	}

	//支付失败
	override fun onPayFail(payType: PayType) {
		Toast.makeText(this,"订单支付失败",Toast.LENGTH_SHORT).show()
	}

	//支付取消
	override fun onPayCancel(payType: PayType) {
		Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show()
	}


	//wexin支付成功回调
	override fun onWXPay(code: String) {
		Log.e("wxpay", "payWechat: onWXPay$code")
		payReturnUrl?.let { webView!!.loadUrl(it) }
		val  action=PayCallBackEvent(PayType.WXPAY, code)
		action.payAction(this)
	}


	/**
	 * 回调打电话权限与相机权限
	 */
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only the first grant result is checked. Code 100 places the call stored in callUrl, code
		// 300 opens the camera, and a denial just shows a toast.
		if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) { //打电话
			if (grantResults.isNotEmpty()) {
				if(grantResults[0]!=PackageManager.PERMISSION_GRANTED){
					Toast.makeText(this,"请开启打电话权限",Toast.LENGTH_SHORT).show()
				}else {
					if (callUrl!=null) {
						val intentCall = Intent(Intent.ACTION_CALL, Uri.parse(callUrl))
						startActivity(intentCall)
					}
				}
			}
		}else if(requestCode==300){
			if (grantResults.isNotEmpty()) {
				if(grantResults[0]!=PackageManager.PERMISSION_GRANTED){
					Toast.makeText(this,"请开启相机权限",Toast.LENGTH_SHORT).show()
				}else {
					dispatchTakePictureIntent()
				}
			}
		}
	}

	/**
	 * 调起支付宝页面
	 */
	private fun alipay(view: WebView, url: String): Boolean {
		val alipay = PayTask(this)
		val ex = alipay.fetchOrderInfoFromH5PayUrl(url)
		if (!TextUtils.isEmpty(ex)) {
			val th = Thread(Runnable {
				alipay.payInterceptorWithUrl(url, true) { result ->
				// resultCode 为9000则代表支付成功
				when (result.resultCode?.toIntOrNull()) {
					6001 -> {
						mHandler.post { webView!!.goBack() }
					}
					6002 -> {
						mHandler.post { Toast.makeText(this,"网络连接出错",Toast.LENGTH_SHORT).show() }
						mHandler.post { webView!!.goBack() }
					}
					4000 -> {
						mHandler.post { Toast.makeText(this,"订单支付失败",Toast.LENGTH_SHORT).show() }
						mHandler.post { webView!!.goBack() }
					}
					// On 9000 with a return URL, needClearHistory is set in the same posted block
					// as the load, so doUpdateVisitedHistory sees it for that navigation.
					9000 -> if (!TextUtils.isEmpty(result.returnUrl)) {
						mHandler.post {
							needClearHistory = true
							view.loadUrl(result.returnUrl)
						}
					}
				}
				}
			})
			th.start()
			return true
		}
		return false
	}

	inner class MyCustWebViewClient : WebViewClient() {

		private var orderSn: String? = null
		/**
		 * Branches are tried in order and the first match wins, so the Alipay check only sees URLs
		 * that no earlier branch claimed. Returning true keeps the WebView from loading the URL.
		 * Any exception, such as a non-numeric timeStamp, is caught and leads to false, so the
		 * WebView loads the URL itself.
		 */
		override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
			try {
				val quickLogin=QuilckLogin()
				QuilckLogin.mWebViewViewModel = getViewModel()
				// Finishing here does not stop the method; matching continues with the given
				// webview.
				if (webView==null){
					Log.e(TAG, "shouldOverrideUrlLoading: webView==null"+url )
					this@WebviewActivity.finish()
				}
				when {
					// Login pages, except the registration variant with loginOrReg=reg, go to the
					// native quick-login prefetch instead of loading.
					url.contains("/platform/loginRegister.jsp")&&!url.contains("/platform/loginRegister.jsp?loginOrReg=reg") -> {
						Log.e(TAG, "contains: $url" )
						quickLogin.prefetchNumbers(mActivity!!,-1,true,webview,url)
						return true
					}
					url.startsWith("euajsapi://") -> {
						JsInterfaceParse.parseUrlV(webview, url,this@WebviewActivity,getViewModel())//jsinterface调用
						return true
					}
					( url.startsWith("ejbwxpay")&&url.contains("?")) -> {//微信支付
						val params = JsInterfaceParse.parseUrlParam(url.split("\\?".toRegex()).toTypedArray()[1])
						val weixinDto = PayWeixinDto()
						params.run {
							if (containsKey("appId")) {
								weixinDto.appid = params["appId"]!!
							}
							if (containsKey("partnerId")) {
								weixinDto.partnerid = params["partnerId"]!!
							}
							if (containsKey("prepayId")) {
								weixinDto.prepayid = params["prepayId"]!!
							}
							if (containsKey("nonceStr")) {
								weixinDto.noncestr = params["nonceStr"]!!
							}
							if (containsKey("timeStamp")) {
								weixinDto.timestamp = params["timeStamp"]!!.toLong()
							}
							if (containsKey("sign")) {
								weixinDto.sign = params["sign"]!!
							}
							if (containsKey("returnUrl")) {
								payReturnUrl = params["returnUrl"]
								try {
									payReturnUrl = URLDecoder.decode(payReturnUrl, "UTF-8")
								} catch (e: Exception) {
									e.printStackTrace()
								}
								Log.e("wxpay", "payWechat: paySucReturnUrl:$payReturnUrl")
							}
						}
						// Creates and registers the WeChat result receiver once per activity, on
						// the first payment; onDestroy unregisters it.
						if(receiver==null){
							receiver=WeiXinPayReceiver()
							receiver!!.setWeiXinPayCallBack(this@WebviewActivity)
							Log.e("wxpay", "payWechat: registerReceiver:")
							//将广播接收者注册到系统里
							val filter = IntentFilter()
							filter.addAction("WEI_XI_PAY_CALLBACK")//只有持有相同的action的接受者才能接收此广播
							registerReceiver(receiver,filter)
						}
						//调用支付
						payUtils!!.payByWXPay(weixinDto)
						return true
					}
					url.startsWith("tel:") -> {
						// ACTION_DIAL only fills in the dialer, so it does not need the call
						// permission that the ACTION_CALL path in onRequestPermissionsResult does.
						val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
						startActivity(intent)
						return true
					}
					url.contains("amapuri://route/plan")||url.startsWith("amapuri://route?sourceApplication") -> {
						// Opens the amapuri route link in the navigation app package when it is
						// installed. Otherwise it shows a toast and opens the app's download page
						// in an external browser, and either way the WebView does not load the
						// URL.
						if (AppUtils.appIsInstalled(this@WebviewActivity,"com.autonavi.minimap")){
							val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
							intent.setPackage("com.autonavi.minimap")
							startActivity(intent)
							isInstallGaode=true
							return true
						}else{
							ToastUtils.showToast(this@WebviewActivity,"暂未安装高德地图，准备去浏览器下载")
							val uri = Uri.parse("https://wap.amap.com/?from=m&type=m")
							val intent = Intent(Intent.ACTION_VIEW, uri)
							startActivity(intent)
							isInstallGaode=false
							return true
						}
					}

					// Catches the page's own redirect to the download page. If the app was just
					// launched, the redirect is dropped; otherwise the page opens in an external
					// browser instead of the WebView.
					url=="https://wap.amap.com/?from=m&type=m" -> {
						if (isInstallGaode){//高德地图已经安装并已拉起
							return true
						}
						ToastUtils.showToast(this@WebviewActivity,"暂未安装高德地图，准备去浏览器下载")
						val uri = Uri.parse("https://wap.amap.com/?from=m&type=m")
						val intent = Intent(Intent.ACTION_VIEW, uri)
						startActivity(intent)
						return true
					}
					alipay(webview, url) -> return true
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
			return false
		}

		/**
		 * 更新访问历史记录
		 * 需要时刷新当前页面
		 *
		 * @param view             WebView
		 * @param url              String
		 * @param isReload         Boolean ==> 表示当前WebView是刷新的还是goForward or goBack访问的
		 */
		override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
			// Paired with the Alipay success path: the first history update after the return URL
			// loads triggers one reload and clears the flag.
			super.doUpdateVisitedHistory(view, url, isReload)
			if (needClearHistory) {
				needClearHistory = false
				view.reload()
			}
		}

		override fun onPageFinished(view: WebView, url: String) {
			// The back icon is always shown once a page finishes; the close icon is hidden only on
			// pages whose URL contains "loginRegister".
			if(url.contains("loginRegister")){
				ivBack.visibility=View.VISIBLE
				ivClose.visibility=View.GONE
			}
			else{
				ivBack.visibility=View.VISIBLE
				ivClose.visibility=View.VISIBLE
			}
		}

		/**
		 * Runs for every subresource. Once the agreement is accepted, a networkConnected result of
		 * -1 swaps in the error panel and skips the superclass call. Any other result restores the
		 * WebView, which is how the view recovers after getNetState hid it.
		 */
		override fun onLoadResource(view: WebView?, url: String?) {
			val isUserAgree=
				SPUtils.get(this@WebviewActivity, "userAgree", false) as Boolean
			if(isUserAgree){
				//网页加载，资源，判断是否有网络
				if (NetWorkUtil.networkConnected(this@WebviewActivity)==-1){
					ll_net_error.visibility=View.VISIBLE
					rel_webview.visibility=View.GONE
					tvTitle?.run {
						text="网页无法打开"
					}
				}else{
					super.onLoadResource(view, url)
					ll_net_error.visibility=View.GONE
					rel_webview.visibility=View.VISIBLE
				}
			}else{
				super.onLoadResource(view, url)
			}

		}

		override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
			val stream:FileInputStream?=null
			val url= request?.url.toString()
			if (url.contains("https://local",true)) {
				val cacheFilePath =  url.substring(13)
				try {
					val localFile = File(cacheFilePath)
					if (isInsideCacheDir(localFile)) {
						return  WebResourceResponse("image/jpg", "UTF-8",  FileInputStream(localFile))
					}
				}catch (e: FileNotFoundException) {
					DebugUtil.printException(e)
				}
			}
			stream?.close()
			return super.shouldInterceptRequest(view, request)
		}

		/**
		 * Compares canonical paths, so ".." and symbolic links are resolved first. For example,
		 * cacheDir/../files/a resolves outside the cache and fails. Adding the separator excludes
		 * sibling folders such as "cache2" and cacheDir itself, and an IOException counts as
		 * outside.
		 */
		private fun isInsideCacheDir(file: File): Boolean {
			return try {
				val basePath = cacheDir.canonicalPath
				val filePath = file.canonicalPath
				filePath.startsWith(basePath + File.separator)
			} catch (e: IOException) {
				false
			}
		}
	}


	/**
	 * Works on any Context, but the open animation requires it to be an Activity. The URL may be a
	 * relative path, which initDataW later prefixes with the base URL. tabType is added only when
	 * it is 0 or more. The shared hasOpenAnim flag is set before starting, so the new activity
	 * plays the close animation when it leaves. Errors are only logged.
	 */
	fun navToWebView(context: Context, url: String, tabType: Int = -1) {
		try {
			val intent = Intent(context, WebviewActivity::class.java)
			var finalPath: String? = null
			finalPath = url
			intent.putExtra("webview_url", finalPath)
			if (tabType >= 0) {
				intent.putExtra("tabType", tabType)
			}
			val openAnim = url.contains("/platform/loginRegister.jsp") && !url.contains("/platform/loginRegister.jsp?loginOrReg=reg")
			if (openAnim) {
				hasOpenAnim = true
			}
			context.startActivity(intent)
			if (openAnim) (context as Activity).overridePendingTransition(R.anim.activity_open, 0)
		} catch (e: Exception) {
			e.printStackTrace()
			Log.e(TAG, e.message!!)
		}
	}


	/**
	 * 页面跳转登录页
	 * **/
	fun defaultLogin(context: Context,tabType: Int){
		// Both branches open the same login page; a negative tabType just falls back to
		// navToWebView's default of -1.
		if(tabType>=0){
			navToWebView(context,"/platform/loginRegister.jsp?loadingOnFinish=true",tabType)
		}else{
			navToWebView(context, "/platform/loginRegister.jsp?loadingOnFinish=true")
		}
	}

	/**
	 * The Referer header is the full URL itself only when the URL's host is in the comma-separated
	 * allow list; any other host, or a URL that does not parse, gets the base URL as Referer.
	 */
	fun loadUrlWithParams(webview:WebView, url:String){
		val host:String? = try {
			val mURL = URL(url)
			mURL.host
		} catch (e: MalformedURLException) {
			e.printStackTrace()
			null
		}
		val header: MutableMap<String, String> = HashMap()
		val allowReferer="www.site-one.example,www.site-two.example"
		if(host != null && allowReferer.split(",").contains(host)){
			header["Referer"] = url
		}
		else{
			header["Referer"] = Constants.getBaseURL()
		}
		webview.loadUrl(url, header)
	}


	override fun getLayoutId(): Int {
		return R.layout.webview
	}


	/**
	 * Shows the picker popup at the bottom of the WebView. Choice 0 takes a photo and 1 picks from
	 * the gallery; any other value does nothing. Both choices check the camera and write
	 * permissions. If either is missing, an explanation dialog comes first and its confirm button
	 * leads to the same method, which then asks for permissions itself.
	 */
	fun popuShow(){
		val my = MyPopupWindow(this)
		my.isClippingEnabled = false
		my.showAtLocation(webView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)

		my.setClickListener(object : MyPopupWindow.ClickListener {
			override fun getData(data: Int) {
				runOnUiThread {
					when(data){
						0-> {

							//拍照
							if (ActivityCompat.checkSelfPermission(this@WebviewActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(this@WebviewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
								showCamera()

							} else {
								AlertDialog.Builder(this@WebviewActivity).setTitle("权限申请").setMessage("我是帮姐需要使用你的摄像头权限和写文件权限以拍摄照片并保存").
								setPositiveButton("好的") { dialogInterface, i ->
									dialogInterface.dismiss()
									showCamera()
								}.
								setNegativeButton("取消") { dialogInterface, i ->
									dialogInterface.dismiss()
								}.show()
							}
						}
						1-> {
							//从相册选择
							if (ActivityCompat.checkSelfPermission(this@WebviewActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(this@WebviewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
								pickFromGallery()

							} else {
								AlertDialog.Builder(this@WebviewActivity).setTitle("权限申请").setMessage("我是帮姐需要使用你的相册权限和写文件权限以拍摄照片并保存").
								setPositiveButton("好的") { dialogInterface, i ->
									dialogInterface.dismiss()
									pickFromGallery()
								}.
								setNegativeButton("取消") { dialogInterface, i ->
									dialogInterface.dismiss()
								}.show()
							}
						}
					}
				}
			}

		})
	}

	/**
	 * Opens the camera only when both SimplePermisson checks return true; otherwise it shows a
	 * toast.
	 */
	fun showCamera(){
		if(SimplePermisson.requestCamera(mActivity)&&SimplePermisson.requestWrite(mActivity)){
			dispatchTakePictureIntent()
		}
		else{
			Toast.makeText(mActivity,"请开启相机权限及读写内存权限",Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Only a loss of network (-1) is handled here; the view comes back when onLoadResource next
	 * sees a working connection.
	 */
	override fun getNetState(net_state: Int) {
		//网络变化监听
		if (net_state==-1){
			ll_net_error.visibility=View.VISIBLE
			rel_webview.visibility=View.GONE
			tvTitle?.run {
				text="网页无法打开"
			}
		}
	}

	@Throws(JSONException::class)
	fun uploadImage(path: String){
		val json=JSONObject(path)
		val localId=json.getString("localId")
		val compressPath=BitmapUtil.compressImage(localId)
		val file=File(compressPath)
		getViewModel().uploadImageFile(file)
	}


	/**
	 * The picker is started through mActivity, which is this activity while it is alive, so the
	 * result returns to onActivityResult with REQUEST_SELECT_PICTURE.
	 */
	fun pickFromGallery() {
		val hasWritePermission=SimplePermisson.requestWrite(mActivity)
		if(hasWritePermission){
			// Sets the type as image/*. This ensures only components of type image are selected
			val intent = Intent();
			intent.type = "image/*"
			intent.action = Intent.ACTION_GET_CONTENT
			intent.addCategory(Intent.CATEGORY_OPENABLE)
			// Launching the Intent
			mActivity?.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SELECT_PICTURE);
		}
		else{
			ToastUtils.showToast(mActivity!!,"请开启读写存储空间权限")
		}
	}


	/**
	 * 启动相机拍照
	 */
	private fun dispatchTakePictureIntent() {
		// Does nothing when no camera app can handle the intent or the image file cannot be
		// created.
		val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		if (takePictureIntent.resolveActivity(packageManager) != null) {
			// Create the File where the photo should go
			var photoFile: File? = null
			try {
				photoFile = createImageFile()
			} catch (ex: IOException) {
			}

			// Continue only if the File was successfully created
			if (photoFile != null) {

				// The authority must match the FileProvider entry in the manifest, or
				// getUriForFile throws IllegalArgumentException.
				val photoURI = FileProvider.getUriForFile(this,"com.selvoto.homeservicer.fileprovider",photoFile)
				// Saved because onActivityResult starts cropping from this path; the capture
				// result intent is not used for it.
				mCurrentTakePhotoPath = photoFile.absolutePath
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

				startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
			}
		}
	}

	@Throws(IOException::class)
	private fun createImageFile(): File {
		// Create an image file name
		val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
		val imageFileName = "PNG_" + timeStamp + ".png"
		val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
		if ((storageDir != null) && (!storageDir.exists())) {
			if (!storageDir.mkdir()) {
				Log.e("TAG", "Throwing Errors....")
				throw IOException()
			}
		}
		return File(storageDir, imageFileName)
	}


	/**
	 * 选取图片
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only RESULT_OK and UCrop.RESULT_ERROR are handled; a cancelled pick, photo or crop is
		// silently ignored. A gallery pick or camera shot starts cropping, and a finished crop is
		// sent to the page.
		when (resultCode) {
			Activity.RESULT_OK -> {
				// 用户选择完图片或拍完照片后，启动裁剪

				when {
					requestCode == REQUEST_SELECT_PICTURE -> {
						data?.data?.let {
							// 启动裁剪
							startCropActivity(it)
						} ?: run {
							// 如果未能获取到图片数据，则显示错误
							Toast.makeText(this, "无法解析图片", Toast.LENGTH_SHORT).show()
						}
					}
					requestCode == UCrop.REQUEST_CROP -> {
						// 处理裁剪结果
						data?.let {
							handleCropResult(it)
						}
					}
				}
				if (requestCode == REQUEST_TAKE_PHOTO) {
					mCurrentTakePhotoPath?.run {
						startCropActivity(this)
					}

				}
			}
			UCrop.RESULT_ERROR -> {
				// 处理裁剪错误
				data?.let {
					handleCropError(it)
				}
			}
		}

	}

	/**
	 * The crop result is a file Uri in cacheDir, so its path is a plain file path. It is kept in
	 * imagePath and sent to the page.
	 */
	private fun handleCropResult(data: Intent) {
		// 获取裁剪结果
		val resultUri = UCrop.getOutput(data)
		resultUri?.let {
			val resultPath=it.path
			resultPath?.let{
				imagePath=resultPath
				sendUUIDToJS(resultPath)
			}
		} ?: run {
			// 如果裁剪结果为空，则显示错误
			Toast.makeText(this, "无法获取裁剪图片", Toast.LENGTH_SHORT).show()
		}
	}

	// 启动UCrop进行裁剪
	private fun startCropActivity(path:String) {
		uuid=StringUtil.getUUID()
		val cropFileName="$uuid.png"
		val sourceUri =  Uri.fromFile(File(path))
		val destinationUri=Uri.fromFile(File(cacheDir, cropFileName))
		val crop=UCrop.of(sourceUri,destinationUri)
		crop.withAspectRatio(1f, 1f)
		val options = UCrop.Options()
		options.setAllowedGestures(
			UCropActivity.SCALE,
			UCropActivity.ROTATE,
			UCropActivity.ALL
		)

		// 设置状态栏颜色
		options.setStatusBarColor(
			ActivityCompat.getColor(
				 this@WebviewActivity,
				R.color.translucent
			)
		)
		// 设置裁剪框是否可移动，否则只能手动在图片上移动
		options.setFreeStyleCropEnabled(true)
		crop.withOptions(options)
		crop.start(this)
	}

	// 处理裁剪错误的方法
	private fun handleCropError(data: Intent) {
		// 获取裁剪错误信息
		val errorMsg = UCrop.getError(data)
		errorMsg?.let {
			Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
		} ?: run {
			// 如果裁剪错误信息为空，则显示未知错误
			Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show()
		}
	}

	// 开始裁剪的方法
	private fun startCropActivity(imageUri: Uri) {
		uuid=StringUtil.getUUID()
		val cropFileName="$uuid.png"
		val destinationUri = Uri.fromFile(File(cacheDir, cropFileName))
		val options = UCrop.Options()

		// 启动UCrop进行裁剪
		UCrop.of(imageUri, destinationUri)
			.withAspectRatio(1f, 1f) // 设置裁剪框比例
			.apply {
				options.setAllowedGestures(
					UCropActivity.SCALE,
					UCropActivity.ROTATE,
					UCropActivity.ALL
				)

				// 设置状态栏颜色
				options.setStatusBarColor(
					ActivityCompat.getColor(
						this@WebviewActivity,
						R.color.translucent
					)
				)
				// 设置裁剪框是否可移动，否则只能手动在图片上移动
				options.setFreeStyleCropEnabled(true)
				withOptions(options)
			}
			.start(this@WebviewActivity)
	}

	//把裁剪后的图片路径回传给页面
	fun sendUUIDToJS(path: String) {
		val option_success_tmpname =
			SPUtils.get(this@WebviewActivity, "option_success_tmpname", "")
		val option_error_tmpname =
			SPUtils.get(this@WebviewActivity, "option_error_tmpname", "")
		try {
			val localIdJson = JSONObject()
			localIdJson.put("localIds", path)
			webView!!.loadUrl("javascript:" + option_success_tmpname + "('" + localIdJson + "')")
		} catch (e: Exception) {
			DebugUtil.printException(e)
			webView!!.loadUrl("javascript:" + option_error_tmpname + "(" + JSONObject.quote(e.toString()) + ")")
		} finally {
			SPUtils.put(mActivity!!, "option_success_tmpname", "")
			SPUtils.put(mActivity!!, "option_error_tmpname", "")
		}
	}


	@Throws(JSONException::class)
	fun shareWxxcxAppMsg(jsonObject:JSONObject,func1: String){
		val  bitmap=BitmapUtil.screenShotWholeScreen(this,webView!!)
		val  wxApi=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
		WXShareUtil.sendImageMiniProgramToWX(this,wxApi!!,jsonObject.getString("webpageUrl"),"YOUR_MINI_PROGRAM_ID",jsonObject.getString("path"),jsonObject.getBoolean("withShareTicket"),0,
			jsonObject.getString("title"),
			jsonObject.getString("description"),bitmap)
		// 执行JavaScript回调方法
		webView!!.loadUrl("javascript:$func1")
	}
}
