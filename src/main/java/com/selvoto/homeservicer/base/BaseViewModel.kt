/*
 * Gives view models a coroutine launcher that shows a loading view around a suspend block and
 * reports failures, and a check that turns a failed Result into a message. The public launch
 * overloads all funnel into the private launch on viewModelScope. The cancelable flag decides
 * whether the block runs under NonCancellable.
 */
package com.selvoto.homeservicer.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.base.DataViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

open class BaseViewModel
@Inject constructor(application: Application, model: BaseModel) : DataViewModel(application, model) {

    // A null result counts as a failure. Its errorMsg is sent only when showError is true and the
    // message is non-null.
    fun isSuccess(result: Result<*>?, showError: Boolean = true): Boolean =
            if (result?.isSuccess == true) true else run {
                if (showError) result?.errorMsg?.let { sendMessage(it) }
                // The return exits isSuccess itself, because run is inline.
                return false
            }

    /**
     * 协程启动函数
     */
    fun launch(loadMessage: String = "", showLoading: Boolean = true, job: suspend () -> Unit) =
            launch(loadMessage, showLoading, true, job)

    // cancelable = false: the job runs to its end even when the view model is cleared
    fun launch(
            loadMessage: String = "",
            showLoading: Boolean = true,
            cancelable: Boolean,
            job: suspend () -> Unit
    ) {
            launch(loadMessage, showLoading, { if (cancelable) job() else withContext(NonCancellable) { job() } }) {
                // Any non-cancellation failure is logged as a warning, and its message is sent to
                // the view.
                Timber.w(it)
                sendMessage(it.message)
            }
    }

    // Shows the loading view while the block runs; any failure goes to the error handler
    private fun launch(
            content: String,
            showLoading: Boolean,
            block: suspend () -> Unit,
            error: suspend (Throwable) -> Unit
    ): Job = viewModelScope.launch {
        try {
            if (showLoading) showLoadingContent(content)
            block()
        } catch (e: CancellationException) {
            if (showLoading) hideLoadingContent()
            throw e
        } catch (e: Throwable) {
            error(e)
        }
        // Reached after success or after error has handled the failure.
        if (showLoading) hideLoadingContent()
    }
}
