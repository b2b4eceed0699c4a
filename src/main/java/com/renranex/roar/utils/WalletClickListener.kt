/*
 * Opens the wallet page from the clicked view's context, which must be an Activity.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.view.View

object WalletClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        UserHelper.showMyWalletPage(v.context as Activity)
    }
}
