/*
 * Opens the gift panel on its gift tab with the two values held in the Ref holders, then 400 ms
 * later runs GiftPanelSelectTask, which is handed this task itself.
 */
package com.renranex.roar.ui.hybrid

import android.os.Handler
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.widget.RoomSelectTargetUserView
import kotlin.jvm.internal.Ref

internal class OpenGiftPanelTask(
    internal val longRef: Ref.LongRef,
    private val intRef: Ref.IntRef
) : Runnable {
    override fun run() {
        // The Ref holders are read only now, at run time, so any change made to them after
        // construction but before running is picked up.
        val giftPanelBean = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false, longRef.element, intRef.element)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean)
        // Handler() binds to the calling thread's Looper, so run must be called on a thread that
        // has one, such as the main thread.
        Handler().postDelayed(GiftPanelSelectTask(this), 400)
    }
}
