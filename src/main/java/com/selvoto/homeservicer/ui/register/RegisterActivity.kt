/*
 * Registration screen: the user enters an 11-digit phone number, asks for an SMS code (sometimes
 * gated by a graphic captcha), and submits phone plus password as a User through the view model.
 * initData sets up the status bar, restores the saved captcha flag, wires the listeners, then
 * observes registerResult and ncodeResult. After each successful code request, a 30-second
 * CountDownTimer locks the send button. When it ends, the captcha row appears if validGraph is
 * set. validGraph is shared by the observer, the timer and SharedPreferences under "ISVALIDGraph",
 * so the captcha requirement lasts across launches.
 */
package com.selvoto.homeservicer.ui.register

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.CookieManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.databinding.ActivityRegisterBinding
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.register.bean.User
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.CommoneDialog
import com.selvoto.homeservicer.webview.WebviewUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * @describe 注册界面
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<RegisterViewModel, ActivityRegisterBinding>() {
    /**
     * True while the password shows as plain text; the eye icon flips it, and emptying the field
     * resets it.
     */
    private var isShow: Boolean = false
    /**
     * Whether the server wants the graphic captcha; read from SharedPreferences in initDataR and
     * replaced by each ncodeResult that is not an existing account.
     */
    var validGraph=false
    /**
     * The running resend countdown; replaced on each successful request and cancelled in
     * onDestroy, so ticks stop writing to views after destroy.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }
    /**
     * initDataR runs before initView, so the captcha may start loading before any listener is
     * attached; the observers are registered last.
     */
    override fun initData(savedInstanceState: Bundle?) {
        AppManager.getAppManager().addActivity(this)
        initDataR()
        initView()
        ObserveEvent()
    }
    private fun ObserveEvent() {
        // On success, opens LoginActivity and closes this screen; otherwise toasts the errorMsg
        // carried in the result.
        viewModel.registerResult.observe(this, {
            if (it.isSuccess) {//注册成功
                ToastUtils.showToast(this, "注册成功")
                startActivity(Intent(context, LoginActivity::class.java))
                finish()
            } else ToastUtils.showToast(this, it.errorMsg)
        })

        // An existing account only gets a toast, and the timer and captcha state stay as they
        // were; otherwise the countdown restarts and the captcha state comes from the response.
        viewModel.ncodeResult.observe(this, {
            if (it.isAccountExists) {//该手机号已注册
                ToastUtils.showToast(this, "手机号已注册,请到登录页面进行登录")
            } else {//该手机号未注册可以注册
                ToastUtils.showToast(this, "验证码已发送")
                // Cancelling the earlier timer keeps two countdowns from writing the button label
                // at the same time.
                countDownTimer?.cancel()
                // 30 000 ms in steps of 1 000 ms; the seconds shown are truncated, e.g. 12 400 ms
                // left shows 12.
                countDownTimer = object : CountDownTimer(30 * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        viewDataBinding.btnCheck.text = "重新获取(" + (millisUntilFinished/1000)+ ")秒"
                        viewDataBinding.btnCheck.isEnabled = false
                        viewDataBinding.btnCheck.setBackgroundResource(com.selvoto.homeservicer.R.drawable.btn_send_bg)
                        // During the countdown the captcha row is hidden and its input cleared, so
                        // the next request can't reuse an old captcha.
                        viewDataBinding.llCode.visibility=View.GONE
                        viewDataBinding.etGraphicVerificationCode.setText("")
                    }
                    override fun onFinish() {
                        viewDataBinding.btnCheck.text = "重新获取验证码"
                        viewDataBinding.btnCheck.isEnabled = true
                        viewDataBinding.btnCheck.setBackgroundResource(com.selvoto.homeservicer.R.drawable.btn_green)
                        // validGraph is read when the timer ends, so it holds the value assigned
                        // from this response just after start().
                        if(validGraph){
                            viewDataBinding.llCode.visibility=View.VISIBLE
                            loadVcode()
                        }
                    }
                }.start()
                validGraph = it.validGraph
                // Saved so that initDataR shows the captcha row straight away on the next launch.
                SPUtils.put(this,"ISVALIDGraph",validGraph)
                if(it.refreshVCode)
                loadVcode()//刷新验证码
                // The code to fill into etCheckCode is re-read from the LiveData's current value.
                if (it.code != null){
                    viewDataBinding.etCheckCode.setText(viewModel.ncodeResult.value?.code)
                }
            }
        })
    }

    private fun initView() {
        // The send button is enabled only at exactly 11 characters: onTextChanged disables it for
        // any other length, and afterTextChanged enables it at 11.
        viewDataBinding.etPhoneNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!=null) {
                    if (s.length!=11){
                        viewDataBinding.btnCheck.isEnabled = false
                        viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_send_bg)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length==11){
                    viewDataBinding.btnCheck.isEnabled = true
                    viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_green)
                }
            }
        });

        // The clear icon shows for any non-empty text. onTextChanged disables Next at length 6 or
        // less, then afterTextChanged enables it at 6 or more; at exactly 6 the second call runs
        // last, so the button ends enabled.
        viewDataBinding.etPassword.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!=null) {
                    if (s.length>0){
                        viewDataBinding.ivPwdWetClear.visibility=View.VISIBLE
                    }
                    if (s.length <=6) {
                        viewDataBinding.btnNextSecond.isEnabled = false
                        viewDataBinding.btnNextSecond.setBackgroundResource(R.drawable.btn_send_bg)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Emptying the field also hides the clear icon and masks the text again, keeping
                // the eye icon and isShow in step.
                if (s.length==0){
                    viewDataBinding.ivPwdWetClear.visibility=View.GONE
                    val drawable = resources.getDrawable(R.drawable.eye_close, null)
                    viewDataBinding.ivPwdShow.setImageDrawable(drawable)
                    viewDataBinding.etPassword.setTransformationMethod(
                        PasswordTransformationMethod.getInstance()
                    )
                    isShow = false
                }
                if (s.length>=6){
                    viewDataBinding.btnNextSecond.isEnabled = true
                    viewDataBinding.btnNextSecond.setBackgroundResource(R.drawable.btn_green)
                }
            }
        });
        // networkConnected returning -1 counts as offline. Otherwise the phone number and the
        // current captcha text, which may be empty, go to sMS_GRAPHVC.
        viewDataBinding.btnCheck.setOnClickListener {
            //获取验证码前检查网络
            val netNotValidFlag = NetWorkUtil.networkConnected(this)
            if (netNotValidFlag == -1) {
                ToastUtils.showToast(MyApplication.mInstance, "网络连接不可用,请稍后再试")
            } else {
                viewModel.sMS_GRAPHVC(viewDataBinding.etPhoneNumber.text.toString(),viewDataBinding.etGraphicVerificationCode.text.toString())
            }
        }
        // Tapping the captcha image fetches a fresh one.
        viewDataBinding.ivGraphicVerificationCode.setOnClickListener {
            loadVcode()
        }
        // Local checks come before any request: the phone number must be exactly 11 characters and
        // the password at least 6. When offline, a dialog is shown rather than a toast.
        viewDataBinding.btnNextSecond.setOnClickListener {
            if (viewDataBinding.etPhoneNumber.text == null || viewDataBinding.etPhoneNumber.text.length != 11) {
                ToastUtils.showToast(this,"手机号码有误，请重新填写")
                return@setOnClickListener
            }
            if (viewDataBinding.etPassword.text == null || viewDataBinding.etPassword.text.length < 6) {
                ToastUtils.showToast(this,"密码长度必须大于6位")
                return@setOnClickListener
            }
            val netNotValidFlag = NetWorkUtil.networkConnected(this)
            if (netNotValidFlag == -1) {
                // The dialog is set up through its arguments bundle (title, content, isShowCancel
                // false), and its confirm button only dismisses it.
                val dialog1 = CommoneDialog()
                dialog1.setConfirmClickListener { v2: View? -> dialog1.dismiss() }
                val bundle1 = Bundle()
                bundle1.putString("title", "温馨提示")
                bundle1.putBoolean("isShowCancel", false)
                bundle1.putString("content", "网络连接异常，请您检查网络设置")
                dialog1.arguments = bundle1
                dialog1.show(supportFragmentManager, "CommoneDialog")
            } else {
                // Only the phone number and password go into User; the text in etCheckCode is not
                // part of this call.
                viewModel.resgister(User(viewDataBinding.etPhoneNumber.text.toString(),viewDataBinding.etPassword.text.toString()))//注册
            }
        }
        viewDataBinding.tvAgreement.setOnClickListener { v: View? -> WebviewUtil.navToWebView(this, "/portal/agreement.html") }//跳转显示协议内容
        viewDataBinding.btnRegisterLogin.setOnClickListener {
            //直接跳转到登陆界面
            startActivity(Intent(context, LoginActivity::class.java))
            finish()
        }
        // Switches between a masked and a plain-text transformation and swaps the eye icon to
        // match.
        viewDataBinding.ivPwdShow.setOnClickListener {
            if (isShow) {//密码显示
                val drawable = resources.getDrawable(com.selvoto.homeservicer.R.drawable.eye_close, null)
                viewDataBinding.ivPwdShow.setImageDrawable(drawable)
                viewDataBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                isShow = false
            } else {//密码隐藏
                val drawable = resources.getDrawable(com.selvoto.homeservicer.R.drawable.eye_open, null)
                viewDataBinding.ivPwdShow.setImageDrawable(drawable)
                viewDataBinding.etPassword.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
                isShow = true
            }
        }
        viewDataBinding.ivPwdWetClear.setOnClickListener {
            // Clearing sets the text to empty, which fires the password watcher's empty-text
            // reset.
            viewDataBinding.etPassword.setText("")
        }
        viewDataBinding.ivClose.setOnClickListener { this.finish() }
    }
    /**
     * 加载服务端的验证码图片
     */
    fun loadVcode() {
        // Takes the WebView cookies stored for baseURL, so the captcha request carries the same
        // session cookie; a fixed fallback keeps the header from being null.
        var cookies: String? = CookieManager.getInstance().getCookie(Constants.baseURL)
        if (cookies == null) {
            cookies = "1111111"
        }
        // The time parameter makes every URL different, so Glide never serves an earlier captcha
        // from its cache.
        val urlStr = Constants.baseURL + "/sendVCode" + "?time=" + System.currentTimeMillis()
        //传入cookie来获取验证码图片
        val url =
            GlideUrl(urlStr, LazyHeaders.Builder().addHeader("Cookie", cookies!!).build())
        // Loading through the application instance ties the request to the app's lifecycle, not
        // this activity's.
        Glide.with(MyApplication.mInstance)
            .load(url)
            .into(viewDataBinding.ivGraphicVerificationCode)
    }
    private fun initDataR() {
        // Fullscreen layout with a white status bar and dark text; the container is padded by the
        // status bar height so content starts below it.
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        viewDataBinding.container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        // Defaults to false, so the captcha stays hidden until a server response asks for it.
        validGraph = SPUtils.get(this,"ISVALIDGraph",false) as Boolean
        if (validGraph){
            viewDataBinding.llCode.visibility=View.VISIBLE
            loadVcode()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick or finish callback touches the
        // binding afterwards.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
