/*
 * Turns a click into an ObserverCenter notification that carries the bound GameUser's id.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GameUser

internal class GameUserClickListener(val user: GameUser) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Observers of ISSUE_KEY_SHOW_USER_DATA_CARD receive only the id, not the whole user
        // object.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, user.id)
    }
}
