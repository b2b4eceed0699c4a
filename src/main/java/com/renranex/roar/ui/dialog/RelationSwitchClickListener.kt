/*
 * When clicked, reports the click to VdsAgent and sends the current checked state of the owner's
 * shituRelationSwitchChatUp switch through AppApiRepository.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.AppApiRepository

class RelationSwitchClickListener(
    val owner:DynamicInteractDialog
):View.OnClickListener{
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        val shituRelationSwitchChatUp=owner.findViewById<Switch>(com.renranex.roar.R.id.shituRelationSwitchChatUp)
        // The request is queued, and its result goes to RelationSwitchResultCallback, which is
        // given this listener.
        AppApiRepository.showRelationshipSwitch(shituRelationSwitchChatUp.isChecked).enqueue(RelationSwitchResultCallback(this))
    }
}
