/*
 * Shows the new-user tip image on the gift dialog when the novice recharge pack can still be
 * claimed.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.ImageView
import com.renranex.roar.R
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoviceGiftPackageCallback(val giftDialog: GiftDialog): Callback<NoviceRechargeGiftPackageResult> {
    override fun onResponse(call: Call<NoviceRechargeGiftPackageResult>, response: Response<NoviceRechargeGiftPackageResult>) {
        if (response.isSuccessful) {
            // Both conditions must hold. A null body or a null remain_count counts as 0. For
            // example, code 0 with remain_count 2 shows the tip, and remain_count 0 leaves it as
            // it was. This callback never hides the tip.
            if (response.body()?.code == 0 && (response.body()?.remain_count ?: 0) > 0) {
                giftDialog.findViewById<ImageView>(R.id.newUserTips).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Network failures are ignored, and the tip keeps its current visibility.
     */
    override fun onFailure(call: Call<NoviceRechargeGiftPackageResult>, t: Throwable) {
    }
}
