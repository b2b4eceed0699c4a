/*
 * Handles the cancel or reject button of a PK invite item: it looks up the item's state, clears
 * its wait time and sends the matching reject request.
 */
package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents

/**
 * Class: [PkInviteClickListener] 点击取消邀请或拒绝邀请处理.
 * <p>
 */
internal class PkInviteClickListener(private val manager: PkInviteManager) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // Disabling the button stops repeat taps from sending the request again.
        view.isEnabled = false
        // State is keyed by the button's grandparent, so the button must sit two levels below the
        // registered item view.
        val state = manager.stateMap[view.parent.parent]
        val data = state?.data
        state?.waitTime = 0
        if (data != null) {
            if (data.action == "pk.invite.create") {
                manager.rejectInvite(data.getmData()?.id ?: "")
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RefusePKRequest())
            } else {
                manager.rejectCancelPk(data.getmData()?.id ?: "")
            }
        }
    }
}
