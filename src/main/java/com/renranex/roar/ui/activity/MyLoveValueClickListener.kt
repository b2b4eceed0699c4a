package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Opens the wallet screen from MyActivity, passing the value 2 in the NewWalletActivity.tab extra.
 */
class MyLoveValueClickListener constructor(val activity:MyActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(activity, NewWalletActivity::class.java)
        intent.putExtra(NewWalletActivity.tab,2)
        activity.startActivity(intent)
    }

}
