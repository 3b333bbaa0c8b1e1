/*
 * Holds the process-wide application state and wires up logging, the login, messaging, push and
 * speech libraries. onCreate only stores the instance in the companion object and registers the
 * splash-picture receiver. The heavier setup is split into init and initThirdSDK, which other code
 * calls later. Both depend on mInstance already being set, so they must run after onCreate. The
 * companion fields mCommonDialogLoading, saveImagePath and mQuickLogin are lateinit and are filled
 * by init, so any read before init runs throws.
 */
package com.selvoto.homeservicer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.quavenia.im.chat.manager.JXImManager
import com.quavenia.ui.JXUiHelper
import com.netease.nis.quicklogin.QuickLogin
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.selvoto.homeservicer.config.BaseCacheConfig
import com.selvoto.homeservicer.dynamic.DownloadStartPicBroadcastReceiver
import com.selvoto.homeservicer.login.bean.UserServicer
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.SpeechUtil
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.view.CommonDialogLoading
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

/**
 * Hilt generates the Hilt_MyApplication base class from this annotation, which makes this
 * application the root of the dependency graph.
 */
@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    /**
     * Only read in registerWX through a safe call, so a refresh broadcast has no effect while this
     * is null.
     */
    private var api: IWXAPI? = null
    /**
     * The order matters: the loading dialog is built from mInstance, so onCreate must already have
     * run.
     */
    fun init(){
        mCommonDialogLoading = CommonDialogLoading(mInstance)
        initLogger()

        // A missing key comes back as the empty string. For example, on a first launch the value
        // is "", so the default path is stored and used, and later reads find it.
        saveImagePath = SPUtils.get(mInstance, "save_image_path", "") as String
        if (StringUtil.isEmpty(saveImagePath)) {
            SPUtils.put(mInstance, "save_image_path", BaseCacheConfig.DEFAULT_SAVE_IMAGE_PATH)
            saveImagePath = BaseCacheConfig.DEFAULT_SAVE_IMAGE_PATH
        }

        initQuickLogin()
    }

    /**
     * None of these calls depends on init, but initTpns reads "user_id" and "USER_CITY" from
     * preferences, so those values only take effect if they were saved before this runs.
     */
    fun initThirdSDK() {
        JXImManager.getInstance().init(applicationContext, "YOUR_QUAVENIA_APP_KEY")
        JXUiHelper.getInstance().setMsgBoxEnable(false)

        SpeechUtil.init()

        initTpns()
        initHa()
        registerWX()
        registerUMen()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else runs. Reading a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        mInstance = this
        // The splash asks for its dynamic picture with the "download.start.pic" broadcast.
        DownloadStartPicBroadcastReceiver().register()
    }

    companion object {

        lateinit var mInstance: MyApplication
        lateinit var saveImagePath: String
        /**
         * Assigned by initQuickLogin, and read by the quickLogin getter.
         */
        lateinit var mQuickLogin: QuickLogin
        lateinit var mCommonDialogLoading: CommonDialogLoading
        /**
         * The fallback that userServicer returns when no user JSON is stored.
         */
        var mUserServicer: UserServicer = UserServicer()
        private const val TAG = "MyApplication"
        @JvmField
        var deviceToken: String? = null
    }

    /**
     * Stores the initialised instance in the companion object so the quickLogin getter can reach
     * it.
     */
    fun initQuickLogin() {
        val instance: QuickLogin = QuickLogin.getInstance();
        instance.init(
            applicationContext,
           "YOUR_QUICK_LOGIN_BUSINESS_ID"
        );
        mQuickLogin = instance

        mQuickLogin.setDebugMode(true)
    }
    /**
     * The channels and vendor push keys are set up before registerPush, so the registration
     * already sees them.
     */
    private fun initTpns() {
        val context: Context = this
        XGPushConfig.enableDebug(context, true)

        // NotificationChannel exists only from API 26, which is why this is guarded by an SDK
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            createNotificationChannel1()
        }

        XGPushConfig.setMiPushAppId(applicationContext, "YOUR_MI_PUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(applicationContext, "YOUR_MI_PUSH_APP_KEY")
        XGPushConfig.setOppoPushAppId(applicationContext, "YOUR_OPPO_PUSH_APP_ID")
        XGPushConfig.setOppoPushAppKey(applicationContext, "YOUR_OPPO_PUSH_APP_KEY")

        XGPushConfig.enableOtherPush(applicationContext, true)
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                Log.d(
                    "TPush",
                    "注册成功，设备token为：$data"
                )
                // Overwritten on every successful registration with the latest token.
                deviceToken = data.toString()
                // When no user id is saved, the account is not bound and only the city tag step
                // below runs.
                var userId = SPUtils.get(mInstance, "user_id", "") as String
                if(userId.isNotEmpty()) {
                    val accounts: MutableList<XGPushManager.AccountInfo> =
                        ArrayList<XGPushManager.AccountInfo>()
                    accounts.add(
                        XGPushManager.AccountInfo(
                            XGPushManager.AccountType.UNKNOWN.getValue(),
                            userId
                        )
                    )
                    // Binds the saved user id to this device under the UNKNOWN account type. The
                    // callbacks only log the outcome.
                    XGPushManager.upsertAccounts(
                        mInstance,
                        accounts,
                        object : XGIOperateCallback {
                            override fun onSuccess(
                                data: Any,
                                flag: Int
                            ) {
                                Log.i(
                                    "TPush",
                                    "upsertAccounts onSuccess, data:" + data + ", flag:"
                                            + flag
                                )
                            }

                            override fun onFail(
                                data: Any,
                                errCode: Int,
                                msg: String
                            ) {
                                Log.w(
                                    "TPush",
                                    "upsertAccounts onFail, data:" + data + ", code:" + errCode + ", msg:" + msg
                                )
                            }
                        })
                }
                // Tags the device with the saved city under the "city" tag key. An empty city
                // skips tagging.
                var city = SPUtils.get(mInstance, "USER_CITY", "") as String
                if(city.isNotEmpty()) {
                    // A one-element set. For example, a saved city "X" gives the set {"X"}.
                    val tags: MutableSet<String> = HashSet<String>(arrayListOf<String>(city))
                    XGPushManager.appendTags(
                        mInstance,
                        "city",
                        tags,
                        object : XGIOperateCallback {
                            override fun onSuccess(
                                data: Any,
                                flag: Int
                            ) {
                                Log.i(
                                    "TPush",
                                    "tags onSuccess, data:" + data + ", flag:"
                                            + flag
                                )
                            }

                            override fun onFail(
                                data: Any,
                                errCode: Int,
                                msg: String
                            ) {
                                Log.w(
                                    "TPush",
                                    "tags onFail, data:" + data + ", code:" + errCode + ", msg:" + msg
                                )
                            }
                        })
                }
            }


            // Registration failure is only logged, so deviceToken keeps whatever value it had
            // before.
            override fun onFail(data: Any, errCode: Int, msg: String) {
                Log.d(
                    "TPush",
                    "注册失败，错误码：" + errCode + ",错误信息：" + msg
                )
            }
        })
    }
    // 其它消息
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val importance = NotificationManager.IMPORTANCE_HIGH
        // "other" is the channel id that notifications use to target this channel; the second
        // argument is its user-visible name.
        val mChannel = NotificationChannel("other", "其他消息", importance)
        mChannel.description = "其他消息"
        mChannel.enableLights(true) //小红点颜色
        mChannel.lightColor = Color.RED
        mChannel.enableVibration(true)
        // Android reads this as alternating off and on durations in milliseconds. Here that means
        // a 100 ms wait, 200 ms of vibration, 300 ms off, 400 ms on, and so on through the ninth
        // value.
        mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    // 订单消息
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannel1() {
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Same settings as the "other" channel except for the id, name and description, so the two
        // differ only in how they are labelled and targeted.
        val mChannel = NotificationChannel("order", "订单消息", importance)
        mChannel.description = "订单状态变更通知"
        mChannel.enableLights(true) //小红点颜色
        mChannel.lightColor = Color.RED
        mChannel.enableVibration(true)
        mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }
    private fun initHa() {
    }
    private fun registerUMen() {
    }
    /**
     * Returns the single dialog built in init, so init must have run before this is called.
     */
    fun getCommonDialogLoading(activity: Context): CommonDialogLoading {
        return mCommonDialogLoading
    }
    private fun initLogger() { // LOG输出类
        // methodOffset(5) skips five stack frames when the method info is printed, and every line
        // carries the "MyApplication" tag.
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .methodOffset(5)
            .tag("MyApplication")
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        // Timber tree that swallows every log call
        Timber.plant(object : Timber.DebugTree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
        })
    }

    /**
     * Created on first access and shared for the whole life of this application instance.
     */
    val selectCity: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Throws if initQuickLogin has not yet assigned mQuickLogin.
     */
    val quickLogin: QuickLogin get() {
        return mQuickLogin
    }
    /**
     * Each call parses the stored "user" JSON again, so changes made to a returned object are not
     * kept. An empty string returns the shared mUserServicer instead. The cast throws if parsing
     * yields null.
     */
    val userServicer: UserServicer? get() {
        val userInfo = SPUtils.get(mInstance, "user", "") as String
        return if (userInfo != "") {
            val Servicer =
                GsonUtil.fromJson<UserServicer>(
                    userInfo,
                    object : TypeToken<UserServicer?>() {}.type
                ) as UserServicer
            Servicer
        } else {
            mUserServicer
        }
    }



    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    private fun registerWX() {
        // The receiver is registered at run time and stays registered for the process. Each
        // ACTION_REFRESH_WXAPP broadcast repeats registerApp on api.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api?.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }
}
