/*
 * Click listener that submits a spy-game vote, through the game fragment's view model, for the
 * user held in a shared reference.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.result.GameUser
import kotlin.jvm.internal.Ref

/**
 * @Description: 投票的点击回调函数
 */
internal class VoteSpyClickListener(private val dialog: WodiGameFragment, private val selectedUser: Ref.ObjectRef<GameUser?>) : View.OnClickListener {
    /**
     * 按钮点击回调
     */
    override fun onClick(v: View) {
        // The reference is read at click time, so the latest selection is used; with no user
        // selected, the click does nothing.
        val id = selectedUser.element?.id ?: return
        dialog.viewModel.voteSpyGame(id.toString())
    }
}
