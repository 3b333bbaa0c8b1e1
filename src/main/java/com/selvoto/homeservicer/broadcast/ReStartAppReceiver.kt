/*
 * Calls isStart(true) on the companion's listener when the restart action from
 * ReceiveChatMsgNotifier arrives. The intent's isRestart extra is not read, so the listener always
 * gets true.
 */
package com.selvoto.homeservicer.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvoto.homeservicer.interfaceAll.RestartStateListener

class ReStartAppReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when {
            intent.action.equals(ReceiveChatMsgNotifier.receiveRestartAction, ignoreCase = false) ->
                if (mRestartStateListener != null) {
                    mRestartStateListener!!.isStart(true)
                }
        }

    }

    companion object {

        /**
         * Each setmListener call replaces this listener. While it is null, restart broadcasts do
         * nothing.
         */
        var mRestartStateListener: RestartStateListener? = null


        fun setmListener(mListener: RestartStateListener) {
            ReStartAppReceiver.mRestartStateListener = mListener
        }

    }
}
