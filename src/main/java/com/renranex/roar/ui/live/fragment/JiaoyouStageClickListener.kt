/*
 * Handles the stage button of JiaoyouEffectFragment. When the host is on mic, it reads which of
 * the stage1 to stage3 labels are enabled, picks a confirm text for the next stage and shows a
 * ConfirmDialog. That dialog's positive button advances the stage through
 * JiaoyouNextStageClickListener, and its negative button only closes it. Anyone else gets a toast
 * instead.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import android.widget.TextView
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.R
import com.draridex.hwpeiyuyin.R as StringR

internal class JiaoyouStageClickListener(val fragment: JiaoyouEffectFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.hosterJoinMicState) {
            // The dialog is null when the fragment has no activity, and every later dialog call is
            // then skipped by the safe calls.
            val dialog = fragment.activity?.let {
                ConfirmDialog(it)
            }

            // If all three stages are enabled, the last stage is already reached, so a toast is
            // shown and no dialog is built.
            if (fragment.requireView().findViewById<TextView>(R.id.stage1).isEnabled &&
                fragment.requireView().findViewById<TextView>(R.id.stage2).isEnabled &&
                fragment.requireView().findViewById<TextView>(R.id.stage3).isEnabled) {
                ToastUtils.showToast(fragment.getString(StringR.string.alreay_last_step))
                return
            }
            // If stages 1 and 2 are enabled, the next step is stage 3; if only stage 1 is enabled,
            // it is stage 2. If stage 1 is disabled, the dialog keeps its default content text.
            if (fragment.requireView().findViewById<TextView>(R.id.stage1).isEnabled &&
                fragment.requireView().findViewById<TextView>(R.id.stage2).isEnabled) {
                dialog?.setContentText(StringR.string.jiaoyou_configure_go_step3)
            } else if (fragment.requireView().findViewById<TextView>(R.id.stage1).isEnabled) {
                dialog?.setContentText(StringR.string.jiaoyou_configure_go_step2)
            }

            dialog?.setPositiveButtonText(fragment.getString(StringR.string.sure))
            dialog?.setNegativeButtonText(fragment.getString(StringR.string.cancel))
            // The listener argument is evaluated only when dialog is non-null, so the listener
            // always receives a non-null dialog.
            dialog?.setPositiveButtonClickListener(JiaoyouNextStageClickListener(this, dialog))
            dialog?.setNegativeButtonClickListener(CancelDialogClickListener(dialog))
            dialog?.show()
        } else {
            ToastUtils.showToast(fragment.getString(StringR.string.not_hoster_can_not_do))
        }
    }
}
