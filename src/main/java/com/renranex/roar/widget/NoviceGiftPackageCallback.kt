/*
 * Retrofit callback for the novice package request. On a successful HTTP response whose body code
 * is 0, it stores the body in timerView.result. If the view's context is a live Activity, it also
 * turns off the automatic novice popup flag. It then shows a NoviceGiftPackageDialog bound to that
 * result, with a dismiss listener that wraps this callback, and records a popup event carrying
 * source. Failures and non-zero codes change nothing.
 */
package com.renranex.roar.widget

import android.app.Activity
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.ui.dialog.NoviceGiftPackageDialog
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.RoomStateHolder
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 新人礼包回调
 */
class NoviceGiftPackageCallback(
    internal val timerView: NewUserPackageDownTimerView,
    private val source: String
) : Callback<NoviceRechargeGiftPackageResult> {

    override fun onResponse(
        call: Call<NoviceRechargeGiftPackageResult>,
        response: Response<NoviceRechargeGiftPackageResult>
    ) {
        if (response.isSuccessful && response.body()?.code == 0) {
            timerView.result = response.body()
            val result = timerView.result
            if (result != null) {
                // With a finishing or non-Activity context, neither the dialog nor the event
                // happens, but the result stays stored on the view.
                if (timerView.context is Activity && !(timerView.context as Activity).isFinishing) {
                    // 关闭新手礼包自动弹窗
                    RoomStateHolder.setAutoShowNoviceFlag(false)
                    timerView.dialog = NoviceGiftPackageDialog(timerView.context)
                    timerView.dialog?.result = result
                    timerView.dialog?.setOnDismissListener(DialogDismissListener(this))
                    timerView.dialog?.show()
                    val jsonObject = JSONObject()
                    jsonObject.put("GiftPackPopSource", source)
                    // 礼包弹窗埋点
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.k_GiftPackPop, jsonObject)
                }
            }
        }
    }

    override fun onFailure(call: Call<NoviceRechargeGiftPackageResult>, t: Throwable) {
    }
}
