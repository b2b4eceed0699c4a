/*
 * Room-info listener that opens the group battle helper list dialog when at least one of the blue
 * or red helper lists is non-empty.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.LiveRoomInfoResult

class BattleHelperLoadListener : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        if (!result.roomGameData?.data?.blueHelperList.isNullOrEmpty()
            || !result.roomGameData?.data?.redHelperList.isNullOrEmpty()) {
            // Returns without a dialog when weakView or its referent is null.
            val context = TeamFightHelper.weakView?.get()?.context
                ?: return
            LiveDialogHelper.instance.showGroupBattleHelperListDialog(context)
        }
    }
}
