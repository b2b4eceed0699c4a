package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class RegisterNewAgreeIconClickListener(private val activity: RegisterNewActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.findViewById<ImageView>(R.id.agreeIcon)?.let {
            // The selected state stands for agreement, so each tap flips it.
            it.isSelected = !it.isSelected
        }
        // Only the mobile login fragment is told of the change; other fragments hear nothing from
        // here.
        if (activity.mCurrentFragment == activity.mMobileLoginFragment)
            activity.mMobileLoginFragment?.updateNextBtnWhileAgreeChanged(activity.findViewById<ImageView>(R.id.agreeIcon).isSelected)
    }
}
