/*
 * Delivers the novice recharge gift package to its dialog when the request succeeds with body code
 * 0; failures and other codes leave the dialog untouched.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.NoviceRechargeGiftPackageResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
* 新人礼包数据
* */
class NoviceGiftCallback(val dialog: NoviceGiftPackageDialog) : Callback<NoviceRechargeGiftPackageResult> {
    override fun onFailure(call: Call<NoviceRechargeGiftPackageResult>, t: Throwable) {

    }

    override fun onResponse(call: Call<NoviceRechargeGiftPackageResult>, response: Response<NoviceRechargeGiftPackageResult>) {
        if (response.isSuccessful) {
            if (response.body()?.code == 0) {
                // The body is stored on the dialog before setResult is handed the same object.
                dialog.result = response.body()
                dialog?.setResult(response.body())
            }
        }
    }
}
