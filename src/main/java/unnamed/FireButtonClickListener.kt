/*
 * Click handler for a popup's fire button: it asks observers to open the gift panel on its gift
 * tab, schedules GiftPanelPageNotifier to run 400 ms later, tracks the send-fire analytics event
 * and dismisses the popup.
 */
package unnamed

import android.os.Handler
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.RoomSelectTargetUserView

internal class FireButtonClickListener : View.OnClickListener {

    private var mTargetName: String? = null
    private var mTargetId: String? = null
    private var mTargetSex: Int? = null
    private var popup: FireTipPopup? = null

    constructor(popup: FireTipPopup, mTargetName: String?, mTargetId: String?, mTargetSex: Int?){
        this.popup = popup
        this.mTargetName = mTargetName
        this.mTargetId = mTargetId
        this.mTargetSex = mTargetSex
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        //礼物tab页
        val giftPanelBean = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false, 3L, 327)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean)
        // The notifier is posted to this thread's looper with a 400 ms delay, so it runs only
        // after this click handler, including the popup dismissal, has returned.
        val handler = Handler()
        handler.postDelayed(GiftPanelPageNotifier, 400)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomHeat_SendFireButton())
        popup?.dismiss()
    }
}
