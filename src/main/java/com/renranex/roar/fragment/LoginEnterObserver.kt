/*
 * Whenever the observed flag changes, whatever its value, schedules a refresh of the enter button
 * 500 ms later; nothing is scheduled if the fragment has no view.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.R.id
import com.renranex.roar.widget.RoarButtonView

class LoginEnterObserver(internal val fragment: LoginDefaultFragmentV2):Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        fragment.view?.findViewById<RoarButtonView>(id.mEnterBtn)?.postDelayed(EnterButtonRefresher(this),500)
    }
}
