/*
 * On success, stores the remark-name map in UserHelper and also passes it to
 * RongDateUtils.setRemarkNames.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.utils.UserHelper
import io.rong.imkit.utils.RongDateUtils
import unnamed.RoarCallback

class RemarkNamesCallback : RoarCallback<Map<String, String>>() {

    override fun onSuccess(result: Map<String, String>) {
        super.onSuccess(result)
        UserHelper.remarkNames = result
        RongDateUtils.setRemarkNames(result)
    }
}
