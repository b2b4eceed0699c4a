package com.renranex.roar.ui.live.activity;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.LiveRoomInfoResult;

import unnamed.LiveAudioRoomBinding;
import android.view.View;

/**
 * Reacts to the horn-type radio selection. The id is handled as 1 for small horn, 2 for big horn,
 * and anything else for plain chat.
 */
class HornTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final /* synthetic */ LiveAudioRoomActivity activity;
    final /* synthetic */ LiveRoomInfoResult.HornConfigData hornConfig;

    HornTypeCheckedListener(LiveAudioRoomActivity liveAudioRoomActivity, LiveRoomInfoResult.HornConfigData hornConfigData) {
        this.activity = liveAudioRoomActivity;
        this.hornConfig = hornConfigData;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        VdsAgent.onCheckedChanged(this, radioGroup, i);
        ((LiveRoomAudioViewModel) this.activity.viewModel).setDefaultHornTypeIndex(i);
        // For ids 1 and 2, hornConfig and its small or big horn entry must be non-null, because
        // they are dereferenced without checks.
        if (i == 1) {
            TextView textView = ((LiveAudioRoomBinding) this.activity.binding).hornInfoText;
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            // With free uses left, the remaining count is shown and no price is passed. For
            // example, a remainCount of 3 gives "可使用小喇叭：3个".
            if (this.hornConfig.getSmallHorn().getRemainCount() > 0) {
                LiveAudioRoomActivity liveAudioRoomActivity = this.activity;
                StringBuilder sb = new StringBuilder();
                sb.append("可使用小喇叭：");
                sb.append(this.hornConfig.getSmallHorn().getRemainCount());
                sb.append("个");
                liveAudioRoomActivity.setInputTypeStatus(sb.toString(), "", "全平台房间可见", this.hornConfig.getSmallHorn().getMaxLength());
                return;
            }
            // With no free uses left, the discounted price per message is shown, with the full
            // price as the second text. For example, discountPrice 10 and price 20 give "10分贝/条"
            // and "20分贝".
            LiveAudioRoomActivity liveAudioRoomActivity2 = this.activity;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.hornConfig.getSmallHorn().getDiscountPrice());
            sb2.append("分贝/条");
            liveAudioRoomActivity2.setInputTypeStatus(sb2.toString(), this.hornConfig.getSmallHorn().getPrice() + "分贝", "全平台房间可见，双倍财富值", this.hornConfig.getSmallHorn().getMaxLength());
        } else if (i != 2) {
            TextView textView2 = ((LiveAudioRoomBinding) this.activity.binding).hornInfoText;
            textView2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView2, View.GONE);
            this.activity.setInputTypeStatus("", "", "随便聊聊...", 300);
        } else {
            TextView textView3 = ((LiveAudioRoomBinding) this.activity.binding).hornInfoText;
            textView3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView3, View.VISIBLE);
            if (this.hornConfig.getBigHorn().getRemainCount() > 0) {
                LiveAudioRoomActivity liveAudioRoomActivity3 = this.activity;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("可使用大喇叭：");
                sb3.append(this.hornConfig.getBigHorn().getRemainCount());
                sb3.append("个");
                // The top-pin duration is passed through activity.getMinute, so showDuration is
                // not shown as it stands.
                liveAudioRoomActivity3.setInputTypeStatus(sb3.toString(), "", "全平台房间置顶 " + this.activity.getMinute(this.hornConfig.getBigHorn().getShowDuration()) + " 分钟", this.hornConfig.getBigHorn().getMaxLength());
                return;
            }
            LiveAudioRoomActivity liveAudioRoomActivity4 = this.activity;
            StringBuilder sb4 = new StringBuilder();
            sb4.append(this.hornConfig.getBigHorn().getDiscountPrice());
            sb4.append("分贝/条");
            liveAudioRoomActivity4.setInputTypeStatus(sb4.toString(), this.hornConfig.getBigHorn().getPrice() + "分贝", "全平台房间置顶 " + this.activity.getMinute(this.hornConfig.getBigHorn().getShowDuration()) + " 分钟，双倍财富值", this.hornConfig.getBigHorn().getMaxLength());
        }
    }
}
