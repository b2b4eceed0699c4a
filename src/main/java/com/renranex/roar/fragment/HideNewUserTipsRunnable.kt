/*
 * Hides the new-user tips text once the gift guide layout is present in the fragment's view.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.R.id

internal class HideNewUserTipsRunnable(private val owner: UserTaskProgressObserver) : Runnable {
    override fun run() {
        // Checking view first keeps requireView from throwing when the view is gone.
        if (owner.fragment.view?.findViewById<LinearLayout>(id.guideSndGift) != null) {
            owner.fragment.requireView().findViewById<TextView>(id.newUserThinsTips).visibility = View.GONE
        }
    }
}
