/*
 * A bound-only service that hands clients an AIDL stub. Its one remote call, setMessageReadState,
 * stores the flag under the isRead key in SPUtils as the text "true" or "false".
 */
package com.selvoto.homeservicer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.aidl.MyJXInterface
import com.selvoto.homeservicer.util.SPUtils

class MyService : Service() {
    private val TAG = "MyService"
    private var mMyJXInterface: MyJXInterface.Stub = object : MyJXInterface.Stub() {
        override fun setMessageReadState(isRead: Boolean) {
            SPUtils.put(MyApplication.mInstance, "isRead", java.lang.String.valueOf(isRead))
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return mMyJXInterface //绑定aidl
    }
}
