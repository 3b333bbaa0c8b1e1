/*
 * Shows the About screen with a white status bar and nav bar, the app version, a service phone
 * number and the environment label. A long press turns on debug mode, and the cancel-account
 * button asks the view model to close the account. When the view model reports success, the shared
 * logout routine runs.
 */
package com.selvoto.homeservicer.ui.me.contact

import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.style.UnderlineSpan
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.base.BaseActivity
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.databinding.ActivityContactUsBinding
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.ui.me.logout
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.SystemUtil
import com.selvoto.homeservicer.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsActivity: Hilt_ContactUsActivity<ContactUsViewModel,ActivityContactUsBinding>() {
    /**
     * Read once per initData and only used to build the version label.
     */
    private var mVersionName: String? = null
    override fun getLayoutId() = R.layout.activity_contact_us

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setStatusBarColor(this,R.color.white)
        StatusBarUtils.setStatusTextColor(true,this)
        viewDataBinding.navbar.setTitle("关于e家帮",R.color.white)
        viewDataBinding.navbar.setBackClickListener {
            finish()
        }
        viewDataBinding.navbar.setBackgroundResource(R.color.white)

        mVersionName = SystemUtil.getVersionName(this)
        viewDataBinding.tvVersion.text = "我是帮姐V${mVersionName}"

        val dynamicConfig = DynamicConfigMgr.loadDynamicConfig()
        // Uses the remotely loaded phone number when the config and its field are present,
        // otherwise the built-in default.
        val phone = dynamicConfig?.servicerPhone?: "020-55500000"
        viewDataBinding.tvPhone.text = phone

        // Hide the underline on the phone number text
        val noUnderlineSpan = NoUnderlineSpan()
        // The span is applied only if the TextView kept its text as a Spannable; for plain text
        // the check fails and nothing changes.
        if (viewDataBinding.tvPhone.text is Spannable) {
            val spannable = viewDataBinding.tvPhone.text as Spannable
            spannable.setSpan(noUnderlineSpan, 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        viewDataBinding.tvEnvironment.text = "www.homeservicer.example"

        viewDataBinding.tvEnterDev.setOnLongClickListener {
            // Sets a global flag that stays on for the rest of the process.
            Constants.debugModel = true
            ToastUtils.showToast(MyApplication.mInstance, "进入调式模式")
            // Returning true consumes the long press, so no normal click follows it.
            true
        }

        // Any emitted value, true or false, triggers logout.
        viewModel.logoutSucc.observe(this){
            logout(this)
        }
        viewDataBinding.cancellationOfAccount.setOnClickListener {
            viewModel.cancellationOfAccount()
        }
    }
    /**
     * Keeps the underline span but turns underlining off whenever the text is drawn.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.isUnderlineText = false
        }

    }
}
