/*
 * Positive-button handler for the confirm dialog that FollowButtonClickListener opens: it calls
 * addForivateRoom(false) on the card dialog's view model, which is skipped when that model is
 * null, and then dismisses the confirm dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CancelPrivateRoomPositiveListener(
    private val cardListener: FollowButtonClickListener,
    private val dialog: ConfirmDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        cardListener.dialog.viewModel?.addForivateRoom(false)
        dialog.dismiss()
    }
}
