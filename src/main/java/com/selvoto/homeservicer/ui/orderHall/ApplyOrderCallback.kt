/*
 * Handles a CommonDialog's two buttons: confirm, only when id is non-null, stores it as the
 * fragment's orderId, closes the dialog and calls sbidding; cancel just closes it.
 */
package com.selvoto.homeservicer.ui.orderHall

import com.selvoto.homeservicer.view.CommonDialog

/*
* 申请订单回调
* */
class ApplyOrderCallback(private val id: String?, private val fragment: OrderHallFragment, private val  dialog: CommonDialog): CommonDialog.Callback {
    override fun callback() {
        if (id != null) {
            fragment.orderId = id
            dialog.dismiss()
            fragment.activity?.let {
                fragment.viewModel.sbidding(it, id)
            }
        }
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
