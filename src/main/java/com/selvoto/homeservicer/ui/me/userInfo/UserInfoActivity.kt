/*
 * Sets up the profile screen: a fullscreen layout with a white status bar, top padding equal to
 * the status bar height, and a navigation bar titled for the profile whose back button finishes
 * the activity. initData passes all setup to initDataU, and the layout comes from getLayoutId.
 */
package com.selvoto.homeservicer.ui.me.userInfo

import android.os.Bundle
import android.view.View
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.base.BaseActivity
import com.selvoto.homeservicer.databinding.ActivityUserInfoBinding
import com.selvoto.homeservicer.util.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<UserInfoViewModel,
        ActivityUserInfoBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_user_info
    override fun initData(savedInstanceState: Bundle?) {
        initDataU()
    }
    private fun initDataU(){
        // The page is made fullscreen first, so the status-bar-height padding set below is what
        // keeps the content out from under the status bar.
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        //设置padding， 不设置页面将延伸至状态栏
        viewDataBinding.container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        viewDataBinding.navbar.setTitle("个人资料", R.color.white)
        viewDataBinding.navbar.setBackClickListener(View.OnClickListener { finish() })
    }
}
