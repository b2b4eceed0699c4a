/*
 * Any click on the attached view calls the fragment's backGameSecConfigure.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View

internal class WodiGameBackButtonListener(private val fragment: WodiGameFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.backGameSecConfigure()
    }
}
