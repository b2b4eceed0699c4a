/*
 * Pushes each new spy game state into SpyGameManager and the fragment's views. On the first state
 * only, it also tells ObserverCenter whether the mic seat list should expand.
 */
package com.renranex.roar.ui.live.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.SpyGameStateResult
import com.renranex.roar.utils.SpyGameManager

/**
 * 谁是卧底游戏状态观察者
 */
class SpyGameStateObserver(
    private val fragment: WodiGameFragment
) : Observer<SpyGameStateResult> {
    override fun onChanged(t: SpyGameStateResult?) {
        // The state is stored in SpyGameManager before the views are updated, so any read of the
        // manager during updateGameViews sees the new state.
        SpyGameManager.setSpyGameState(t!!)
        fragment.updateGameViews(t)
        // isReady makes the expand notice a one-time event. Later states still update the views
        // but do not send it again. A game that is already running sends false; any other state
        // sends true.
        if (!fragment.isReady) {
            fragment.isReady = true
            if (t.isGaming())
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_EXPAND_MIC_SEAT_LIST, false)
            else
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_EXPAND_MIC_SEAT_LIST, true)
        }
    }
}
