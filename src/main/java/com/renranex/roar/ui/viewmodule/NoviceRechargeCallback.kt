/*
 * Reads the novice recharge gift package over a plain Retrofit callback and posts the body to
 * newUserRechargeBtnFlag of PayViewModule.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoviceRechargeCallback(private val payViewModule: PayViewModule) : Callback<NoviceRechargeGiftPackageResult> {
    override fun onResponse(call: Call<NoviceRechargeGiftPackageResult>, response: Response<NoviceRechargeGiftPackageResult>) {
        if (response.isSuccessful) {
            response.body()?.run {
                // Only a successful HTTP status with a non-null body whose code is 0 posts
                // anything. Every other outcome, failures included, keeps the flag's previous
                // value.
                if (code == 0) {
                    payViewModule.newUserRechargeBtnFlag.value = response.body()
                }
            }
        }
    }

    override fun onFailure(call: Call<NoviceRechargeGiftPackageResult>, t: Throwable) {
    }
}
