/*
 * Forwards every click to the owning ApplyMicDialog's apply call with the RED group battle side.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.renranex.roar.result.LiveRoomInfoResult

internal class RedSideClickListener(private val owner: ApplyMicDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        owner.apply(LiveRoomInfoResult.AdditionalProp.GroupBattleSide.RED)
    }
}
