/*
 * Forwards each invite detail update, null included, to the activity's setData without filtering
 * or changing it.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FamilyInviteDetailResult

class FamilyInviteDetailObserver(val activity: FamilyInviteDetailActivity) : Observer<FamilyInviteDetailResult?> {
    override fun onChanged(result: FamilyInviteDetailResult?) {
        activity.setData(result)
    }
}
