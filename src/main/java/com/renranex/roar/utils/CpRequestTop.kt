package com.renranex.roar.utils

import android.app.Activity
import com.renranex.roar.entity.Message

/** Shows this CP request as the top popup on [activity]; see [CpHelper.showCPRequestTop]. */
fun Message.UserCPRequest?.showCPRequestTop(activity: Activity?) {
    CpHelper.showCPRequestTop(this, activity)
}
