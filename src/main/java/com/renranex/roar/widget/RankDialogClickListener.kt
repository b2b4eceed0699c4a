/*
 * Singleton click listener that clears RoomStateHolder's position map state first, then posts
 * ISSUE_KEY_SHOW_ROOM_RANK_DLG with argument 0 through ObserverCenter.
 */
package com.renranex.roar.widget

import android.view.View

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.RoomStateHolder

internal object RankDialogClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        RoomStateHolder.clearPosMapState()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_ROOM_RANK_DLG, 0)
    }
}
