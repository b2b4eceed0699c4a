/*
 * Turns the CP task score into the wave fill ratio and a percentage label, both measured against
 * CpHelper's topest CP value.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.CPTaskDetailResult;
import com.renranex.roar.utils.CpHelper;
import com.renranex.roar.utils.StringUtils2;

import unnamed.RoarCallback;

class CpTaskDetailCallback extends RoarCallback<CPTaskDetailResult> {
    final ConversationDynamicActivity activity;

    CpTaskDetailCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CPTaskDetailResult result) {
        super.onSuccess(result);
        float score = result.getScore();
        // Float division: a score of 30 against a max of 60 gives a ratio of 0.5, and a score
        // above the max gives a ratio over 1.
        activity.cpWaveView.setWaterLevelRatio(score/CpHelper.INSTANCE.getTopestCPValue());
        // At or above the max, the label is pinned to 100% and skips getPercent.
        if(score>=CpHelper.INSTANCE.getTopestCPValue()){
            activity.cpValueTv.setText("100%");
        }else{
            String percent = StringUtils2.getPercent((int)score,CpHelper.INSTANCE.getTopestCPValue(),0);
            activity.cpValueTv.setText(percent);
        }
    }
}
