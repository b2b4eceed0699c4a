/*
 * Click handler for a popup's gift button: it asks observers to open the gift panel on its gift
 * tab, tracks the send-gift analytics event and dismisses the popup.
 */
package unnamed

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.RoomSelectTargetUserView

internal class GiftPanelClickListener(
    private val popup: FireTipPopup,
    private val mTargetName: String?,
    private val mTargetId: String?,
    private val mTargetSex: Int?
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        //礼物tab页
        val giftPanelBean = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false, 0L, 0)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomHeat_SendGiftButton())
        popup.dismiss()
    }

}
