/*
 * Reacts to the user guide flag. True fetches novice task progress from the view model, while
 * false hides the newUserThinsTips text. The hide is also reported to VdsAgent.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R

internal class UserGuideFlagObserver(private val fragment: UserGuideFragment) : Observer<Boolean> {

    override fun onChanged(flag: Boolean?) {
        if (flag!!) {
            fragment.viewModel.getNoviceTaskFinishProgressStatus()
        } else {
            // requireView throws if the fragment has no view when this fires.
            val newUserThinsTips = fragment.requireView().findViewById<TextView>(R.id.newUserThinsTips)
            newUserThinsTips.visibility = View.GONE
            VdsAgent.onSetViewVisibility(newUserThinsTips, View.GONE)
        }
    }
}
