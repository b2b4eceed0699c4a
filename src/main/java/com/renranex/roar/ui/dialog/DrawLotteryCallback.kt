package com.renranex.roar.ui.dialog

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.DrawLotteryResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.LogUtils
import org.json.JSONObject
import retrofit2.Call
import unnamed.RoarCallback

class DrawLotteryCallback internal constructor(internal val owner: LotteryGoClickListener) : RoarCallback<DrawLotteryResult>() {

    override fun onSuccess(result: DrawLotteryResult) {
        super.onSuccess(result)

        // This runs before lottery is replaced below, so it logs the award type of the previous
        // lottery, not this result.
        LogUtils.d("zfnlottery","in dialog,开奖成功，type = ${owner.dialog.drawResult?.award?.type}")

        //记录数据
        owner.dialog.drawResult = result
        val jsonObject = JSONObject()
        // desc comes from the new result, because drawResult was replaced just above.
        jsonObject.put("SlotMachinePrizeName",owner.dialog.drawResult?.award?.desc)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SlotMachine_OK(),jsonObject)
        owner.dialog.playSlotAni()

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOTTERY_SUCCESS)
    }

    override fun onFail(code: Int) {
        super.onFail(code)

        // Clearing spinning on failure lets the draw be tapped again. This callback does not
        // clear it on success.
        owner.dialog.spinning = false
    }

    override fun onFailure(call: Call<DrawLotteryResult>, t: Throwable) {
        super.onFailure(call, t)

        owner.dialog.spinning = false
    }
}
