package com.renranex.roar.ui.activity

import android.view.View

internal class UnbindThirdAccountChangeMobileClickListener(private val activity: UnbindThirdAccountNumber) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(ChangeMobileActivity.getIntent(activity, activity.operateType))
        // Finish after launching so back does not return here.
        activity.finish()
    }

}
