package com.selvoto.homeservicer

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Robolectric binds no service by itself; Room's invalidation service answers as on a device. */
@OptIn(androidx.room.ExperimentalRoomApi::class)
fun bindRoomInvalidationService(app: Application) {
    val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(Intent()))
}
