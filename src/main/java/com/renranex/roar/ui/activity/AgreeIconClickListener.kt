/*
 * On each click, flips the selected state of the agreement icon in RegisterNewActivity. When the
 * mobile login fragment is the current one, it also passes the new state on so that fragment can
 * update its next button.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class AgreeIconClickListener constructor(val activity: RegisterNewActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.findViewById<ImageView>(R.id.agreeIcon)?.apply {
            isSelected = !activity.findViewById<ImageView>(R.id.agreeIcon).isSelected

        }
        // The icon is read again after the flip, so the fragment gets the state now shown; other
        // fragments are not told.
        if (activity.mCurrentFragment == activity.mMobileLoginFragment) {
            activity.mMobileLoginFragment?.updateNextBtnWhileAgreeChanged(activity.findViewById<ImageView>(R.id.agreeIcon).isSelected)
        }
    }

}
