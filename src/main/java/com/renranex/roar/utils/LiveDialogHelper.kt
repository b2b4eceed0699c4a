/*
 * Opens live-room dialogs. Some calls hand straight to a dialog class, the apply-mic dialog goes
 * first through a server request for the current room's mic state, and the increase-time dialog is
 * blocked by a room game status check. The two cut-short dialogs are built here from CommandDialog
 * and report the user's choice through the callback. Room data comes from RoomStateHolder.
 */
package com.renranex.roar.utils

import android.content.Context
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.dialog.CommandDialog
import com.draridex.hwpeiyuyin.R

object LiveDialogHelper {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: LiveDialogHelper = this

    /**
     * 展示申请上麦弹窗
     */
    fun showApplyMicDialog(context: Context, position: Int = 0) {
        // Requests the mic state for the current room id; ApplyMicStateCallback receives the
        // context and position, and nothing is shown directly here.
        LiveRoomRepository.applyMicState(RoomStateHolder.getCurrRoomID())
            .enqueue(ApplyMicStateCallback(context, position))
    }

    /**
     * 展示申请连麦列表弹窗
     */
    fun showApplyMicManagerDialog(context: Context, sb: ((Boolean, String?) -> Unit)? = null) {
        com.renranex.roar.ui.dialog.ApplyMicListDialog.showDialog(context)
    }

    /**
     * 展示减短惩罚阶段时间弹窗
     */
    fun showCutShortPunishTimeDialog(context: Context, callback: (Boolean) -> Unit) {
        // Confirm calls callback(false) and then dismisses. Cancel only dismisses and never calls
        // the callback, so callers hear only about confirmation.
        CommandDialog(context, false).apply {
            setTitleText("结束惩罚阶段")
            setPositiveButtonText("确定")
            setNegativeButtonText("取消")
            setSubTitleText(context.getString(R.string.cut_short_punish_time_tip))
            setPositiveButtonClickListener {
                callback(false)
                dismiss()
            }
            setNegativeButtonClickListener { dismiss() }
            show()
        }
    }

    /**
     * 展示减短时间弹窗
     */
    fun showCutShortTimeDialog(context: Context, callback: (Boolean) -> Unit) {
        // Confirm reports true and cancel reports false; the callback runs before dismiss in both
        // cases.
        CommandDialog(context, false).apply {
            setTitleText("提前结束团战")
            setPositiveButtonText("确定")
            setNegativeButtonText("取消")
            setSubTitleText(context.getString(R.string.cut_short_time_tip))
            setPositiveButtonClickListener {
                callback(true)
                dismiss()
            }
            setNegativeButtonClickListener {
                callback(false)
                dismiss()
            }
            show()
        }
    }

    /**
     * 展示团战小助手列表弹窗
     */
    fun showGroupBattleHelperListDialog(context: Context) {
        com.renranex.roar.ui.dialog.GroupBattleHelperDialog.show(context)
    }

    /**
     * 展示团战结束弹窗
     */
    fun showGroupBattleOverDialog(context: Context, info: Message.TeamFightGameOver) {
        com.renranex.roar.ui.dialog.TeamFightResultDialog.show(context, info)
    }

    /**
     * 展示增加时间弹窗
     */
    fun showIncreaseTimeDialog(context: Context, callback: (Int) -> Unit) {
        // Status 2 shows a toast and returns without opening the dialog. If the result or its game
        // data is missing, the check is skipped and the dialog opens.
        RoomStateHolder.getMResult()?.roomGameData?.data?.let {
            if (it.status == 2) {
                ToastUtils.showToast("已进入惩罚阶段，无法加时")
                return
            }
        }
        com.renranex.roar.ui.dialog.IncreaseTimeDialog.showDialog(context, paramFunction(callback))
    }
}
