/*
 * Runs three background jobs through the inherited launch helper: checking a one-click login
 * token, uploading an image file, and marking a stored chat message as read. Results reach
 * observers through two lazily created LiveData fields, quilckLoginBean and serverId. A successful
 * login stores the user record, a servtoken cookie string and a login flag in shared preferences,
 * puts the same cookie into the WebView cookie store, then closes the quick-login screen. Server
 * replies are read as JSON, where an integer rtncode of zero means success.
 */
package com.selvoto.homeservicer.webview

import android.app.Application
import android.content.Intent
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.login.bean.QuilckLoginBean
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.HomeServicerUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.ToastUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.await

class WebViewViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {
    val webview=WebviewActivity()
    val quilckLoginBean: MutableLiveData<QuilckLoginBean> by lazy {
        MutableLiveData<QuilckLoginBean>()
    }
    val serverId: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }


    /**
     * 一键登录校验token
     * @param token 一键登录token
     */
    fun oneClickLoginTokenValidateD(token: String, accessToken: String, tabType: Int, defaultLogin: Boolean) {
        //显示框
        launch("正在登录", job = {


                val device = GsonUtil.toJson(HomeServicerUtil.getMobileDeviceInfo())
                val data = RetrofitHelper.create(WebViewHttpService::class.java)
                    .oneClickLoginTokenValidateD(token, accessToken, device)
                    .await()
                try {
                    // A body without rtncode or a malformed body throws here and lands in the
                    // catch, which only logs it, so no navigation happens. Failures of the request
                    // itself come from await above the try and are not caught here.
                    val jsonObject = JSONObject(data)
                    val rtncode = jsonObject.getInt("rtncode")

                    if (rtncode == 0) {
                        // bizdata is a JSON string that is read twice: once to save the raw user
                        // object as text, and once to map it into the bean.
                        val bizdata = jsonObject.getString("bizdata")
                        val user = JSONObject(bizdata).getString("user")
                        SPUtils.put(MyApplication.mInstance, "user", user.toString())
                        val bean: QuilckLoginBean = GsonUtil.fromJson(bizdata, QuilckLoginBean::class.java)
                        quilckLoginBean.value = bean
                        // A token of abc gives "servtoken=abc". That whole string, prefix
                        // included, is saved under "servtoken" and handed to CookieManager.
                        val cookieStr = "servtoken=" + quilckLoginBean.value!!.servtoken
                        SPUtils.putString(MyApplication.mInstance, "servtoken", cookieStr)
                        SPUtils.put(MyApplication.mInstance, "islogin", true)
                        //通过cookieManager对象，添加cookie
                        val cookieManager: CookieManager = CookieManager.getInstance()
                        // Cookies are enabled before the token is set, so pages loaded from
                        // Constants.baseURL carry it.
                        cookieManager.setAcceptCookie(true)
                        cookieManager.setCookie(Constants.baseURL, cookieStr)
                        // The quick-login screen closes before user_name and user_id are written
                        // below.
                        MyApplication.mInstance.quickLogin.quitActivity()


                        SPUtils.put(MyApplication.mInstance, "user_name", quilckLoginBean.value!!.user.cellphone)
                        SPUtils.put(MyApplication.mInstance, "user_id", quilckLoginBean.value!!.user.id.toString())

                    } else {
                        //校验失败进入账号登录
                        val intent = Intent(MyApplication.mInstance, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Starting an activity from the application context needs the NEW_TASK
                        // flag added above. The quick-login screen is closed after password login
                        // has been opened.
                        MyApplication.mInstance.startActivity(intent)
                        MyApplication.mInstance.quickLogin.quitActivity()
                    }
                } catch (e: Exception) {
                    DebugUtil.printException(e)
                }


        })

    }


    /**
     * The same request body goes out as a plain part and also inside the "imgfile" form part under
     * the file's name. On success the bizdata serverId is published; otherwise errorMsg is shown
     * as a toast. JSON errors here are not caught in this method.
     */
    fun uploadImageFile(file: File) {
        launch("正在上传中", job = {
                val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
                val upImage = MultipartBody.Part.createFormData("imgfile", file.name, requestBody)

                val data = RetrofitHelper.create(WebViewHttpService::class.java)
                    .uploadFile(requestBody, upImage).await()

                val jsonObject = JSONObject(data)
                val rtncode = jsonObject.getInt("rtncode")
                if (rtncode == 0) {
                    val bizdata = jsonObject.getString("bizdata")
                    val mediaId = JSONObject(bizdata)
                    serverId.value = mediaId.getString("serverId")
                } else {
                    val errorMsg = jsonObject.getString("errorMsg")
                    ToastUtils.showToast(MyApplication.mInstance, errorMsg)
                }

        })
    }

    /*更改msg为已读*/
    fun updateChatMsg(userId:String,msgId:String,content:String){
        // The Room reads and writes run on Dispatchers.IO because Room rejects database access on
        // the main thread unless configured otherwise.
        launch("", cancelable = false, job = {
            withContext(Dispatchers.IO){
                val chatMsgData = RoomManager.instance.getDB(MyApplication.mInstance).chatMsgDao().getChatMsgData(userId,msgId)
                // The row is looked up by userId and msgId, marked read with the string "1", and
                // written back.
                chatMsgData.read="1"
                RoomManager.instance.getDB(MyApplication.mInstance).chatMsgDao().updateChatMsgData(chatMsgData)
            }
        })

    }
}
