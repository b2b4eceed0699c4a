package com.renranex.roar.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.renranex.roar.R

internal class GuideVisibilityObserver internal constructor(internal val fragment: UserGuideFragment) : Observer<Boolean> {

    @Override
    public override fun onChanged(flag: Boolean?) {
        // A null flag throws. True shows the gift guide and runs GuideSndGiftHideTask 2 s later,
        // and false hides it. requireView throws when the view is gone.
        if (flag!!) {
            fragment.requireView().findViewById<LinearLayout>(R.id.guideSndGift).visibility = View.VISIBLE
            fragment.requireView().findViewById<LinearLayout>(R.id.guideSndGift).postDelayed(GuideSndGiftHideTask(this), 2000L)
        } else
            fragment.requireView().findViewById<LinearLayout>(R.id.guideSndGift).visibility = View.GONE
    }

}
