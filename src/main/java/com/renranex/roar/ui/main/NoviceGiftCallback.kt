/*
 * Handles the novice gift package details by signalling that the package activity is finished when
 * nothing remains, and then showing the gift dialog on the current activity. Failed calls do
 * nothing.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.NoviceGiftPackageDetailResult
import com.renranex.roar.ui.dialog.NewUserGiftPackageDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ActivityTracker

class NoviceGiftCallback : Callback<NoviceGiftPackageDetailResult> {
    override fun onResponse(call: Call<NoviceGiftPackageDetailResult>, response: Response<NoviceGiftPackageDetailResult>) {
        if (response.isSuccessful) {
            // Elvis binds tighter than ==, so a null body or null count is treated as 0 and also
            // fires the finish event.
            if (response.body()?.remain_count ?: 0 == 0) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_NOVICE_PACKAGE_ACTIVITY_FINISH)
            }
            // The dialog is shown whether or not any count remains, and it receives the body as
            // is, which may be null.
            NewUserGiftPackageDialog(ActivityTracker.instance().currentActivity).apply {
                setResult(response.body())
            }.show()
        }
    }

    override fun onFailure(call: Call<NoviceGiftPackageDetailResult>, t: Throwable) {

    }
}
