/*
 * Shows the logged-in servicer's profile screen: avatar, name, phone, credit score, balance,
 * bidding and activation status, level, three order counts and the jzName text, plus rows that
 * open web pages, activities, an invite-code dialog or a logout prompt. initData wires the click
 * handlers first, then initDataM draws whatever SPUtils has cached and, when logged in, subscribes
 * to the view model's LiveData. onResume and getNetState call getInfo, which asks the view model
 * to fetch user info on a background thread. The results come back through those observers. The
 * observers compare each value with locals captured in initDataM, which keep the value last shown,
 * and they write the counts back to SPUtils for the next open.
 */
package com.selvoto.homeservicer.ui.me

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.constant.UrlAddress
import com.selvoto.homeservicer.databinding.FragmentMeBinding
import com.selvoto.homeservicer.login.bean.UserServicer
import com.selvoto.homeservicer.ui.me.samecity.SameCityActivity
import com.selvoto.homeservicer.ui.me.setting.SettingActivity
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.HomeServicerUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.CommoneDialog
import com.selvoto.homeservicer.webview.WebviewUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlin.concurrent.thread

/**
 * Hilt injects this fragment. The generated Hilt_MeFragment base is typed with the view model and
 * binding classes behind viewModel and viewDataBinding.
 */
@AndroidEntryPoint
class MeFragment : Hilt_MeFragment<MeViewModel, FragmentMeBinding>() {
    /**
     * Read from the "islogin" preference in both initView and initDataM. It decides whether
     * observers are registered and whether the logout row is shown.
     */
    private var isLogin: Boolean = false
    private var myOrderCount: Int? = 0

