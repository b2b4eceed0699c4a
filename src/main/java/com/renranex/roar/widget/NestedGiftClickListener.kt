/*
 * Click handler for one item in the interactive gift adapter that changes the page's selection. In
 * all-mic mode a bag-charged item is refused with a toast. Otherwise, picking an item other than
 * the current one stops voice playback, selects it and sends an analytics event with the item's
 * name; clicking the selected item does nothing.
 */
package com.renranex.roar.widget

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.RoomHDItemBean
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils

import org.json.JSONObject

internal class NestedGiftClickListener(private val owner: RoomHudongNestedGiftPage.HudongGiftAdapter, private val item: RoomHDItemBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (RoomStateHolder.isAllMicFlag && item.charge_type == RoomHDItemBean.CHARGE_TYPE_BAG) {
            ToastUtils.showToast("只可对一人使用哦~")
            return
        }

        val bean = owner.page.selectedGift
        // A null current selection also counts as different, so the first click always selects.
        if (bean?.id != item.id) {
            VoicePlayerManager.getInstance().stop()
            owner.page.setSelectGift(item.id)

            val pro: JSONObject = JSONObject()
            pro.put("InteractProject", item.name)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_Interact_SelectProject, pro)
        }
    }
}
