/*
 * On true, shows the guide tips text and posts a hide task to run 2 seconds later; on false, hides
 * the text at once.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R.id

class UserGuideTipObserver(internal val fragment: UserGuideFragment):Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        // view!! throws if the value arrives while the fragment has no view.
        val guidePublicTips = fragment.view!!.findViewById<TextView>(id.guidePublicTips)
        if (data){
            guidePublicTips.visibility = View.VISIBLE
            guidePublicTips.postDelayed(HideGuideTipsRunnable(this),2000)
        }else{
            guidePublicTips.visibility = View.GONE
        }
    }
}
