package com.renranex.roar.ui.activity

import android.view.View

/**
 * The click is delegated to openXiaoNengKeFu on the activity, and the clicked view is ignored.
 */
class EnterMobileCustomerServiceClickListener(private val activity: EnterMobileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openXiaoNengKeFu()
    }
}
