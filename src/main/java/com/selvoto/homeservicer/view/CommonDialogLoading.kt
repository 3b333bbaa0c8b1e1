package com.selvoto.homeservicer.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import com.selvoto.homeservicer.R
import timber.log.Timber

/**
 * Loading spinner over a dimmed screen. show() and dismiss() may be called from any thread; they
 * run on the main thread. A context that cannot hold a window (the application, a finished
 * activity) only logs.
 */
class CommonDialogLoading(context: Context?) : Dialog(context!!, R.style.Dialog) {
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        setCancelable(false)
        setContentView(ProgressBar(this.context))
    }

    override fun show() = onMain { super@CommonDialogLoading.show() }

    override fun dismiss() = onMain { super@CommonDialogLoading.dismiss() }

    private fun onMain(block: () -> Unit) {
        val run = Runnable {
            try {
                block()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else mainHandler.post(run)
    }
}
