/*
 * Runs one second after the slot status arrives and decides what to post. A true status goes
 * straight to the view model's slotStatus. A false status triggers a second request, and
 * EvaluateCallback then posts the final status.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.result.GetEvaluateResult;
import com.renranex.roar.result.SlotStatusResult;
import com.renranex.roar.ui.dialog.LotteryDialog;
import com.renranex.roar.utils.LogUtils;

import retrofit2.Call;

class SlotStatusCheckTask implements Runnable {
    SlotStatusCheckTask(SlotStatusCallback slotCallback, SlotStatusResult result) {
        this.slotCallback = slotCallback;
        this.result = result;
    }

    final SlotStatusCallback slotCallback;
    final SlotStatusResult result;

    @Override
    public void run() {
        LogUtils.d("zfnlottery", "status = " + result.getStatus() + ",time = " + result.getTime());
        //测试用代码，伪造数据
        if (LotteryDialog.Companion.isDebug()) {
            // The same result object received from the network is edited here, so in debug the
            // true branch below is always taken, with time 10.
            result.setStatus(true);
            result.setTime(10);
        }
        //status=false 时额外再做一次请求
        if (result.getStatus()) {
            slotCallback.viewModel.slotStatus.setValue(result);
        } else {
            Call<GetEvaluateResult> call = AppApiRepository.getMorningCall();
            // EvaluateCallback reaches the view model back through this task and its slotCallback.
            call.enqueue(new EvaluateCallback(this));
        }
    }
}
