/*
 * Opens VerifyIDWithNoActivity when clicked. Extras say whether MainActivity is in front, with
 * INTENT_IS_AD always true; the GrowingIO event is then tracked with the supplied JSON.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.activity.VerifyIDWithNoActivity
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject
import unnamed.ActivityTracker

class VerifyIdClickListener(private val context: Context, private val data: JSONObject) : View.OnClickListener {

    override fun onClick(v: View?) {

        val intent = Intent(context, VerifyIDWithNoActivity::class.java)

        // This checks the activity ActivityTracker reports as current, not the passed context, so
        // the flag follows whichever screen is in front.
        if (ActivityTracker.instance().currentActivity is MainActivity){
            intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, true)
        }else{
            intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
        }

        intent.putExtra(VerifyIDWithNoActivity.INTENT_IS_AD, true)
        context.startActivity(intent)
        // 增长统计
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.G_RealNamePop_Go, data)
    }
}
