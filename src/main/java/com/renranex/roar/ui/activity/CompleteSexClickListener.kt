/*
 * Finishes the gender setup step on click. When a sex is chosen it starts MainActivity, sends the
 * choice to the view model as a SEX user-info update and records a GrowingIO finish event. With no
 * choice it shows the activity's error tip.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.AnalyticsEvents

internal class CompleteSexClickListener(
        private val activity: CompleteSexActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            // A selectedSex of 0 is treated as no selection; any other value is passed unchanged
            // as the update value.
            if(selectedSex!=0){
                // MainActivity is started before the update call, and this listener does not
                // finish the current activity.
                startActivity(Intent(this,MainActivity::class.java))
                viewModel.updateUserInfo(UpdateUserInfoType.SEX, selectedSex)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_SetupGenderPage_Finish)
            }else{
                showErrTips(true)
            }
        }
    }
}
