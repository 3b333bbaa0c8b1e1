/*
 * Runs the login screen, offering SMS-code login with an optional server-requested graphic code, a
 * password field, one-tap login through QuilckLogin and a customer service phone number. initData
 * sets things up in a fixed order: the view first, then the LiveData observers on LoginViewModel,
 * then the click and text listeners. After that, view model results (code sent, graphic code
 * required, user logged in) decide what the screen shows and where it goes next. The one-tap and
 * SMS login actions both pass through userAgreementViewAndListener, which runs the action at once
 * when isCheck is set and otherwise asks for agreement in a dialog. QuilckLogin receives the view
 * model and login container through static fields that onDestroy clears, and an invite code is
 * read from the clipboard at start and each time the window regains focus.
 */
package com.selvoto.homeservicer.ui.login

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.tabs.TabLayout
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.databinding.ActivityLoginBinding
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.entity.WorkerDynamicConfig
import com.selvoto.homeservicer.login.QuilckLogin
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.HomeServicerUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.SystemUtil
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.CommonDialog
import com.selvoto.homeservicer.view.CommoneDialog
import com.selvoto.homeservicer.webview.WebviewUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlin.concurrent.thread

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * State of the agreement checkbox. When true, userAgreementViewAndListener runs the login
     * action without showing the dialog; the dialog's agree button also sets it to true.
     */
    var isCheck = false

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * True while the password is shown in plain text. ivPwdShow toggles it, and it is reset to
     * false when the field is emptied.
     */
    private var isShow = false

    /**
     * Agreement dialog, built anew on each call to userAgreementViewAndListener while isCheck is
     * false.
     */
    private var mCommonDialog: CommonDialog? = null

    /**
     * Created in initView. The one-tap button calls prefetchNumber on it, so it must not be used
     * before initView has run.
     */
    lateinit var mQuilckLogin: QuilckLogin

    /**
     * Last validGraph flag from ncodeResult. Switching back to the code tab re-shows and reloads
     * the graphic code only when this is true.
     */
    var validGraph = false

    /**
     * Label of the selected tab. initView sets it to the first tab, and each tab selection updates
     * it.
     */
    private var tebText = ""

    /**
     * Resend countdown. At most one runs, because a new one cancels the previous one, and
     * onDestroy cancels it so no tick touches views of a destroyed activity.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Taken from the "targetUrl" intent extra; it stays empty when the extra is missing.
     */
    var targetUrl = ""

    /**
     * Request code passed with the CALL_PHONE permission request in requestPHONE.
     */
    private val REQUEST_CODE_ASK_PERMISSIONS = 100

    override fun initData(savedInstanceState: Bundle?) {
        // Registers with AppManager first, so that finishActivity and finishAllActivity in the
        // login observer can find this activity.
        AppManager.getAppManager().addActivity(this)
        // The three setup steps run in order. A throwable from one is printed and the later steps
        // are skipped, so a failure in initView, for example, leaves the observers and listeners
        // unregistered.
        try {
            initView()
            ObserveEvent()
            clickEvent()
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    private fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        // Pads the container by the status bar height only when that height is below 100 px. For
        // example, a height of 72 gives 72 px of top padding, while 120 gives none.
        if (StatusBarUtils.getStatusBarHeight(this) < 100) {
            viewDataBinding.container.setPadding(
                0,
                StatusBarUtils.getStatusBarHeight(this),
                0,
                0
            )
        }
        // The view model and the login container are stored in static fields of QuilckLogin before
        // the instance is created; onDestroy sets loginViewModel back to null.
        QuilckLogin.loginViewModel = viewModel
        mQuilckLogin = QuilckLogin()
        QuilckLogin.ll_login_view = viewDataBinding.llLoginView
        val ss = arrayOf("验证码登录", "密码登录")

        intent.getStringExtra("targetUrl")?.let { targetUrl = it }

        // Adds two tabs with tags 1 and 2, using i - 1 to pick their labels from ss[0] (code
        // login) and ss[1] (password login). The first tab added becomes selected, which is why
        // tebText starts as the code label.
        for (i in 1..2) {
            val tab = viewDataBinding.tabLayout.newTab()
            tab.tag = i
            tab.text = ss[i - 1]
            viewDataBinding.tabLayout.addTab(tab)
        }
        // INVISIBLE hides the tabs but keeps their space in the layout.
        viewDataBinding.tabLayout.visibility = View.INVISIBLE
        Glide.with(this).load(R.drawable.eye_close).into(viewDataBinding.ivPwdShow)
        tebText = "验证码登录"
        viewDataBinding.navbar.setBackIv()
        val versionName = SystemUtil.getVersionName(this)
        viewDataBinding.navbar.setTitle("e家帮阿姨版V$versionName", R.color.white)

        //update
        val curVer = SystemUtil.getVersionName(getContext())
        val mobileDeviceInfo = HomeServicerUtil.getMobileDeviceInfo()
        // Device info is serialised to JSON and passed, together with the current version name, to
        // the version check.
        val device = GsonUtil.toJson(mobileDeviceInfo)

        // The version check runs on a new background thread, with this activity passed in.
        thread {
            viewModel.checkVersion(this, device, "ejbangWorker", curVer)
        }

        val config: WorkerDynamicConfig? = DynamicConfigMgr.loadDynamicConfig()
        // When there is no dynamic config, a fixed placeholder number is shown and dialed instead.
        val curPhone = if (config != null) config.servicerPhone else "000-00000000"
        viewDataBinding.tvCustomerPhone.text = curPhone
        viewDataBinding.tvCustomerPhone.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so this tap needs no
            // CALL_PHONE permission.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$curPhone"))
            startActivity(intent)
        }

        Glide.with(this).load(R.drawable.close).into(viewDataBinding.ivPwdWetClear)
        // First read of the clipboard invite code; onWindowFocusChanged repeats it.
        getInviteCode()
    }


    /**
     * Returns true when CALL_PHONE is already granted or the device is below Android 6.0.
     * Otherwise it starts the permission request with REQUEST_CODE_ASK_PERMISSIONS and returns
     * false, so the caller has to retry after the user answers.
     */
    private fun requestPHONE(activity: Activity): Boolean {
        if (afterM() && activity.checkSelfPermission(Manifest.permission.CALL_PHONE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            activity.requestPermissions(
                arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_ASK_PERMISSIONS
            )
            return false
        }
        return true
    }

    private fun afterM(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Registers three observers on the view model. They run on the main thread while this activity
     * is at least started, so they can touch views directly.
     */
    fun ObserveEvent() {
        val isWebView = intent.getBooleanExtra("isWebView", false)
        // A null user is ignored. When opened from a web view, leaving AppManager's stack returns to
        // the page, which the bridge finds as the current activity; otherwise tracked activities are
        // finished before MainActivity starts.
        viewModel.loginUser.observe(this) {
            if (it != null) {
                if (isWebView) {
                    AppManager.getAppManager().finishActivity(this)
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    AppManager.getAppManager().finishAllActivity()
                    startActivity(intent)
                    finish()
                }
            }
        }
        // Fires after a code request succeeds. The graphic code row is shown and loaded when the
        // server asks for it and hidden otherwise, and the flag is kept in validGraph for tab
        // switching.
        viewModel.ncodeResult.observe(this) {
            ToastUtils.showToast(this, "验证码已发送")
            validGraph = it.validGraph
            if (it.validGraph) {
                viewDataBinding.llVerificationCode.visibility = View.VISIBLE

                loadVcode()
            } else {
                viewDataBinding.llVerificationCode.visibility = View.GONE
            }
            // refreshVCode reloads the image on its own, independent of validGraph.
            if (it.refreshVCode) {
                loadVcode()
            }
            // When the result carries the code, it is put into the field with the cursor at its
            // end; the text is read again from the LiveData value.
            if (it.code != null) {
                viewDataBinding.etCheckCode.setText(viewModel.ncodeResult.value?.code)
                viewDataBinding.etCheckCode.setSelection(viewDataBinding.etCheckCode.text.length)
            }
            // Focus moves to the code field only on Android 8.0 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                viewDataBinding.etCheckCode.requestFocus()
                viewDataBinding.etCheckCode.isFocusable = true
            }
            // Cancelling first keeps a single countdown, so a second result restarts the 30 s
            // count instead of leaving two timers updating the button.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(l: Long) {
                    // Shows whole seconds left using integer division, so 29987 ms gives 29. The
                    // button stays disabled, with the send background, until onFinish re-enables
                    // it.
                    viewDataBinding.btnCheck.text = "重新获取(" + l / 1000 + ")秒"
                    viewDataBinding.btnCheck.isEnabled = false
                    viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_send_bg)
                }

                override fun onFinish() {
                    viewDataBinding.btnCheck.text = "重新获取验证码"
                    viewDataBinding.btnCheck.isEnabled = true
                    viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_green)
                }
            }.start()
        }
        // A separate signal to show the graphic code row. Only a non-null true value acts on it;
        // false or null leaves the row as it is.
        viewModel.validGraphShow.observe(this) {
            if (it != null && it == true) {
                viewDataBinding.llVerificationCode.visibility = View.VISIBLE

                loadVcode()
            }
        }
    }

    /**
     * Registers the tab, button and text listeners. It relies on initView having already added the
     * tabs and created mQuilckLogin.
     */
    fun clickEvent() {
        viewDataBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Tabs are matched by their text, so the labels compared here must equal the
                    // ones set in initView.
                    tebText = tab.text as String
                    // Password mode clears the code field and hides the code, graphic code and
                    // send-button rows; the return skips the code-tab branch.
                    if ("${tab.text}" == "密码登录") {
                        viewDataBinding.btnCheck.visibility = View.GONE
                        viewDataBinding.etCheckCode.setText("")
                        viewDataBinding.llCheckCode.visibility = View.GONE
                        viewDataBinding.llVerificationCode.visibility = View.GONE
                        viewDataBinding.llPassword.visibility = View.VISIBLE
                        return
                    }
                    // Code mode clears and hides the password, and brings back the graphic code
                    // row only if the last ncodeResult asked for it.
                    if ("${tab.text}" == "验证码登录") {
                        viewDataBinding.btnCheck.visibility = View.VISIBLE
                        viewDataBinding.llCheckCode.visibility = View.VISIBLE
                        viewDataBinding.etPassword.setText("")
                        viewDataBinding.llPassword.visibility = View.GONE
                        if (validGraph) {
                            viewDataBinding.llVerificationCode.visibility = View.VISIBLE

                            loadVcode()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        //一键登录
        viewDataBinding.btnOneLogin.setOnClickListener {
            // One-tap login runs only after agreement is confirmed, either by the checkbox or
            // through the dialog.
            userAgreementViewAndListener(object : CommonDialog.Callback {
                override fun callback() {
                    mQuilckLogin.prefetchNumber(this@LoginActivity, -1, false, true)
                }

                override fun cancel() {
                }

            })
        }
        // The checkbox image and its label toggle the same isCheck flag, so tapping either one
        // changes the agreement state.
        viewDataBinding.ivCheck.setOnClickListener {
            if (isCheck) {
                viewDataBinding.ivCheck.setImageResource(R.drawable.base_checkbox_uncheck)
                isCheck = false
            } else {
                viewDataBinding.ivCheck.setImageResource(R.drawable.base_checkbox_orange_checked)
                isCheck = true
            }
        }
        viewDataBinding.tvLoginAgree.setOnClickListener {
            if (isCheck) {
                viewDataBinding.ivCheck.setImageResource(R.drawable.base_checkbox_uncheck)
                isCheck = false
            } else {
                viewDataBinding.ivCheck.setImageResource(R.drawable.base_checkbox_orange_checked)
                isCheck = true
            }
        }
        viewDataBinding.tvAgreement.setOnClickListener {
            WebviewUtil.navToWebView(this@LoginActivity, "/bangjie/agreement.html")
        }
        viewDataBinding.tvPrivacyPolicy.setOnClickListener {
            WebviewUtil.navToWebView(this@LoginActivity, "/bangjie/policy_app.html")
        }
        // Requests an SMS code. The keyboard is hidden first; a result of -1 from networkConnected
        // stops with a toast, and the phone number must have exactly 11 characters. The graphic
        // code is sent as typed, which is empty when its row is hidden.
        viewDataBinding.btnCheck.setOnClickListener {
            hideInputMethodManager()
            if (NetWorkUtil.networkConnected(this@LoginActivity) == -1) {
                ToastUtils.showToast(MyApplication.mInstance, "网络连接不可用,请稍后再试")
                return@setOnClickListener
            }
            if (viewDataBinding.etPhoneNumber.text == null || viewDataBinding.etPhoneNumber.text.length != 11) {
                ToastUtils.showToast(this@LoginActivity, "手机号码有误，请重新填写")
            } else {
                val phoneNumber = viewDataBinding.etPhoneNumber.text.toString()
                viewModel.sMS_GRAPHVC(
                    phoneNumber,
                    viewDataBinding.etGraphicVerificationCode.text.toString()
                )
            }
        }
        // SMS login needs an 11-character phone number and a non-empty code, then passes the
        // agreement gate. The clipboard invite code is sent, or an empty string when none was
        // found.
        viewDataBinding.btnNextSecond.setOnClickListener {
            if (viewDataBinding.etPhoneNumber.text == null || viewDataBinding.etPhoneNumber.text.length != 11) {
                ToastUtils.showToast(this@LoginActivity, "手机号码有误，请重新填写")
            } else {
                if (viewDataBinding.etCheckCode.text.toString().isEmpty()) {
                    ToastUtils.showToast(this@LoginActivity, "短信验证码不能为空")
                } else {
                    userAgreementViewAndListener(object : CommonDialog.Callback {
                        override fun callback() {
                            viewModel.smsLogin(
                                viewDataBinding.etPhoneNumber.text.toString(),
                                viewDataBinding.etCheckCode.text.toString(),
                                viewModel.inviteCode.value ?: ""
                            )
                        }

                        override fun cancel() {
                        }

                    })
                }
            }
        }
        //密码
        viewDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Shows the clear icon once the password has text; hiding it again is left to
            // afterTextChanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length > 0) {
                    viewDataBinding.ivPwdWetClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Emptying the field also hides the clear icon and returns to masked mode, so the
                // next password typed starts hidden.
                if (s.isEmpty()) {
                    viewDataBinding.ivPwdWetClear.visibility = View.GONE
                    Glide.with(this@LoginActivity).load(R.drawable.eye_close)
                        .into(viewDataBinding.ivPwdShow)
                    viewDataBinding.etPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    isShow = false
                }
            }

        })
        // This watcher and the code watcher together gate the two buttons. A phone length other
        // than 11 disables both; length 11 enables the send button, and enables login only when
        // the code also has at least 4 characters.
        viewDataBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.length != 11) {
                        viewDataBinding.btnCheck.isEnabled = false
                        viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_send_bg)

                        viewDataBinding.btnNextSecond.isEnabled = false
                        viewDataBinding.btnNextSecond.setBackgroundResource(R.drawable.btn_send_bg)
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 11) {
                    viewDataBinding.btnCheck.isEnabled = true
                    viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_green)
                    if (viewDataBinding.etCheckCode.text.length >= 4) {
                        viewDataBinding.btnNextSecond.isEnabled = true
                        viewDataBinding.btnNextSecond.setBackgroundResource(R.drawable.btn_green)
                    }
                }
            }

        })

        // A code shorter than 4 characters disables login, and 4 or more enables it. This watcher
        // does not check the phone length, which is why the login click handler checks the phone
        // again.
        viewDataBinding.etCheckCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if ((s?.length ?: 0) < 4) {
                    viewDataBinding.btnNextSecond.isEnabled = false
                    viewDataBinding.btnNextSecond.setBackgroundResource(R.drawable.btn_send_bg)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) >= 4) {
                    viewDataBinding.btnNextSecond.isEnabled = true
                    viewDataBinding.btnNextSecond.setBackgroundResource(R.drawable.btn_green)
                }
            }

        })
        viewDataBinding.ivPwdWetClear.setOnClickListener {
            viewDataBinding.etPassword.setText("")
        }
        viewDataBinding.ivPwdShow.setOnClickListener {
            if (isShow) {
                Glide.with(this).load(R.drawable.eye_close).into(viewDataBinding.ivPwdShow)
                viewDataBinding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                isShow = false
            } else {
                Glide.with(this).load(R.drawable.eye_open).into(viewDataBinding.ivPwdShow)
                viewDataBinding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                isShow = true
            }
            // Moves the cursor to the end after the transformation method is swapped.
            viewDataBinding.etPassword.setSelection(viewDataBinding.etPassword.length())

        }
        // Tapping the image fetches a new graphic code.
        viewDataBinding.ivGraphicVerificationCode.setOnClickListener {
            loadVcode()
        }
    }

    private fun dismissDialog(commoneDialog: CommoneDialog, view: View) {
        commoneDialog.dismiss()
    }

    /**
     * Recycles the bitmap of a BitmapDrawable, then clears the view's image and background so the
     * recycled bitmap is not drawn. It also detaches the drawable's callback and asks for garbage
     * collection.
     */
    fun recycleImage(imageView: ImageView) {
        val drawable = imageView.drawable
        if (drawable != null && drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            bitmapDrawable.bitmap.recycle()
        }
        imageView.setImageBitmap(null)
        imageView.setBackgroundDrawable(null)
        drawable?.callback = null
        System.gc() // 通知系统回收
    }

    /**
     * Loads the graphic code image for the server session. The WebView cookies for the base URL go
     * into the Cookie header, or a fixed value when there are none.
     */
    private fun loadVcode() {
        val cookieIst = CookieManager.getInstance()
        var jSessionId: String? = cookieIst.getCookie(Constants.getBaseURL())
        if (jSessionId == null) {
            jSessionId = "1111111"
        }

        // The time query parameter makes each URL unique. Glide caches by URL, so this forces a
        // fresh image each time instead of the old one.
        val url =
            GlideUrl(
                "${Constants.getBaseURL()}/sendVCode?time=" + System.currentTimeMillis(),
                LazyHeaders.Builder()
                    .addHeader("Cookie", jSessionId)
                    .build()
            )
        // Glide is bound to the application context, so the load is not tied to this activity's
        // lifecycle.
        Glide.with(MyApplication.mInstance).load(url).into(viewDataBinding.ivGraphicVerificationCode)
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the countdown stops its ticks from updating views after the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        try {
            // Clears the static reference so QuilckLogin no longer holds this screen's view model.
            QuilckLogin.loginViewModel = null
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }


    /**
     * Runs the login action at once if agreement is already checked. Otherwise it shows a dialog:
     * the agree button checks the box, sets isCheck and then runs the action, while the other
     * button only dismisses the dialog.
     */
    private fun userAgreementViewAndListener(callback: CommonDialog.Callback) {
        if (isCheck) {
            callback.callback()
            return
        }
        mCommonDialog = CommonDialog(
            this,
            "",
            "",
            arrayOf(
                this@LoginActivity.getString(R.string.not_agree),
                this.getString(R.string.agree_and_goon)
            )
        )
        // tv_content is looked up inside the dialog's own layout.
        val tvContent = mCommonDialog!!.findViewById<TextView>(R.id.tv_content)
        val userAgreement = resources.getString(R.string.app_user_agreement)
        val privacyPolicy = resources.getString(R.string.app_privacy_privileges)
        val ssbUserAgreement = SpannableString(userAgreement)
        val ssbPrivacyPolicy = SpannableString(privacyPolicy)
        val userAgreementClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebviewUtil.navToWebView(this@LoginActivity, "/bangjie/agreement.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.base_color)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val privacyPolicyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebviewUtil.navToWebView(this@LoginActivity, "/bangjie/policy_app.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.base_color)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        // Each span covers its whole string, from 0 to its length, so the complete link text is
        // clickable.
        ssbUserAgreement.setSpan(
            userAgreementClickableSpan, 0, userAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssbPrivacyPolicy.setSpan(
            privacyPolicyClickableSpan, 0, privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Builds the sentence from a fixed prefix, the agreement link, a separator and the policy
        // link.
        tvContent.text = "我已阅读并同意"
        tvContent.append(ssbUserAgreement)
        tvContent.append("、")
        tvContent.append(ssbPrivacyPolicy)
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans, and the
        // transparent highlight color hides the tint shown on tap.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.isLongClickable = false
        tvContent.highlightColor = ContextCompat.getColor(this, R.color.full_transparent)
        // The caller's callback runs only after isCheck and the checkbox image are updated, so
        // later actions skip the dialog.
        mCommonDialog!!.setCallback(object : CommonDialog.Callback {
            override fun callback() {
                isCheck = true
                viewDataBinding.ivCheck.setImageResource(R.drawable.base_checkbox_orange_checked)
                callback.callback()
            }

            override fun cancel() {
                mCommonDialog!!.dismiss()
            }
        })
        mCommonDialog!!.show()
    }

    /**
     * 隐藏输入法键盘
     */
    private fun hideInputMethodManager() {
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        val v = currentFocus
        if (v != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * Looks through every clipboard item for text containing "?jz" and stores the text after the
     * first "=" (up to any second "=") as the invite code; for example, "x?jz=AB12" gives "AB12".
     * A later matching item overwrites an earlier one, and text without "=" throws, which the
     * catch prints.
     */
    private fun getInviteCode() {
        try {
            val clip = MyApplication.mInstance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clip.primaryClip
            println("Get clipboard: $primaryClip")
            primaryClip?.let {
                println("ClipData: " + it.itemCount)
                for (i in 0 until it.itemCount) {
                    val item = it.getItemAt(i)
                    val text = item.text
                    println("text: $text")
                    if (!TextUtils.isEmpty(text)) {
                        if (text.contains("?jz")) {
                            val code = text.split("=")[1]
                            viewModel.inviteCode.value = code
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Android 10 and later the clipboard can be read only while the app has focus, so the
     * invite code is read again whenever the window gains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            getInviteCode()
        }
    }
}
