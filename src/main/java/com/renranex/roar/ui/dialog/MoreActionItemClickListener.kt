/*
 * Handles taps on the room's more-actions menu and picks an action by the visible text of the
 * tapped item's optTxt view. The owning dialog is dismissed first. A when block then covers room
 * lock, settings, admin, blacklist, open and close actions. A separate if-chain covers play modes
 * such as the spy game, dating, PK and group battle. Every tap runs through both blocks, but their
 * labels do not overlap, so at most one action fires. Work goes to the dialog or its view model,
 * is broadcast through ObserverCenter, or opens a new activity.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.activity.RoomBlackListActivity
import com.renranex.roar.ui.activity.RoomHDSettingActivity
import com.renranex.roar.ui.activity.RoomSettingActivity
import com.renranex.roar.ui.activity.StartGroupBattleActivity
import com.renranex.roar.ui.adapter.MoreActionAdapter
import com.renranex.roar.ui.live.activity.SettingRoomAdminActivity
import com.renranex.roar.utils.LiveDialogHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class MoreActionItemClickListener(private val dialog: LiveRoomMoreActionDialog) : MoreActionAdapter.MoreActionListener {
    override fun onClick(v: View) {
        val optTxt = v.findViewById<TextView>(R.id.optTxt)
        // Dismissing before dispatch means the menu is already closing when any follow-up dialog
        // or activity opens.
        dialog.dismiss()
        when {
            // The lock dialog gets the current room id and a RoomPassListener holding optTxt. A
            // context that is not a FragmentActivity yields a null fragment manager here.
            optTxt.text == "锁房间" -> RoomLockDlg.showDlg((dialog.mContext as? FragmentActivity)?.supportFragmentManager, 1, RoomStateHolder.currRoomID,RoomPassListener(optTxt))
            optTxt.text == "解锁房间" -> dialog.viewModel.unsetRoomPass()
            optTxt.text == "房间设置" -> dialog.mContext.startActivity(Intent(dialog.mContext,RoomSettingActivity::class.java))
            optTxt.text == "设置管理员" -> dialog.mContext.startActivity(Intent(dialog.mContext, SettingRoomAdminActivity::class.java).apply {
                // The admin screen receives the current room under the key_room_id extra.
                putExtra("key_room_id", RoomStateHolder.currRoomID)
            })
            optTxt.text == "房间玩法" -> {}
            optTxt.text == "关闭房间" -> dialog.viewModel.adminCloseRoom()
            optTxt.text == "开启房间" -> dialog.adminOpenRoom()
            // Leaving is not done here; observers of LEAVE_ROOM_FOR_SEC_CONFIRM take it from
            // there.
            optTxt.text == "离开房间" -> ObserverCenter.getInstance().notifyDataChanged(IssueKey.LEAVE_ROOM_FOR_SEC_CONFIRM)
            "房间黑名单" == optTxt.text -> ActivityUtils.startActivity(Intent(dialog.mContext, RoomBlackListActivity::class.java))
            optTxt.text == "房间互动管理" -> ActivityUtils.startActivity(Intent(dialog.mContext, RoomHDSettingActivity::class.java))
            optTxt.text == "拼手气红包" -> dialog.showRedPackageDlg()
            optTxt.text == "强制关闭房间" ->{
                // Only super managers get the force-close dialog; for anyone else this label does
                // nothing.
                if(UserHelper.isSuperManager()) {
                    val dialog = ForceCloseRoomDialog(dialog.mContext)
                    dialog.show()
                    this.dialog.dismiss()
                }
            }
        }

        // Play-mode labels are checked after the when block. A mode that would start while another
        // play mode already exists goes through a second confirmation dialog instead of starting
        // directly.
        if (optTxt.text == "开启谁是卧底") {
            if (RoomStateHolder.isExistRoomPlayMode()) {
                dialog.showSecondConfiureDlg("开启谁是卧底")
            } else {

                // In DIAN_TAI room mode the spy game goes through its configuration dialog rather
                // than switching on directly.
                if (RoomStateHolder.checkRoomMode("DIAN_TAI")) {
                    dialog.showDianTaiConfigure()
                } else {
                    dialog.roomSpyOn(true)
                }
            }
        } else if (optTxt.text == "关闭谁是卧底") {
            dialog.showWoDiCloseSecConfiureDlg("关闭谁是卧底")
        } else if (optTxt.text == "开启交友模式") {
            if (RoomStateHolder.isExistRoomPlayMode()) {
                dialog.showSecondConfiureDlg("开启约会模式")
            } else {
                dialog.openDating(true)
            }

        } else if (optTxt.text == "关闭交友模式") {
            dialog.openDating(false)
        } else if (optTxt.text == "发起PK") {
            if (RoomStateHolder.isExistRoomPlayMode()) {
                dialog.showSecondConfiureDlg("发起PK")
            } else {
                // With no play mode active, the PK dialog is opened by observers of
                // ISSUE_KEY_SHOW_ROOM_PK_DLG.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_ROOM_PK_DLG)
            }
            dialog.dismiss()
        } else if (optTxt.text == "取消PK") {
            dialog.showStartPkConfigSecond()
            dialog.dismiss()
        } else if (optTxt.text == "开启团战") {
            // Group-battle and mic-queue actions are limited to the room host; anyone else gets a
            // toast and nothing else.
            if (!RoomStateHolder.isHoster(UserHelper.getUserId())) {
                ToastUtils.showToast("非主持人无法操作")
            } else {
                if (RoomStateHolder.isExistRoomPlayMode()) {
                    dialog.showSecondConfiureDlg("开启团战")
                } else {
                    dialog.context.startActivity(StartGroupBattleActivity.getIntent(dialog.context))
                }
            }
            dialog.dismiss()
        } else if (optTxt.text == "结束团战") {
            if (!RoomStateHolder.isHoster(UserHelper.getUserId())) {
                ToastUtils.showToast("非主持人无法操作")
            } else {
                LiveDialogHelper.showCutShortTimeDialog(dialog.context) {}
            }
            dialog.dismiss()
        } else if (optTxt.text == "结束惩罚") {
            if (!RoomStateHolder.isHoster(UserHelper.getUserId())) {
                ToastUtils.showToast("非主持人无法操作")
            } else {
                LiveDialogHelper.showCutShortPunishTimeDialog(dialog.context) {}
            }
            dialog.dismiss()
        } else if (optTxt.text == "增加团战时长") {
            if (!RoomStateHolder.isHoster(UserHelper.getUserId())) {
                ToastUtils.showToast("非主持人无法操作")
            } else {
                LiveDialogHelper.showIncreaseTimeDialog(dialog.context) {}
            }
            dialog.dismiss()
        } else if (optTxt.text == "排麦管理") {
            if (!RoomStateHolder.isHoster(UserHelper.getUserId())) {
                ToastUtils.showToast("非主持人无法操作")
            } else {
                LiveDialogHelper.showApplyMicManagerDialog(dialog.context)
            }
            dialog.dismiss()
        }
    }
}
