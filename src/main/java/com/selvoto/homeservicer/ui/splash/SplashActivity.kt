/*
 * Shows the launch screen. On first run a consent dialog must be accepted, stored as "userAgree",
 * before anything else runs. After that, showView calls init and then, after a two-second wait on
 * a background thread, opens MainActivity or LoginActivity according to the stored "islogin" flag.
 * init reads a cached dynamic config from SharedPreferences and may paint a downloaded picture
 * onto the root view: a public picture inside its start–end time window, or a private one on the
 * day whose month and day match digits in the user's idCard. When the cached picture is missing or
 * stale, a "download.start.pic" broadcast is sent, unless the date saved under "isNotAllowWrite"
 * after a refused permission makes DateUtil.judgmentDate return true.
 */
package com.selvoto.homeservicer.ui.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.entity.WorkerDynamicConfig
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.DateUtil
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.DeviceIdUtils
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.ImageUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.view.CommonDialog
import com.selvoto.homeservicer.webview.WebviewUtil
import java.io.File
import java.util.Calendar
import java.util.Date

class SplashActivity : Activity() {
    /**
     * Root view of activity_splash. Dynamic pictures become its background, so it must be assigned
     * in onCreate before init runs.
     */
    lateinit var view: View
    /**
     * Checked in onRequestPermissionsResult; results with any other request code are ignored
     * there.
     */
    private val REQUEST_CODE_ASK_PERMISSIONS = 100
    /**
     * Kept so onDestroy can dismiss the dialog; stays null when consent was given on an earlier
     * launch.
     */
    private var mCommonDialog: CommonDialog? = null

