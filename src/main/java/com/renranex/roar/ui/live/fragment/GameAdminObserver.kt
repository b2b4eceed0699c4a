/*
 * Reacts to every change of the observed flag by asking SpyGameManager, not the emitted value,
 * whether the user is the game admin. It then shows either the admin start-game view or the ready
 * views.
 */
package com.renranex.roar.ui.live.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.utils.SpyGameManager

/**
 * 谁是卧底游戏管理员观察者
 */
class GameAdminObserver(
    private val fragment: WodiGameFragment
) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (SpyGameManager.isGameAdmin()) {
            //游戏管理员
            fragment.showGmStartGameView()
        } else {
            //非游戏管理员
            fragment.showReadyViews()
        }
    }
}
