/*
 * Click handler for the special-gift popup: it asks observers to open the gift panel on the gift
 * tab for the clicked gift's id, then schedules GiftPanelPageNotifier. Unlike the other popup
 * listeners, it dismisses nothing.
 */
package unnamed

import android.os.Handler
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.result.RoomPollResult
import com.renranex.roar.widget.RoomSelectTargetUserView

internal class GiftSpecialClickListener(val gifData: RoomPollResult.GiftSpecialData) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        //礼物tab页
        val giftPanelBean = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false, 7L, gifData.giftId)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean)
        // The no-argument Handler binds to the calling thread's looper, so GiftPanelPageNotifier runs
        // there 400 ms after the open request.
        val handler = Handler()
        handler.postDelayed(GiftPanelPageNotifier, 400)
    }
}
