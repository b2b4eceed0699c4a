/*
 * Accepts the loaded invite by its invite log id; clicks before the invite detail has loaded do
 * nothing.
 */
package com.renranex.roar.ui.activity.family

import android.view.View

class FamilyInviteAgreeClickListener(val activity: FamilyInviteDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.inviteDetailResult.value?.let{
            activity.viewModel.agreeJoin(it.invite_log_id)
        }
    }
}
