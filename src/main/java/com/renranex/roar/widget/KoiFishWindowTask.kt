/*
 * Runnable that shows a KoiFishPopup on the anchor view, then synchronously commits a preference
 * flag recording that the window was shown.
 */
package com.renranex.roar.widget

import android.view.View
import unnamed.KoiFishPopup
import unnamed.SpHelper

class KoiFishWindowTask(private val anchor: View) : Runnable {

    override fun run() {
        val context = anchor.context
        KoiFishPopup(context).showOnAnchor(anchor, 1, 0, 0, 0, false)
        SpHelper.edit().putBoolean("show_koi_fish_window", true).commit()
    }
}
