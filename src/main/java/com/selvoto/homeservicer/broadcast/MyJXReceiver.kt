/*
 * Forwards a "receive.chat.isRead.action" broadcast to the single listener held in the companion
 * by calling isRead, with no data taken from the intent. Other actions and a missing listener are
 * ignored, and setting a new listener replaces the old one.
 */
package com.selvoto.homeservicer.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvoto.homeservicer.interfaceAll.MessaReadStateListener

class MyJXReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action.equals("receive.chat.isRead.action", ignoreCase = false)) {
            if (mMessaReadStateListener != null) {
                mMessaReadStateListener!!.isRead()
            }
        }

    }

    companion object {
        var mMessaReadStateListener: MessaReadStateListener? = null


        fun setmListener(mListener: MessaReadStateListener) {
            MyJXReceiver.mMessaReadStateListener = mListener
        }

    }
}
