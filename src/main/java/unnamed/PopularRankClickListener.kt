/*
 * On a click, records it for auto-tracking, asks observers to show the room's hot rank, logs the
 * popular-list event and dismisses the popup.
 */
package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents

internal class PopularRankClickListener(
    private val popup: FireTipPopup,
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // 通知显示热榜
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SHOW_ROOM_HOT_RANK)
        AbstractGrowingIO.getInstance()
            .track(AnalyticsEvents.getD_PopularList())
        popup.dismiss()
    }
}
