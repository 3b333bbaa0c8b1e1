/*
 * Sets up the settings screen by giving each row of the bound layout a title and a click handler.
 * The agreement rows open web pages. The version check, error report and cache clearing rows hand
 * off to the view model, and cache clearing runs only after the user confirms in a dialog. The
 * voice broadcast switch keeps its state in preferences under OPEN_SPEAK, which is read at setup
 * and rewritten on every toggle. All of this wiring happens in initDataS, called from initData.
 */
package com.selvoto.homeservicer.ui.me.setting

import android.content.Intent
import android.os.Bundle
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.databinding.ActivitySettingBinding
import com.selvoto.homeservicer.entity.Deviceinfo
import com.selvoto.homeservicer.ui.me.contact.ContactUsActivity
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.HomeServicerUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.SystemUtil
import com.selvoto.homeservicer.view.CommoneDialog
import com.selvoto.homeservicer.webview.WebviewUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity :
    Hilt_SettingActivity<SettingViewModel, ActivitySettingBinding>() {

    private var isLogin = false

    /**
     * The layout name matches the generated ActivitySettingBinding type given to the base class as
     * its binding parameter.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * The saved state is ignored, so a recreated activity rebuilds every row and listener from
     * scratch.
     */
    override fun initData(savedInstanceState: Bundle?) {

        initDataS()
    }


    private fun initDataS() {
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        // A missing key reads as true, so voice broadcast counts as on until the user turns it
        // off.
        val OPEN_SPEAK = SPUtils[MyApplication.mInstance, "OPEN_SPEAK", true]
        // Any stored value other than true takes this branch, the same call the toggle makes when
        // unchecked.
        if (OPEN_SPEAK != true) {
            viewDataBinding.navVoicePlaySwitch.setCB_STATR()
        }
        val activity = this
        viewDataBinding!!.navbar.setTitle("设置", R.color.white)
        //返回
        viewDataBinding !!.navbar.setBackClickListener{ finish() }


        //用户协议
        viewDataBinding !!.navUserUrl.setTitle("用户协议")
        viewDataBinding !!.navUserUrl.setSetting_navClickListener {
            // The address is the server base URL with a fixed path appended, opened through
            // WebviewUtil.
            WebviewUtil.navToWebView(activity, Constants.getBaseURL() + "/bangjie/agreement.html" )
        }

        //隐私协议
        viewDataBinding !!.navScUrl.setTitle("隐私协议")
        viewDataBinding !!.navScUrl.setSetting_navClickListener {
            WebviewUtil.navToWebView(activity, Constants.getBaseURL() + "/bangjie/policy_app.html" )
        }

        // The row title shows the version read once at setup, and the click handler reads it again
        // before asking the server.
        val version = SystemUtil.getVersionName(this)
        //版本更新
        viewDataBinding !!.navUpdate.setTitle("版本更新:V$version")
        viewDataBinding !!.navUpdate.setSetting_navClickListener {
            val versionName: String = SystemUtil.getVersionName( context )
            val deviceinfo: Deviceinfo = HomeServicerUtil.getMobileDeviceInfo()
            // Device details are serialized to JSON and sent with the fixed client name and the
            // current version name.
            val deviceInfo = GsonUtil.toJson(deviceinfo)
            viewModel.checkVersion( this, deviceInfo, "ejbangWorker", versionName)
        }

        //关于e家帮
        viewDataBinding !!.navContact.setTitle("关于e家帮")
        viewDataBinding !!.navContact.setSetting_navClickListener {
            startActivity(Intent(context, ContactUsActivity::class.java))
        }

        //发送错误报告
        viewDataBinding !!.navSendError.setTitle("发送错误报告")
        viewDataBinding !!.navSendError.setSetting_navClickListener {
            // No data from the screen is passed; the call takes no arguments.
            viewModel.sendEror()
        }

        //语音播报开关
        viewDataBinding !!.navVoicePlaySwitch.setTitle("语音播报开关")
        viewDataBinding !!.navVoicePlaySwitch.setCb_speech()
        // The new checked state is stored first and the row is then redrawn, so the next visit's
        // setup reads this value.
        viewDataBinding !!.navVoicePlaySwitch.setcb_speechClickListener { button, b ->
            SPUtils.put(
                activity,
                "OPEN_SPEAK",
                b!!
            )
            if (b) {
                viewDataBinding!!.navVoicePlaySwitch.setCB_True()
            } else if (!b) {
                viewDataBinding!!.navVoicePlaySwitch.setCB_STATR()
            }
        }
        //清除缓存
        viewDataBinding !!.navClearCache.setTitle("清除缓存")
        viewDataBinding !!.navClearCache.setSetting_navClickListener {
            // A new dialog is built on every click; its title, content and cancel flag travel in
            // the arguments bundle, which is set before show.
            val dialog: CommoneDialog = CommoneDialog()

            dialog.setConfirmClickListener {
                // The dialog closes before cache clearing starts, and only this confirm listener
                // leads to clearCache.
                dialog.dismiss()

                viewModel.clearCache()
            }
            val bundle = Bundle()
            bundle.putString("title", "温馨提示")
            bundle.putBoolean("isShowCancel", true)
            bundle.putString("content", "您确定要清除本地缓存数据？")
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "CommoneDialog")
        }
    }




    override fun onDestroy() {
        super.onDestroy()
    }

}
