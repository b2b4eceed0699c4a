/*
 * Reconfigures the live room's message input whenever the horn type radio selection changes, using
 * the horn config passed in at construction. The checked id is saved on the view model first, and
 * then exactly one of three branches runs: id 1 uses the small horn settings, id 2 uses the big
 * horn settings, and any other id returns to plain chat. Both horn branches show hornInfoText and
 * call setInputTypeStatus with a status line, a price string, a hint and that horn's maximum
 * length.
 */
package com.renranex.roar.ui.live.activity;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.LiveRoomInfoResult;

import unnamed.LiveAudioRoomBinding;
import android.view.View;

class HornTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final /* synthetic */ LiveAudioRoomActivity activity;
    final /* synthetic */ LiveRoomInfoResult.HornConfigData hornConfig;

    HornTypeCheckedListener(LiveAudioRoomActivity activity, LiveRoomInfoResult.HornConfigData hornConfig) {
        this.activity = activity;
        this.hornConfig = hornConfig;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        ((LiveRoomAudioViewModel) this.activity.viewModel).setDefaultHornTypeIndex(checkedId);
        // Small horn branch.
        if (checkedId == 1) {
            TextView hornInfoText = ((LiveAudioRoomBinding) this.activity.binding).hornInfoText;
            hornInfoText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(hornInfoText, View.VISIBLE);
            // While free small horns remain, the status is the fixed label followed by the
            // remaining count and a unit character, and the price string is empty. For example, a
            // count of 3 shows 3 in the status.
            if (this.hornConfig.getSmallHorn().getRemainCount() > 0) {
                LiveAudioRoomActivity roomActivity = this.activity;
                StringBuilder statusText = new StringBuilder();
                statusText.append("可使用小喇叭：");
                statusText.append(this.hornConfig.getSmallHorn().getRemainCount());
                statusText.append("个");
                roomActivity.setInputTypeStatus(statusText.toString(), "", "全平台房间可见", this.hornConfig.getSmallHorn().getMaxLength());
                return;
            }
            // With no small horns left, the status shows the discount price per message and the
            // second string shows the full price. For example, discount 5 and price 10 give
            // "5分贝/条" and "10分贝", and the hint adds the double-wealth wording.
            LiveAudioRoomActivity roomActivity = this.activity;
            StringBuilder statusText = new StringBuilder();
            statusText.append(this.hornConfig.getSmallHorn().getDiscountPrice());
            statusText.append("分贝/条");
            roomActivity.setInputTypeStatus(statusText.toString(), this.hornConfig.getSmallHorn().getPrice() + "分贝", "全平台房间可见，双倍财富值", this.hornConfig.getSmallHorn().getMaxLength());
        } else if (checkedId != 2) {
            TextView hornInfoText = ((LiveAudioRoomBinding) this.activity.binding).hornInfoText;
            hornInfoText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hornInfoText, View.GONE);
            this.activity.setInputTypeStatus("", "", "随便聊聊...", 300);
        } else {
            TextView hornInfoText = ((LiveAudioRoomBinding) this.activity.binding).hornInfoText;
            hornInfoText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(hornInfoText, View.VISIBLE);
            // Big horn branch, which mirrors the small horn branch. Its hint also shows the show
            // duration converted by getMinute on the activity, followed by a minutes word.
            if (this.hornConfig.getBigHorn().getRemainCount() > 0) {
                LiveAudioRoomActivity roomActivity = this.activity;
                StringBuilder statusText = new StringBuilder();
                statusText.append("可使用大喇叭：");
                statusText.append(this.hornConfig.getBigHorn().getRemainCount());
                statusText.append("个");
                // Free big horns show the remaining count and an empty price string.
                roomActivity.setInputTypeStatus(statusText.toString(), "", "全平台房间置顶 " + this.activity.getMinute(this.hornConfig.getBigHorn().getShowDuration()) + " 分钟", this.hornConfig.getBigHorn().getMaxLength());
                return;
            }
            // Paid big horn messages show the discount price per message and the full price, and
            // the same duration hint has the double-wealth wording appended.
            LiveAudioRoomActivity roomActivity = this.activity;
            StringBuilder statusText = new StringBuilder();
            statusText.append(this.hornConfig.getBigHorn().getDiscountPrice());
            statusText.append("分贝/条");
            roomActivity.setInputTypeStatus(statusText.toString(), this.hornConfig.getBigHorn().getPrice() + "分贝", "全平台房间置顶 " + this.activity.getMinute(this.hornConfig.getBigHorn().getShowDuration()) + " 分钟，双倍财富值", this.hornConfig.getBigHorn().getMaxLength());
        }
    }
}
