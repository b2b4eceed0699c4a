/*
 * Handles the CP id list response. It stores the list in CpHelper and checks whether the current
 * chat partner is among the ids. It then either starts the water-wave display, shows the CP panels
 * and wires their clicks, or hides both panels.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.renranex.roar.result.CpIDSResult;
import com.renranex.roar.utils.CpHelper;
import com.renranex.roar.widget.waterwave.WaterWaveAnimation;

import unnamed.RoarCallback;

class CpIdsCallback extends RoarCallback<CpIDSResult> {
    final ConversationDynamicActivity activity;

    CpIdsCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CpIDSResult result) {
        super.onSuccess(result);
        // The list is stored before the check, so CpHelper holds every id whether or not this
        // partner matches.
        CpHelper.INSTANCE.setAllSusedCPIds(result);
        // This only ever sets isIceShown to true, never back to false, so a value that is already
        // true keeps the panels shown even when the partner is absent from this list.
        if(result.getItems()!=null && !result.getItems().isEmpty() && result.getItems().contains(Integer.valueOf(activity.targetId))){
            activity.isIceShown = true;
        }
        if(activity.isIceShown){
            // Each success builds a new WaterWaveAnimation over cpWaveView and starts it before
            // the level refresh runs.
            activity.waterWaveHelper = new WaterWaveAnimation(activity.cpWaveView);
            activity.waterWaveHelper.start();
            activity.refreshCPWaveViewLevel();
            activity.setVisibility(activity.iceLayout,View.VISIBLE);
            activity.iceLayout.setOnClickListener(new IceClickListener(this));
            activity.setVisibility(activity.waveLayout,View.VISIBLE);

            if(CpHelper.INSTANCE.needShowCpTipInIm()){
                activity.cpValueTipView.setVisibility(View.VISIBLE);
                // Removing any pending 4137 message first keeps only one queued, so a repeat
                // success restarts the 2-second delay instead of stacking a second message.
                activity.activityHandler.removeMessages(4137);
                activity.activityHandler.sendEmptyMessageDelayed(4137,2000);
                CpHelper.INSTANCE.setCpTipShown();
                activity.cpValueTipView.setOnClickListener(new RemoveTipClickListener(this));
            }
            activity.waveLayout.setOnClickListener(new CpValueTipClickListener(this));
            activity.waveLayout.setOnClickListener(new CpValueDialogClickListener(this));
        }else{
            activity.setVisibility(activity.iceLayout,View.GONE);
            activity.setVisibility(activity.waveLayout,View.GONE);
        }
    }
}
