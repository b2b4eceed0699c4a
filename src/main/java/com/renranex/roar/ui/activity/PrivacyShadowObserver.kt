/*
 * Sends each shadow result to the privacy activity, updating its shadow ID views first and then
 * its room-entry shadow views.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.NobilityShadowResult

internal class PrivacyShadowObserver<T>(private val activity: PrivacyActivity) :
    Observer<NobilityShadowResult> {
    override fun onChanged(nobilityShadowResult: NobilityShadowResult) {
        activity.setShadowIDViews(nobilityShadowResult)
        activity.setShadowEnterRoomViews(nobilityShadowResult)
    }
}