    var isLogin: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = View.inflate(this, R.layout.activity_splash, null)
        setContentView(view)
        // With the default false, a first launch shows the consent dialog, and showView waits
        // until the user agrees.
        if (!(SPUtils.get(this, "userAgree", false) as Boolean)) {
            userAgreementViewAndListener()
        } else {
            showView()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("TT", "onRequestPermissionsResult = " + grantResults + "}")
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Only the first result is examined. A refusal stores today's date under
            // "isNotAllowWrite", which downloadStartPicBroadcast reads later; a grant or an empty
            // result array pulls config instead.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                SPUtils.put(this, "isNotAllowWrite", DateUtil.getNowDate(Date()))
                Log.d("TT", "id = " + DeviceIdUtils.getDeviceId(this))
            } else {
                getConfig()

            }
            // Runs for every result with this request code, granted or not, so the splash always
            // moves on.
            showView()
        }
    }

    private fun getConfig() {
        // init calls this after it has already rendered from the stored "config", so the picture
        // chosen in this launch comes from the cached copy, not from this pull.
        DynamicConfigMgr.maybePullSycConfig(this)
    }

    /**
     * 用户协议、隐私权限提示
     */
    private fun userAgreementViewAndListener() {
        // The content text passed here is replaced below by a version containing clickable links.
        mCommonDialog = CommonDialog(this, getString(R.string.reminder), resources.getString(R.string.user_tips_start), arrayOf(getString(R.string.not_agree), getString(R.string.agree_and_goon)))
        val contentTextView = mCommonDialog!!.findViewById<TextView>(R.id.tv_content)
        val textUserAgreement = resources.getString(R.string.app_user_agreement)
        val textPrivacyPrivileges = resources.getString(R.string.app_privacy_privileges)
        val spannableStringUserAgreement = SpannableString(textUserAgreement)
        val spannableStringPrivacyPrivileges = SpannableString(textPrivacyPrivileges)
        //用户协议
        val clickAgreement: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebviewUtil.navToWebView(this@SplashActivity, "/bangjie/agreement.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@SplashActivity, R.color.base_color)
                ds.isUnderlineText = false //去掉下划线
                ds.clearShadowLayer()
            }
        }
        //隐私权限
        val clickPrivacyPrivileges: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebviewUtil.navToWebView(this@SplashActivity, "/bangjie/policy_app.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds?.color = resources.getColor(R.color.base_color)
                ds?.isUnderlineText = false
                ds?.clearShadowLayer()
            }
        }
        // Each span covers its string from 0 to its length; EXCLUSIVE_EXCLUSIVE keeps text
        // appended next to it from joining the link.
        spannableStringUserAgreement.setSpan(clickAgreement, 0, textUserAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringPrivacyPrivileges.setSpan(clickPrivacyPrivileges, 0, textPrivacyPrivileges.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Assembled as start text, agreement link, "、", privacy link, end text.
        contentTextView.text = resources.getString(R.string.user_tips_start)
        contentTextView.append(spannableStringUserAgreement)
        contentTextView.append("、")
        contentTextView.append(spannableStringPrivacyPrivileges)
        contentTextView.append(resources.getString(R.string.user_tips_end))
        // A TextView without LinkMovementMethod does not pass touches to ClickableSpan, so the
        // links would not respond.
        contentTextView.movementMethod = LinkMovementMethod.getInstance()
        contentTextView.isLongClickable = false
        contentTextView.setHighlightColor(ContextCompat.getColor(this, R.color.full_transparent)) //抑制点击时的背景色
        mCommonDialog!!.setCallback(object : CommonDialog.Callback {
            override fun callback() {
                // Persisting "userAgree" makes later launches skip the dialog. The dialog is not
                // dismissed here; onDestroy closes it once showView finishes the activity.
                SPUtils.put(this@SplashActivity, "userAgree", true)
                showView()
            }

            override fun cancel() {
                // Declining stores nothing, so the dialog appears again on the next launch.
                mCommonDialog!!.dismiss()
                finish()
            }
        })
        mCommonDialog!!.show()
    }

    override fun onDestroy() {
        // Closes a dialog that is still showing when the activity is destroyed, which is the case
        // after agreeing because callback leaves it open.
        if (mCommonDialog != null) {
            mCommonDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * application初始化
     */
    private fun init() {
        (application as MyApplication).init()
        // An empty stored value means no cached config, so no picture is considered and only
        // getConfig runs.
        var configJson = SPUtils.get(this, "config", "") as String
        if (StringUtil.isNotNullAndEmpty(configJson)) {
            var mDynamicConfig: WorkerDynamicConfig = GsonUtil.fromJson(configJson, WorkerDynamicConfig::class.java) as WorkerDynamicConfig
            val dynamicPublic = mDynamicConfig.dynamicPublic
            val dynamicPrivate = mDynamicConfig.dynamicPrivate
            // Public wins: a non-empty dynamicPublic goes to dynamicPublicView, which may itself
            // fall back to the private picture. dynamicPrivate is used directly only when
            // dynamicPublic is empty and the user has a non-empty idCard.
            when {
                StringUtil.isNotNullAndEmpty(dynamicPublic) -> {
                    dynamicPublicView(view, dynamicPublic, dynamicPrivate ?: "")
                }
                StringUtil.isNotNullAndEmpty(dynamicPrivate) -> {
                    var userServicer = MyApplication.mInstance.userServicer
                    if (userServicer != null && StringUtil.isNotNullAndEmpty(userServicer.idCard)) {
                        dynamicPrivateView(view, dynamicPrivate, userServicer.idCard)
                    }
                }
            }
        }
        getConfig()
    }

    private fun showView() {
        init()
        // Both branches sleep 2000 ms on a new thread, then start the target activity and finish,
        // so the splash lasts at least two seconds whatever the picture does.
        if (SPUtils.get(this, "islogin", false) as Boolean) {
            object : Thread() {
                override fun run() {
                    super.run()
                    Thread.sleep(2000)
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }.start()
        } else {
            object : Thread() {
                override fun run() {
                    super.run()
                    Thread.sleep(2000)
                    val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }.start()
        }
    }

    private fun dynamicPublicView(publicView: View, dynamicPublic: String, dynamicPrivate: String) {
        try {
            // dynamicPublic is read as "start,end,url", with start and end as epoch milliseconds
            // compared with System.currentTimeMillis(). Fewer than three fields or non-numeric
            // times throw and are caught below, so nothing is shown or downloaded.
            val mData = dynamicPublic.split(Regex(","))
            val mStartTime = mData[0].toLong()
            val mEndTime = mData[1].toLong()
            val mPicPath = mData[2]
            var mPicStr = SPUtils.get(MyApplication.mInstance, "publicPicPath", "") as String
            // Ten seconds from now, passed on as planTime.
            val mPlantTime = System.currentTimeMillis() + 10000
            // Every branch without a matching, existing cached file ends in a download request for
            // mPicPath under the key "publicPicPath".
            if (StringUtil.isNotNullAndEmpty(mPicStr)) {
                // The name keeps its leading slash, e.g. "/x/y/a.png" gives "/a.png". The cache
                // counts as current only when the URL contains that name.
                val mImageView = mPicStr.substring(mPicStr.lastIndexOf("/"), mPicStr.length)
                if (mPicPath.contains(mImageView)) {
                    val fileIsExists = File(mPicStr).exists()
                    if (fileIsExists) {
                        val mCurrentTime = System.currentTimeMillis()
                        var oldDynamicPublic = SPUtils.get(MyApplication.mInstance, "dynamicPublic", "") as String
                        // Start time from the previously stored "dynamicPublic"; an empty or
                        // malformed stored value throws here, and the catch ends the method.
                        var oldStartTime = oldDynamicPublic.split(",")[0].toLong()
                        // The window is inclusive at both ends: with start 1000 and end 2000, a
                        // time of exactly 2000 still shows the picture.
                        if (mStartTime <= mCurrentTime && mCurrentTime <= mEndTime) {
                            showDynamicView(publicView, mPicStr)
                        } else {
                            //判断开始时间是否一致
                            if (oldStartTime != mStartTime) {
                                // A start time that differs from the stored one re-requests the
                                // public picture; an equal one falls through to the private
                                // picture.
                                downloadStartPicBroadcast(mPicPath, 0x01, mPlantTime, "publicPicPath")
                            } else {
                                if (StringUtil.isNotNullAndEmpty(dynamicPrivate)) {
                                    var userServicer = MyApplication.mInstance.userServicer
                                    if (userServicer != null && StringUtil.isNotNullAndEmpty(userServicer.idCard)) {
                                        dynamicPrivateView(publicView, dynamicPrivate, userServicer.idCard)
                                    }
                                }
                            }
                        }
                    } else {
                        downloadStartPicBroadcast(mPicPath, 0x01, mPlantTime, "publicPicPath")
                    }
                } else {
                    downloadStartPicBroadcast(mPicPath, 0x01, mPlantTime, "publicPicPath")
                }
            } else {
                downloadStartPicBroadcast(mPicPath, 0x01, mPlantTime, "publicPicPath")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugUtil.printException(e)
        }

    }

    private fun dynamicPrivateView(privateView: View, dynamicPrivate: String, idCardNum: String) {
        // Fifteen seconds ahead, five more than the public picture's planTime.
        val mPlantTime = System.currentTimeMillis() + 10000 + 5000
        var mPicStr = SPUtils.get(MyApplication.mInstance, "privatePicPath", "") as String
        if (StringUtil.isNotNullAndEmpty(mPicStr)) {
            val mImageView = mPicStr.substring(mPicStr.lastIndexOf("/"), mPicStr.length)
            // The whole dynamicPrivate string serves as the URL, so the cached name is searched
            // for in it directly.
            if (dynamicPrivate.contains(mImageView)) {
                val fileIsExists = File(mPicStr).exists()
                if (fileIsExists) {
                    var date = Calendar.getInstance()
                    val month = date.get(Calendar.MONTH) + 1
                    val day = date.get(Calendar.DATE)
                    // Month and day come from fixed positions: characters 10–13 of an 18-character
                    // idCard, 8–11 of a 15-character one; other lengths show nothing. For example,
                    // "0315" in those positions matches only on March 15.
                    if (idCardNum.length == 18) {
                        val idCardMonth = idCardNum.substring(10, 12).toInt()
                        val idCardDay = idCardNum.substring(12, 14).toInt()
                        if (month == idCardMonth && day == idCardDay) {
                            showDynamicView(privateView, mPicStr)
                        }
                    } else if (idCardNum.length == 15) {
                        val idCardMonth = idCardNum.substring(8, 10).toInt()
                        val idCardDay = idCardNum.substring(10, 12).toInt()
                        if (month == idCardMonth && day == idCardDay) {
                            showDynamicView(privateView, mPicStr)
                        }
                    }
                } else {
                    // A missing or stale cache triggers a download only when checkIsDownload
                    // accepts the date, so the picture is fetched ahead of the matching day.
                    if (checkIsDownload(idCardNum)) {
                        downloadStartPicBroadcast(dynamicPrivate, 0x02, mPlantTime, "privatePicPath")
                    }
                }
            } else {
                if (checkIsDownload(idCardNum)) {
                    downloadStartPicBroadcast(dynamicPrivate, 0x02, mPlantTime, "privatePicPath")
                }
            }
        } else {
            if (checkIsDownload(idCardNum)) {
                downloadStartPicBroadcast(dynamicPrivate, 0x02, mPlantTime, "privatePicPath")
            }
        }
    }

    /**
     * True when the ID birth month equals `day` (the next month, one-based, one more than
     * currentMonth and wrapping to 1 after December), or when the birthday is later this month
     * or today. Other ID lengths give false.
     */
    private fun checkIsDownload(idCardNum: String): Boolean {
        var date = Calendar.getInstance()
        var currentMonth = date.get(Calendar.MONTH) + 1
        var currentDay = date.get(Calendar.DATE)
        // The next month, one-based, so in March this is 4 and in December it is 1.
        var day = currentMonth % 12 + 1
        if (idCardNum.length == 18) {
            val idCardMonth = idCardNum.substring(10, 12).toInt()
            val idCardDay = idCardNum.substring(12, 14).toInt()
            // Example on March 20: month/day 03/25 gives true (later this month), 04/02 gives true
            // (month equals day, which is 4), and 03/10 gives false.
            if (
                    idCardMonth == day
                    ||
                    (idCardMonth == currentMonth && currentDay <= idCardDay)) {
                return true
            } else {
                return false
            }
        } else if (idCardNum.length == 15) {
            val idCardMonth = idCardNum.substring(8, 10).toInt()
            val idCardDay = idCardNum.substring(10, 12).toInt()
            if (
                    idCardMonth == day
                    ||
                    (idCardMonth == currentMonth && currentDay <= idCardDay)) {
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * The file's bytes are turned into a drawable that replaces the layout's background on view.
     * Any failure is only logged, so the splash continues.
     */
    private fun showDynamicView(view: View, path: String) {
        try {
            var file = ImageUtil.getBytesFromSDCardUrl(path)
            var bitmapDrawable = ImageUtil.byteToDrawable(file)
            view.background = bitmapDrawable
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }
    }


    private fun downloadStartPicBroadcast(url: String, requestCode: Int, planTime: Long, dynamicPath: String) {
        // Returns early when NetWorkUtil reports -1, as it does for an empty URL, so nothing is
        // sent without a connection.
        val netWorkType = NetWorkUtil.networkConnected(MyApplication.mInstance)
        if (netWorkType == -1) {
            return
        }
        if (!StringUtil.isNotNullAndEmpty(url)) {
            return
        }
        val isNotAllowWrite = SPUtils.get(this, "isNotAllowWrite", "") as String
        // With no stored date the broadcast always goes out. A stored date suppresses it whenever
        // DateUtil.judgmentDate returns true for that date against today.
        if (isNotAllowWrite != "" && DateUtil.judgmentDate(isNotAllowWrite, DateUtil.getNowDate(Date()))) {
            Log.e("111111111", "2222222222222")
        } else {
            Log.e("33333333333", "444444444444444444444")
            // Broadcast with action "download.start.pic" carrying the URL and dynamicPath.
            // dynamicPath holds the same key name ("publicPicPath" or "privatePicPath") that
            // dynamicPublicView and dynamicPrivateView read the cached path from.
            var mIntentDownloadStart = Intent()
            mIntentDownloadStart.action = "download.start.pic"
            mIntentDownloadStart.putExtra("pic_url_key", url)
            mIntentDownloadStart.putExtra("dynamicPath", dynamicPath)
            sendBroadcast(mIntentDownloadStart)
        }
    }
}
