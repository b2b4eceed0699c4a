/*
 * Handles a tap on a PK card button: finds the card's state by the button's grandparent view in
 * stateMap, then accepts an invite and logs an analytics event, or accepts a cancellation and
 * zeroes the countdown.
 */
package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents

internal class AcceptInviteClickListener(private val manager: PkInviteManager) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Disabled first, so later taps are ignored even when no card state is found.
        v.isEnabled = false
        // 点击接受按钮，接收pk邀请，接收pk取消后关闭计时
        val cardData = manager.stateMap[v.parent.parent]?.data
        if (cardData != null) {
            if (cardData.action == "pk.invite.create") {
                manager.acceptInvite(cardData.getmData().id)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_AcceptPKRequest)
            } else {
                manager.acceptCancelPk(cardData.getmData().id)
                manager.stateMap[v.parent.parent]?.waitTime = 0
            }
        }
    }
}
