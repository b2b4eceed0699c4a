/*
 * Observer that, when it receives true, hides the layoutContent form, shows successLayout and
 * closes the soft keyboard; a false value changes nothing.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.utils.InputMethodUtils

internal class ChangeMobileStateObserver(private val activity: ChangeMobileActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        if (it) {

            activity.findViewById<LinearLayout>(R.id.layoutContent)?.let { layout ->
                layout.visibility = View.GONE
                // Each visibility change is reported to VdsAgent after the view is updated, and a
                // view that is not found is skipped by the safe call.
                VdsAgent.onSetViewVisibility(layout, View.GONE)
            }
            activity.findViewById<ConstraintLayout>(R.id.successLayout)?.let { group ->
                group.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(group, View.VISIBLE)
            }
            // Runs after the form is hidden, and uses the same layoutContent view as the anchor
            // for hiding the keyboard.
            InputMethodUtils.hideKeyboard(activity.findViewById<LinearLayout>(R.id.layoutContent))
        }
    }
}
