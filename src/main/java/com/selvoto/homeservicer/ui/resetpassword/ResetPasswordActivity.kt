/*
 * Runs a password-reset screen. An 11-digit phone number enables a button that asks the view model
 * for an SMS code, sending any captcha text with it. The confirm button checks the phone number,
 * the password length and that both passwords match before asking the view model to reset the
 * password. Observers on ncodeResult and registerResult turn the replies into a 30-second resend
 * countdown, captcha refreshes, and either a finish or an error toast. validGraph records whether
 * the captcha row is needed and is saved under "ISVALIDGraph", so a later opening of the screen
 * restores it.
 */
package com.selvoto.homeservicer.ui.resetpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.CookieManager
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.databinding.ActivityResetPasswordBinding
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordActivity :
    Hilt_ResetPasswordActivity<ResetPasswordViewModel, ActivityResetPasswordBinding>() {
    /**
     * True while etPassword shows plain text; emptying the field resets it to false.
     */
    private var isShow = false
    private var isReShow = false
    /**
     * Seeded from SPUtils in initDataR and overwritten by each ncodeResult. It is read by the
     * countdown's onFinish to decide whether the captcha row comes back.
     */
    var validGraph = false
    /**
     * Kept so a new SMS reply can cancel a running countdown before starting another, and so
     * onDestroy can stop ticks from touching a destroyed view.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_reset_password
    /**
     * initDataR runs first, so the status-bar padding and any restored captcha row are in place
     * before the listeners and observers are attached.
     */
    override fun initData(savedInstanceState: Bundle?) {
        AppManager.getAppManager().addActivity(this)
        initDataR()
        initView()
    }

    private fun initView() {
        viewDataBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // afterTextChanged enables the button at exactly 11 characters, and onTextChanged
                // disables it at any other length. Together they tie the button's state to a
                // length of 11.
                if (s.length == 11) {
                    viewDataBinding.btnCheck.isEnabled = true
                    viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_green)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.length != 11) {
                        viewDataBinding.btnCheck.isEnabled = false
                        viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_send_bg)
                    }
                }

            }
        })
        viewDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Emptying the field, by typing or with the clear icon, hides the clear icon,
                // re-masks the text and resets isShow. The eye toggle then starts from the masked
                // state.
                if (s.length == 0) {
                    viewDataBinding.ivPwdWetClear.visibility = View.GONE
                    var drawable = getResources().getDrawable(R.drawable.eye_close, null)
                    viewDataBinding.ivPwdShow.setImageDrawable(drawable)
                    viewDataBinding.etPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    isShow = false

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon appears with the first character and is hidden again only by the
                // length-0 branch in afterTextChanged.
                if (s != null && s.length > 0) {
                    viewDataBinding.ivPwdWetClear.visibility = View.VISIBLE
                }
            }
        })
        // Follows the same rules as etPassword, using reIvPwdWetClear, reIvPwdShow and isReShow.
        viewDataBinding.reEtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    viewDataBinding.reIvPwdWetClear.visibility = View.GONE
                    var drawable = getResources().getDrawable(R.drawable.eye_close, null)
                    viewDataBinding.reIvPwdShow.setImageDrawable(drawable)
                    viewDataBinding.reEtPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    isReShow = false

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length > 0) {
                    viewDataBinding.reIvPwdWetClear.visibility = View.VISIBLE
                }
            }
        })
        viewDataBinding.btnCheck.setOnClickListener {
            // A result of -1 from networkConnected is treated as offline: the request is skipped
            // and a toast is shown. The captcha text is sent even when its row is hidden;
            // countdown ticks have already cleared it.
            if (NetWorkUtil.networkConnected(this) == -1) {
                ToastUtils.showToast(MyApplication.mInstance, "网络连接不可用,请稍后再试")
            } else {
                viewModel.sMS_GRAPHVC(
                    viewDataBinding.etPhoneNumber.text.toString(),
                    viewDataBinding.etGraphicVerificationCode.text.toString()
                )
            }
        }
        // Each reply restarts a 30-second countdown with one-second ticks. With 12,400 ms left,
        // integer division shows 12 on the label. Every tick keeps the button disabled, hides the
        // captcha row and clears its text, so no second code can be requested mid-countdown.
        viewModel.ncodeResult.observe(this, {
            ToastUtils.showToast(this, "验证码已发送")
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    viewDataBinding.btnCheck.text = "重新获取(" + millisUntilFinished / 1000 + ")秒"
                    viewDataBinding.btnCheck.isEnabled = false
                    viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_send_bg)
                    viewDataBinding.llCode.visibility = View.GONE
                    viewDataBinding.etGraphicVerificationCode.setText("")
                }

                // Re-enables the button. The captcha row and a fresh image return only if the
                // latest reply set validGraph.
                override fun onFinish() {
                    viewDataBinding.btnCheck.text = "重新获取验证码"
                    viewDataBinding.btnCheck.isEnabled = true
                    viewDataBinding.btnCheck.setBackgroundResource(R.drawable.btn_green)
                    if (validGraph) {
                        viewDataBinding.llCode.visibility = View.VISIBLE
                        loadVcode()
                    }

                }

            }.start()
            // The timer is started before validGraph is updated from this reply. onFinish reads
            // the field 30 seconds later, so it sees this reply's value.
            validGraph = it.validGraph
            SPUtils.put(this, "ISVALIDGraph", validGraph)
            // refreshVCode reloads the image and clears the typed captcha at once, independent of
            // the countdown.
            if (it.refreshVCode) {
                loadVcode()
                viewDataBinding.etGraphicVerificationCode.setText("")
            }
            // When the reply carries a code, it is filled into the code field for the user.
            if (it.code != null) {
                viewDataBinding.etCheckCode.setText(viewModel.ncodeResult.value?.code)
            }
        })
        viewDataBinding.ivGraphicVerificationCode.setOnClickListener {
            loadVcode()
        }
        viewDataBinding.btnNextSecond.setOnClickListener {
            // Checks run in order: the phone number has exactly 11 characters, the password has at
            // least 6, and the two passwords are equal. The first failure shows a toast and stops.
            // The repeat field's length needs no check of its own because it must equal the first
            // field.
            if (viewDataBinding.etPhoneNumber.text != null && viewDataBinding.etPhoneNumber.text.length == 11) {
                if (viewDataBinding.etPassword.text != null && viewDataBinding.etPassword.text.length >= 6) {
                    if (viewDataBinding.etPassword.text.toString() !=
                        viewDataBinding.reEtPassword.text.toString()
                    ) {
                        ToastUtils.showToast(this, "两次密码输入不一致")
                        return@setOnClickListener
                    }
                    if (NetWorkUtil.networkConnected(this) == -1) {
                        ToastUtils.showToast(MyApplication.mInstance, "网络连接不可用,请稍后再试")
                    } else {
                        // All four strings go to the view model's resgister; the outcome arrives
                        // through the registerResult observer.
                        viewModel.resgister(
                            viewDataBinding.etPhoneNumber.text.toString(),
                            viewDataBinding.etCheckCode.text.toString(),
                            viewDataBinding.etPassword.text.toString(),
                            viewDataBinding.reEtPassword.text.toString()
                        )
                    }
                } else {
                    ToastUtils.showToast(this, "密码长度必须大于6位")
                }
            } else {
                ToastUtils.showToast(this, "手机号码有误，请重新填写")
            }
        }
        // On success the screen shows a toast and closes; otherwise errorMsg from the result is
        // shown.
        viewModel.registerResult.observe(this, Observer {
            if (it.isSuccess) {
                ToastUtils.showToast(this, "重置密码成功")
                finish()
            } else {
                ToastUtils.showToast(this, it.errorMsg)
            }
        })
        // HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod masks
        // it. The eye icon switches between eye_open and eye_close in step with isShow.
        viewDataBinding.ivPwdShow.setOnClickListener {
            if (isShow) {
                var drawable = getResources().getDrawable(R.drawable.eye_close, null)
                viewDataBinding.ivPwdShow.setImageDrawable(drawable)
                viewDataBinding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                isShow = false
            } else {
                var drawable = getResources().getDrawable(R.drawable.eye_open, null)
                viewDataBinding.ivPwdShow.setImageDrawable(drawable)
                viewDataBinding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                isShow = true
            }
        }
        // Same toggle for the repeat field, tracked by isReShow.
        viewDataBinding.reIvPwdShow.setOnClickListener {
            if (isReShow) {
                var drawable = getResources().getDrawable(R.drawable.eye_close, null)
                viewDataBinding.reIvPwdShow.setImageDrawable(drawable)
                viewDataBinding.reEtPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                isReShow = false
            } else {
                var drawable = getResources().getDrawable(R.drawable.eye_open, null)
                viewDataBinding.reIvPwdShow.setImageDrawable(drawable)
                viewDataBinding.reEtPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                isReShow = true
            }
        }
        // Setting empty text triggers the length-0 branch of the watcher, so the icon and masking
        // are reset as well.
        viewDataBinding.ivPwdWetClear.setOnClickListener {
            viewDataBinding.etPassword.setText("")
        }
        viewDataBinding.reIvPwdWetClear.setOnClickListener {
            viewDataBinding.reEtPassword.setText("")
        }
        viewDataBinding.ivClose.setOnClickListener {
            finish()
        }
    }

    private fun initDataR() {
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setStatusBarColor(
            this,
            R.color.white
        )
        StatusBarUtils.setStatusTextColor(true, this)
        // The layout is set fullscreen, so top padding equal to the status-bar height keeps the
        // content below the status bar.
        viewDataBinding.container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        // Defaults to false, so on a first run the captcha row stays hidden until an SMS reply
        // sets validGraph.
        validGraph = SPUtils.get(this, "ISVALIDGraph", false) as Boolean
        if (validGraph) {
            viewDataBinding.llCode.visibility = View.VISIBLE
            loadVcode()
        }
    }

    override fun onDestroy() {
        // Stops pending ticks before the view is torn down.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Called from initDataR, the countdown's onFinish, a refreshVCode reply and taps on the image.
     * Each call fetches a new captcha image.
     */
    fun loadVcode() {
        // The captcha request carries the cookies that CookieManager holds for baseURL as its
        // Cookie header. When none exist, a fixed value is sent so the header always has a value.
        var cookie = CookieManager.getInstance().getCookie(Constants.baseURL)
        if (cookie == null) {
            cookie = "1111111"
        }
        var arg = "Cookie"
        var arg2 = cookie
        // Timestamp query parameter keeps Glide from serving a cached captcha image
        var codeUrl = Constants.baseURL + "/sendVCode?time=" + System.currentTimeMillis()
        var glideUrl = GlideUrl(
            codeUrl,
            LazyHeaders.Builder()
                .addHeader(arg, arg2)
                .build()
        )
        // Loading with the application instance means the request is not bound to this activity's
        // lifecycle.
        Glide.with(MyApplication.mInstance)
            .load(glideUrl)
            .into(viewDataBinding.ivGraphicVerificationCode)
    }
}
