/*
 * Adds nothing to BaseActivity; subclasses only get the same ViewModel and binding type bounds
 * under this name.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem

import androidx.databinding.ViewDataBinding
import com.selvoto.homeservicer.base.BaseActivity
import com.selvoto.homeservicer.base.BaseViewModel

abstract class BaseVMActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>()
