/*
 * Handles a click on the easter-egg bubble. When a button name was given, it sends the easter egg
 * for the stored user through the mic-seat view model, closes the bubble dialog and records a
 * GrowingIO event chosen by the bubble type. With a null or empty button name the click does
 * nothing beyond the agent report.
 */
package com.renranex.roar.ui.live.fragment;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.BubbleTipDialog;
import com.renranex.roar.utils.AnalyticsEvents;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间彩蛋气泡点击事件监听器
 */
class EasterEggClickListener implements View.OnClickListener {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final String buttonName;
    final int userId;
    final int bubbleType;

    EasterEggClickListener(LiveRoomMicSeatListFragmentV2 fragment, String buttonName,
                          int userId, int bubbleType) {
        this.fragment = fragment;
        this.buttonName = buttonName;
        this.userId = userId;
        this.bubbleType = bubbleType;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(buttonName)) {
            ((LiveRoomMicSeatListViewModel) fragment.viewModel).sendEasterEgg(String.valueOf(userId), buttonName);
            fragment.bubbleDlg.dismiss();

            // 埋点统计
            JSONObject object = new JSONObject();
            try {
                object.put("ButtonName", buttonName);
                // Only the two bubble types compared here are tracked; any other type still sends
                // the egg and closes the dialog, but records no event.
                if (bubbleType == BubbleTipDialog.getLOVE_MATCH_BUBBLE()) {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_LightInteraction(), object);
                } else if (bubbleType == BubbleTipDialog.getSAME_CITY_ENTER_ROOM()) {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SameCityLightInteraction(), object);
                }
            } catch (JSONException e) {
                // A JSON failure is only printed; by then the egg has been sent and the dialog
                // closed.
                e.printStackTrace();
            }
        }
    }
}
