/*
 * Opens the gift panel from the room's bottom bar. The click broadcasts ISSUE_KEY_OPEN_GIFT_PANEL
 * with a GiftPanelBean set to the hudong tab and logs a GrowingIO dashboard-shown event tagged
 * with the bottom-entry source. While the stored first-click flag is still false, the click also
 * stops the hudong SVGA and shows the static icon.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.GiftPanelBean;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.widget.RoomSelectTargetUserView;
import com.draridex.hwpeiyuyin.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LiveRoomBottomOperBinding;
import unnamed.SpHelper;

class GiftPanelClickListener implements View.OnClickListener {
    final LiveRoomBottomOperFragment fragment;

    GiftPanelClickListener(LiveRoomBottomOperFragment liveRoomBottomOperFragment) {
        this.fragment = liveRoomBottomOperFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The bean is built from null, the tab index returned by getTAB_HUDONG(), false, 0L and 0,
        // and becomes the broadcast payload.
        GiftPanelBean giftPanelBean = new GiftPanelBean(null, Integer.valueOf(RoomSelectTargetUserView.getTAB_HUDONG()), false, 0L, 0);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("InteractDashboardSource", "房间底部入口");
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Interact_ShowDashboard(), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The flag is stored as true before the swap, so later taps skip this block. The swap
        // stops the hudong SVGA, clears the shared hudong flag in RoomStateHolder, and shows
        // room_hd_icon as a static background.
        if (!SpHelper.getBoolean("first_click_room_hudong_tab", false)) {
            SpHelper.edit().putBoolean("first_click_room_hudong_tab", true).commit();
            this.fragment.stopHudongSvga();
            RoomStateHolder.INSTANCE.setHudongSvgaFlag(false);
            ((LiveRoomBottomOperBinding) this.fragment.binding).hudongIcon.setVisibility(View.VISIBLE);
            ((LiveRoomBottomOperBinding) this.fragment.binding).hudongIcon.setBackgroundResource(R.drawable.room_hd_icon);
        }
    }
}
