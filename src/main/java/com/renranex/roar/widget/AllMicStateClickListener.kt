/*
 * Forwards any click to showAllMicState on the RoomSelectTargetUserView it was built with.
 */
package com.renranex.roar.widget

import android.view.View

internal class AllMicStateClickListener(private val view: RoomSelectTargetUserView): View.OnClickListener{

    override fun onClick(v: View?) {
        view.showAllMicState()
    }
}
