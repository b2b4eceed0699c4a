/*
 * Observes room info for RoomSettingActivity; each result hides the loading spinner and then
 * passes the data to refreshUi.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.result.LiveRoomInfoResult

internal class RoomInfoObserver(private val activity: RoomSettingActivity) : Observer<LiveRoomInfoResult> {
    override fun onChanged(result: LiveRoomInfoResult) {
        activity.findViewById<ProgressBar>(R.id.loadingView)?.visibility = View.GONE
        activity.refreshUi(result)
    }

}
