/*
 * Handles a click by calling toogleAllMicAndSingleView(true) on its RoomSelectTargetUserView,
 * ignoring the clicked view itself.
 */
package com.renranex.roar.widget

import android.view.View

internal class AllMicToggleClickListener(private val view: RoomSelectTargetUserView):View.OnClickListener {

    override fun onClick(v: View?) {
        view.toogleAllMicAndSingleView(true)
    }
}
