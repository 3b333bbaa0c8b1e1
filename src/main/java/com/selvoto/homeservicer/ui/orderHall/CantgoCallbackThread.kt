/*
 * Waits two seconds on its own thread, then dismisses whatever SuccessDialog the shared reference
 * holds at that moment, skipping a null one.
 */
package com.selvoto.homeservicer.ui.orderHall

import com.selvoto.homeservicer.view.SuccessDialog
import kotlin.jvm.internal.Ref

class CantgoCallbackThread(private val successDialog: Ref.ObjectRef<SuccessDialog>):
    Thread() {
    override fun run() {
        super.run()
        sleep(2000)// 延时两秒消失
        successDialog.element?.dismiss()
    }
}
