/*
 * Extends BaseActivity with one helper that starts a given activity class through a plain explicit
 * Intent from this activity, carrying no extras.
 */
package com.selvoto.homeservicer.ui.me.samecity

import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.selvoto.homeservicer.base.BaseActivity
import com.selvoto.homeservicer.base.BaseViewModel

abstract class BaseViewModelActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }
}
