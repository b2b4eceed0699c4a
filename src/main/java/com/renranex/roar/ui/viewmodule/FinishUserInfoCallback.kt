/*
 * Handles the reply to a request that saves the user's profile for FinishUserInfoViewModule. On
 * success it shows a toast unless the current screen is NewRegisterInformationPerfectionActivity,
 * then requests fresh user info; FinishUserInfoListener sets both finish flags to true once that
 * refresh succeeds. On failure both flags become false. onResponse separately inspects the raw
 * body, opening MainActivity for one result code and toasting the server message of an
 * unsuccessful result.
 */
package com.renranex.roar.ui.viewmodule

import android.content.Intent
import android.text.TextUtils
import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.activity.NewRegisterInformationPerfectionActivity
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.ActivityTracker
import unnamed.RoarCallback

class FinishUserInfoCallback internal constructor(internal val viewModule: FinishUserInfoViewModule) :
    RoarCallback<BaseResult>() {

    override fun onFail(errorCode: Int) {
        super.onFail(errorCode)
        viewModule.finishSuccess.value = false
        viewModule.finishSuccess2.value = false
    }

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        val currentActivity = ActivityTracker.instance().currentActivity
        if (currentActivity !is NewRegisterInformationPerfectionActivity) {
            ToastUtils.showToast("保存成功")
        }
        // The finish flags are not set here; they wait until the refreshed user info arrives.
        UserHelper.requestUserInfo(FinishUserInfoListener(this))

    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        try {
            // When the body code equals 4275, MainActivity is started from the current activity;
            // the isSuccess check below still runs afterwards.
            if (response.body()?.getCode() == 4275) {
                ActivityTracker.instance().currentActivity.startActivity(
                    Intent(
                        ActivityTracker.instance().currentActivity,
                        MainActivity::class.java
                    )
                )
            }
            if (!response.body()?.isSuccess()!!) {
                if (!TextUtils.isEmpty(response.body()?.getServerMsg()))
                    ToastUtils.showToast(response.body()?.getServerMsg())
            }
        }catch (e:Exception){}
    }
}
