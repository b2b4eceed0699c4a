/*
 * Confirms leaving the game. It asks the fragment's view model to exit, closes the dialog, and
 * then records the D_UndercoverQuitGame event with GrowingIO.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.AnalyticsEvents

/**
 * 退出游戏点击监听
 */
class QuitGameClickListener(
    private val fragment: WodiGameFragment, 
    private val dialog: ConfirmDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.exitGame()
        dialog.dismiss()
        // The event is tracked right after the exit call is made, without waiting for it to
        // complete.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.D_UndercoverQuitGame)
    }
}