    /**
     * Click handlers are set up before initDataM draws cached data and registers observers.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initDataM()

    }
    /**
     * Builds an absolute image address. For example, "upload/a.jpg" becomes baseURL +
     * "/upload/a.jpg", while anything starting with "http" (https included) is returned as is.
     * Both null and "" give "".
     */
    fun image(url: String?): String {
        if (url.isNullOrEmpty()) return url ?: ""
        return if (url.startsWith("http")) {
            url
        } else {
            "${Constants.baseURL}/$url"
        }
    }
    /**
     * The screen is first filled from the cached JSON and counts in SharedPreferences, so it shows
     * data before any network reply. The observers below then overwrite only the fields whose new
     * value differs from the one last shown.
     */
    fun initDataM(){
        // The cached user-detail JSON string. The default "" means nothing is cached, and the
        // parsing block below is then skipped.
        val userInfo = SPUtils.get(activity, "USER_DETAIL_INFO", "") as String
        // The three order counts are cached as strings and written back by the observers below, so
        // a fresh screen shows the last counts received.
        var canbidOrdersNum = SPUtils.get(activity, "canbidOrdersNum", "") as String
        viewDataBinding.intApplyOrder.num =canbidOrdersNum
        var waitservnum =SPUtils.get(activity, "waitservnum", "") as String
        viewDataBinding.intServicing.num =waitservnum
        var waitapproves =SPUtils.get(activity, "waitapproves", "") as String
        viewDataBinding.intWaitingAcceptance.num =waitapproves
        var userServicer: UserServicer? = null
        var servCreditScore: String? = null
        if (userInfo != "") {
            // The servicer object is nested under the "servicer" key of the cached JSON.
            // servCreditScore sits beside it at the top level.
            val servicerJson: String = GsonUtil.getJson(userInfo, "servicer")
            GsonUtil.getJson(userInfo, "toCOrderCount")
            servCreditScore = GsonUtil.getJson(userInfo, "servCreditScore")
            userServicer =
                GsonUtil.fromJson(
                    servicerJson,
                    UserServicer::class.java
                )
        }
        // A var because the userServicer observer captures it and updates it to the last picture
        // shown.
        var headpic = userServicer?.headpic
        if (headpic != null) {
            // A relative server path is turned into a full address by image(). Every avatar load
            // uses rounded corners of radius 10.
            Glide.with(this).load(image(headpic)).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(10)
                )
            ).into(viewDataBinding.ivUserAvatar)
        } else {
            Glide.with(this).load(R.drawable.avatar).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(10)
                )
            ).into(viewDataBinding.ivUserAvatar)
        }
        val realName = userServicer?.realName
        if (realName != null) {
            viewDataBinding.tvUserName.setText(realName)
        } else {
            // Placeholder text shown when the cached servicer has no real name.
            viewDataBinding.tvUserName.setText("请填写")
        }
        // The phone and credit score fields are touched only when a value exists. Otherwise the
        // layout's text stays.
        val cellphone = userServicer?.cellphone
        cellphone?.let {
            viewDataBinding.tvPhone.setText(it)
        }

        servCreditScore?.let {
            viewDataBinding.tvCreditScore.setText(it)
        }
        var balance = userServicer?.balance
        if (balance != null) {
            // HomeServicerUtil.getAvailableBalance formats the Double balance for display. Without
            // a cached balance the field is left as laid out.
            viewDataBinding.tvBalance.setText(HomeServicerUtil.getAvailableBalance(balance))
        }
        var bid_forbidden = userServicer?.bid_forbidden
        if (bid_forbidden != null) {
            // 1 means bidding is blocked and 0 means it is allowed. Any other value leaves the
            // label unchanged.
            when (bid_forbidden) {
                1 -> viewDataBinding.tvBeingSingleStatus.text = "不可竞单"
                0 -> viewDataBinding.tvBeingSingleStatus.text = "可竞单"
            }
        }
        var activated = userServicer?.activated
        var lv = userServicer?.lv
        // The whole status and level block runs only when activated is cached. LOGOFF only shows a
        // toast. ACTIVATE and FREEZE set white text, and FREEZE also sets a dark gray background.
        activated?.let {
            val activeStatus = activated
            viewDataBinding.tvUserStatus.setVisibility(View.VISIBLE)
            if (activeStatus == Constants.UserServicerActivated.LOGOFF) {
                ToastUtils.showToast(activity, "该账号已注销")
            } else if (activeStatus == Constants.UserServicerActivated.ACTIVATE) {
                viewDataBinding.tvUserStatus.setTextColor(resources.getColor(R.color.white))
                viewDataBinding.tvUserStatus.setText("已激活")
            } else if (activeStatus == Constants.UserServicerActivated.FREEZE) {
                viewDataBinding.tvUserStatus.setTextColor(resources.getColor(R.color.white))
                // API 23 and above use the getColor overload that takes a theme (here null). Older
                // versions use the one-argument form.
                if (Build.VERSION.SDK_INT >= 23) {
                    viewDataBinding.tvUserStatus.setBackgroundColor(
                        resources.getColor(
                            R.color.ft_text_darkgray,
                            null
                        )
                    )
                } else {
                    viewDataBinding.tvUserStatus.setBackgroundColor(resources.getColor(R.color.ft_text_darkgray))
                }
                viewDataBinding.tvUserStatus.setText("已冻结")
            }
            // The level text and icon are shown unless the state is BBS, which hides the level
            // text instead. The level is filled only when lv is known.
            if (activated == null || activated != Constants.UserServicerActivated.BBS) {
                viewDataBinding.ivUserLevel.setVisibility(View.VISIBLE)
                if (lv != null) {
                    viewDataBinding.tvUserLevel.setText(HomeServicerUtil.servicerLevel(lv))
                    HomeServicerUtil.servicerLevelImg(viewDataBinding.ivUserLevel, lv)
                }
            } else {
                viewDataBinding.tvUserLevel.setVisibility(View.GONE)
            }
        }
        // Observers are registered only for a logged-in user. Otherwise the else branch just shows
        // the default avatar.
        isLogin = SPUtils.get(activity, "islogin", false) as Boolean
        if (isLogin!!) {
            // Each servicer emission is compared with the locals captured above, so unchanged
            // fields are not redrawn. The locals are then updated to the new values.
            viewModel.userServicer.observe(this) { servicer ->
                if (servicer != null) {
                    // Stores the servicer's cs value application-wide under the "CS" key.
                    SPUtils.put(MyApplication.mInstance, "CS", servicer.cs)
                    if (servicer.headpic != null) {
                        // The avatar is reloaded only when the server picture differs from the
                        // last one, which avoids a Glide flicker on each update.
                        if (headpic != servicer.headpic) {
                            Glide.with(this).load(image(servicer.headpic)).apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(10)
                                )
                            ).into(viewDataBinding.ivUserAvatar)
                        }
                    } else {
                        Glide.with(this).load(R.drawable.avatar).apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(10)
                            )
                        ).into(viewDataBinding.ivUserAvatar)
                    }
                    // Updated even when the new picture is null, so a later non-null picture is
                    // seen as a change and loaded.
                    headpic = servicer.headpic
                    // For example, a cached value of 0 followed by a server value of 1 switches
                    // the label to the blocked text, and 1 becomes the new baseline.
                    if (bid_forbidden != servicer.bid_forbidden) {
                        if (servicer.bid_forbidden == 1) {
                            viewDataBinding.tvBeingSingleStatus.text = "不可竞单"
                        } else if (servicer.bid_forbidden == 0) {
                            viewDataBinding.tvBeingSingleStatus.text = "可竞单"

                        }
                        bid_forbidden = servicer.bid_forbidden
                    }
                    var newActivated = servicer.activated
                    // The status block is redrawn only when the activation state differs from the
                    // last one. Within it, the level is redrawn only when lv also differs.
                    if (activated != newActivated) {
                        newActivated?.let {
                            val activeStatus = newActivated
                            viewDataBinding.tvUserStatus.setVisibility(View.VISIBLE)
                            if (activeStatus == Constants.UserServicerActivated.LOGOFF) {
                                ToastUtils.showToast(activity, "该账号已注销")
                            } else if (activeStatus == Constants.UserServicerActivated.ACTIVATE) {
                                viewDataBinding.tvUserStatus.setTextColor(resources.getColor(R.color.white))
                                viewDataBinding.tvUserStatus.setText("已激活")
                            } else if (activeStatus == Constants.UserServicerActivated.FREEZE) {
                                viewDataBinding.tvUserStatus.setTextColor(resources.getColor(R.color.white))
                                if (Build.VERSION.SDK_INT >= 23) {
                                    viewDataBinding.tvUserStatus.setBackgroundColor(
                                        resources.getColor(
                                            R.color.ft_text_darkgray,
                                            null
                                        )
                                    )
                                } else {
                                    viewDataBinding.tvUserStatus.setBackgroundColor(resources.getColor(R.color.ft_text_darkgray))
                                }
                                viewDataBinding.tvUserStatus.setText("已冻结")
                            }
                            // Unlike the first draw, this path also makes tvUserLevel visible
                            // again. The visibility is needed if a BBS state had hidden it
                            // earlier.
                            if (servicer.activated == null || servicer.activated != Constants.UserServicerActivated.BBS) {
                                viewDataBinding.ivUserLevel.setVisibility(View.VISIBLE)
                                viewDataBinding.tvUserLevel.setVisibility(View.VISIBLE)
                                servicer.lv?.let {
                                    if (lv != servicer.lv) {
                                        viewDataBinding.tvUserLevel.setText(HomeServicerUtil.servicerLevel(it))
                                        HomeServicerUtil.servicerLevelImg(
                                            viewDataBinding.ivUserLevel,
                                            it
                                        )
                                        lv = it
                                    }
                                }

                            } else {
                                viewDataBinding.tvUserLevel.setVisibility(View.GONE)
                            }
                        }
                        // Set even when newActivated is null, so a later non-null state redraws
                        // the block.
                        activated = newActivated
                    }
                    if (servicer.realName != null) {
                        // Compares against the text currently shown rather than a captured local.
                        if (viewDataBinding.tvUserName.text.toString() != servicer.realName) {
                            viewDataBinding.tvUserName.text = servicer.realName
                        }
                    } else {
                        viewDataBinding.tvUserName.text = "请填写"
                    }
                    if(servicer.cellphone!=null&&viewDataBinding.tvPhone.text.toString()!=servicer.cellphone){
                        viewDataBinding.tvPhone.text = servicer.cellphone
                    }

                    // A null balance shows the formatted 0.0 and clears the local. A later
                    // non-null balance is then always redrawn.
                    if (servicer.balance != null) {
                        if (balance != servicer.balance) {
                            viewDataBinding.tvBalance.text =
                                HomeServicerUtil.getAvailableBalance(servicer.balance!!)
                            balance = servicer.balance
                        }
                    } else {
                        viewDataBinding.tvBalance.text =
                            HomeServicerUtil.getAvailableBalance(0.0)
                        balance = null
                    }
                }
            }
            // An empty score string is ignored and keeps the previous score on screen.
            viewModel.servCreditScore.observe(this) {
                if (it.isNotEmpty()) {
                    if (servCreditScore != it) {
                        viewDataBinding.tvCreditScore.setText(it)
                        servCreditScore = it

                    }

                }

            }
           // The count is written to SPUtils on every emission, changed or not. This keeps the
           // cache read at the top of initDataM current.
           viewModel.canbidOrdersNum.observe(this) {

                //监听接口申请派单数量显示
               if(canbidOrdersNum!=it){
                   viewDataBinding.intApplyOrder.num = it
                   canbidOrdersNum = it
               }
               SPUtils.put(activity, "canbidOrdersNum", it)

            }
           //服务中
            viewModel.waitservnum.observe(this) {

                if(waitservnum!=it){
                    viewDataBinding.intServicing.num = it
                    waitservnum = it
                }
                SPUtils.put(activity, "waitservnum", it)

            }
            //待验收
            viewModel.waitapproves.observe(this) {

                if(waitapproves!=it){
                    viewDataBinding.intWaitingAcceptance.num = it
                    waitapproves = it
                }
                SPUtils.put(activity, "waitapproves", it)

            }
            // jzName also controls the llJz click handler in initView.
            viewModel.jzName.observe(this){
                //管家名字
                viewDataBinding.tvJzName.setText(it)
            }

        } else {
            // Not logged in: only the base default avatar is set, and every other field keeps its
            // layout text.
            Glide.with(this).load(R.drawable.base_default_avatar).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(10)
                )
            ).into(viewDataBinding.ivUserAvatar);
        }
    }

    fun initView() {
        // activity can be null when the fragment is detached, so each status-bar call is guarded.
        var activity1 = activity
        if (activity1 !=null) {
            StatusBarUtils.setStatusBarColor(activity1, R.color.white)
        }
        var activity2 = activity
        if (activity2 !=null) {
            StatusBarUtils.setStatusTextColor(true, activity2);
        }
        // Most rows open a web page through WebviewUtil.navToWebView. activity?.let makes a tap
        // while detached do nothing.
        viewDataBinding.llNameAvatar.setOnClickListener {
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    UrlAddress.tomyresume
                );
            }
        }
        viewDataBinding.llCredit.setOnClickListener {
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    UrlAddress.creditScore
                );
            }
        }
        viewDataBinding.navJiazhengLogin.setTitle("家政登录入口")
        viewDataBinding.navJiazhengLogin.setSettingIcon(R.drawable.jiazheng_login_icon);
        viewDataBinding.navJiazhengLogin.setSetting_navClickListener {
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    UrlAddress.orderindex
                );
            }
        }

        viewDataBinding.navExperienceOrder.setTitle("体验接单")
        viewDataBinding.navExperienceOrder.setSettingIcon(R.drawable.experience_order_icon);
        viewDataBinding.navExperienceOrder.setSetting_navClickListener {
        }
        viewDataBinding.llBalance.setOnClickListener {
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    UrlAddress.servfundmain
                );
            }
        }
        viewDataBinding.navApplyOrder.setTitle("申请派单")
        viewDataBinding.navApplyOrder.setSettingIcon(R.drawable.apply_order_icon);
        viewDataBinding.navApplyOrder.setSetting_navClickListener {
                activity?.let {
                    // These rows pass a path or full address directly instead of a UrlAddress
                    // constant.
                    WebviewUtil.navToWebView(
                        it,
                        "/bangjie/cxbj/tocxbjapply.do"
                    );
                }
        }

        viewDataBinding.navLeave.setTitle("请假设置")
        viewDataBinding.navLeave.setSettingIcon(R.drawable.leave_icon);
        viewDataBinding.navLeave.setSetting_navClickListener {
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    "/bangjie/time/qingjia/qingjia.jsp"
                );
            }
        }
         viewDataBinding.navBanggui.setTitle("帮姐帮规")
        viewDataBinding.navBanggui.setSettingIcon(R.drawable.banggui_icon);
        viewDataBinding.navBanggui.setSetting_navClickListener {
            activity?.let {
                WebviewUtil.navToWebView(
                    it,"https://articles.example/banggui"
                
                );
            }
        }
         viewDataBinding.navTuiguang.setTitle("我的推广")
        viewDataBinding.navTuiguang.setSettingIcon(R.drawable.tuiguang_icon);
        viewDataBinding.navTuiguang.setSetting_navClickListener {
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    UrlAddress.seeTwoDimensionalCode
                );
            }
        }
         viewDataBinding.navSameCitySister.setTitle("同城帮姐")
        viewDataBinding.navSameCitySister.setSettingIcon(R.drawable.same_city_icon);
        viewDataBinding.navSameCitySister.setSetting_navClickListener {
            // overridePendingTransition(0, 0) turns off the open animation for the new activity.
            startActivity(Intent(context, SameCityActivity::class.java))
            activity?.overridePendingTransition(0, 0)
        }

            // 管家
        viewDataBinding.llJz.setOnClickListener {
        println("111111111 ${viewModel.jzName.value}  ${viewModel.jzName.value != "暂无信息"}")
            // The invite-code dialog opens only while jzName holds exactly this text. Any other
            // value returns early, including null before the first reply.
            if(viewModel.jzName.value != "暂无信息") {
                return@setOnClickListener
            }
            val activity = requireActivity();
            // The dialog body is inflated from layout_invite_code. It holds a name label (tv_name)
            // and the code input (et_invite_code).
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.layout_invite_code, null);
            val textView = view.findViewById<TextView>(R.id.tv_name)
            val editText = view.findViewById<EditText>(R.id.et_invite_code)
            editText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // A lookup starts once the input has at least 4 characters. For example,
                    // "ab12" calls getMdInfo and "ab1" clears the label. Each further keystroke at
                    // 4 or more characters starts another lookup.
                    if((p0?.length ?: 0)>=4){
                        viewModel.getMdInfo(editText.text.toString(),object : ValueCallback<String?>{
                            override fun onReceiveValue(p0: String?) {
                                // The reply is applied through textView.post, which queues the
                                // text change on the view's UI thread whatever thread the callback
                                // arrives on.
                                textView.post(object :Runnable{
                                    override fun run() {
                                        textView.text = p0
                                    }
                                })

                            }

                        })
                    }else{
                        textView.text =""
                    }
                }

            })
            // The negative button only closes the dialog. The positive button calls bindJz with
            // the current input, whether or not a name was found.
            var dialog = AlertDialog.Builder(activity)
                .setTitle("请输入邀请码")
                .setNegativeButton("关闭", { dialogInterface: DialogInterface, i: Int ->

                })
                .setPositiveButton("确定",{dialogInterface, i ->
                    viewModel.bindJz(editText.text.toString())

                }).create()
            dialog.setView(view)
            dialog.show()
            // Focus is requested after show(), once the view is in the dialog window.
            editText.requestFocus()
        }
        viewDataBinding.navSetting.setTitle("设置")
        viewDataBinding.navSetting.setSettingIcon(R.drawable.setting_icon);
        viewDataBinding.navSetting.setSetting_navClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
            activity?.overridePendingTransition(0, 0)
        }
        // The logout row is only made visible here. When not logged in it keeps the visibility set
        // in the layout.
        isLogin = SPUtils.get(activity, "islogin", false) as Boolean
        if (isLogin) {
            viewDataBinding.llLogout.setVisibility(View.VISIBLE)
        }
        viewDataBinding.llLogout.setOnClickListener {
            // CommoneDialog reads its message from "content" and its cancel-button flag from
            // "isShowCancel". On confirm it is dismissed before logout runs.
            var commoneDialog = CommoneDialog()
            commoneDialog.setConfirmClickListener {
                commoneDialog.dismiss()
                logout(requireActivity())
            }
            var bundle = Bundle()
            bundle.putString("content", "是否退出当前账号?")
            bundle.putBoolean("isShowCancel", true)
            commoneDialog.setArguments(bundle)
            activity?.let {
                commoneDialog.show(
                    it.supportFragmentManager,
                    "CommoneDialog"
                )
            }
        }

        // 查看更多订单
        viewDataBinding.llSeeMore.setOnClickListener {
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    UrlAddress.myallorders
                );
            }
        }
        // 申请派单
        viewDataBinding.intApplyOrder.setClickListener {
            try {
                // Tapping the apply-order count switches the host activity's bottom navigation to
                // its first menu item.
                val navView = activity?.findViewById<BottomNavigationView>(R.id.nav_view)
                // A zero-delay post queues the selection after the current click has finished
                // being handled.
                navView?.postDelayed({
                    navView.setSelectedItemId(navView.getMenu().getItem(0).getItemId())
                }, 0)

            } catch (e: Exception) {
                DebugUtil.printException(e)
            }


        }

        //服务中
        viewDataBinding.intServicing.setClickListener{
            // The same orders page is opened with tab=2 for this count and tab=3 for the one
            // below.
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    UrlAddress.myallorders+"?tab=2"
                );
            }
        }
        //待验收
        viewDataBinding.intWaitingAcceptance.setClickListener{
            activity?.let {
                WebviewUtil.navToWebView(
                    it,
                    UrlAddress.myallorders+"?tab=3"
                );
            }
        }

    }

    fun getInfo(){
        // The "user_id" preference defaults to "". Both "" and "0" are treated as having no user,
        // and nothing is fetched for them.
        val user_id= SPUtils.get(MyApplication.mInstance, "user_id", "");
        // A result of -1 from networkConnected means no network. Only then is the toast shown
        // instead of fetching.
        if(NetWorkUtil.networkConnected(MyApplication.mInstance)!=-1){
            if (user_id != null) {
                // getUserInfo runs on a new background thread. Its results reach the screen
                // through the LiveData observers registered in initDataM.
                thread {
                    if (user_id != "" && user_id != "0") {

                        viewModel.getUserInfo(user_id.toString());
                    }
                }
            }
        }else{
            ToastUtils.showToast(MyApplication.mInstance,"网络连接不可用,请稍后再试");
        }

    }

    // 监听网络变化
    override fun getNetState(net_state: Int) {
        // -1 shows the no-network toast, and 0 and 1 both refetch. Other values are ignored.
        when(net_state){
            // 网络断开
            -1->ToastUtils.showToast(MyApplication.mInstance,"网络连接不可用,请稍后再试");
            0->{
                getInfo()
            }
            1->{
                getInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()


        // updateTime and isGetData are stored with the application context, so they outlive this
        // fragment instance.
        val updateTime = SPUtils.get(MyApplication.mInstance, "updateTime", 0L) as Long
        val isGetData = SPUtils.get(MyApplication.mInstance,"isGetData",false)

        // The first resume, before isGetData is set, always fetches. Later resumes fetch only if
        // at least a whole minute has passed. For example, 30 000 ms gives 30000/1000/60 = 0, so
        // no fetch, while 90 000 ms gives 1, so a fetch.
        if(isGetData==true){
            // Whole minutes since the last resume. For example, 125 minutes is at least 1, so the
            // info is refetched.
            if((System.currentTimeMillis()-updateTime)/1000/60>=1){
                getInfo()
            }
        }else{
            getInfo()
        }
        // The timestamp is rewritten on every resume, even when nothing was fetched. Resuming
        // every 30 seconds therefore never reaches the one-minute mark.
        SPUtils.put(MyApplication.mInstance, "updateTime", System.currentTimeMillis())
        SPUtils.put(MyApplication.mInstance,"isGetData",true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }
    /**
     * The loading hooks are empty, so this screen shows no loading indicator.
     */
    override fun hideLoadingContent() {
    }

    override fun showLoadingContent(content: String?) {
    }
}
