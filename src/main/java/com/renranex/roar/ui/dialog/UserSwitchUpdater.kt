/*
 * After user info loads, copies each notification flag from the user's switch data into the
 * matching Switch on DynamicInteractDialog. It also shows or hides the fast-welcome row, sends the
 * slide-room state to observers and finally calls checkAppentice. When no user info is available,
 * nothing changes.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch

import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.UserHelper

/**
 * 用户信息获取成功后，按用户的通知开关数据刷新 [DynamicInteractDialog] 上的各开关状态。
 */
class UserSwitchUpdater(private val dialog: DynamicInteractDialog) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            with(dialog) {
                // The first three switches are looked up without safe calls, so the layout must
                // contain them. Later switches use safe calls and are skipped when absent.
                findViewById<Switch>(R.id.openRoomSwitchV).isChecked = userInfo.getNotifySwitchData().isRoomSwtich()
                findViewById<Switch>(R.id.openSummonSwitchV).isChecked = userInfo.getNotifySwitchData().isUserCall()
                findViewById<Switch>(R.id.openDynamicInterSwitchV).isChecked = userInfo.getNotifySwitchData().isDynamicInteract()
                findViewById<Switch>(R.id.pkSwitchV)?.isChecked = userInfo.getNotifySwitchData().isRoomPk()
                findViewById<Switch>(R.id.slideSwitchV)?.isChecked = userInfo.getNotifySwitchData().isEnableSlideSwitchRoom()
                findViewById<Switch>(R.id.slideSwitchChatUp)?.isChecked = userInfo.getNotifySwitchData().isChatPayGemFirst()
                // This flag comes from the user info itself rather than the switch data, and it is
                // false when the info is missing.
                findViewById<Switch>(R.id.shituRelationSwitchChatUp)?.isChecked = UserHelper.getUserInfo()?.isShow_master_apprentice_relation_switch ?: false

                findViewById<Switch>(R.id.escortSwitchV)?.isChecked = userInfo.getNotifySwitchData().isCompanyAssistant
                findViewById<Switch>(R.id.suihuSwitchV)?.isChecked = userInfo.getNotifySwitchData().isShowShuiHuXxl
                findViewById<Switch>(R.id.eggMsgSwitchV)?.isChecked = userInfo.getNotifySwitchData().isShowEggXxl//敲蛋消息通知

                // A null fast-welcome flag hides the whole row. Otherwise the row is shown and its
                // switch is set from the same value.
                if(userInfo.getNotifySwitchData().isNewUserEnterFastWelcom() == null){//新用户进入快捷欢迎语开关，无数据时隐藏
                    findViewById<RelativeLayout>(R.id.fastWelcomeLayout)?.visibility = View.GONE
                }else{
                    findViewById<RelativeLayout>(R.id.fastWelcomeLayout)?.visibility = View.VISIBLE
                    findViewById<Switch>(R.id.fastWelcomeSwitchV)?.isChecked = userInfo.getNotifySwitchData().isNewUserEnterFastWelcom()
                }
               findViewById<Switch>(R.id.koiMsgSwitchV)?.isChecked = userInfo.getNotifySwitchData().isShowKoi //锦鲤消息通知
                // Sends observers the same slide-room flag that was set on slideSwitchV, under
                // ISSUE_KEY_SLIDE_ROOM_STATE.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SLIDE_ROOM_STATE,userInfo.getNotifySwitchData().isEnableSlideSwitchRoom)
                // Runs last, after every switch has been set, with the same userInfo.
                checkAppentice(userInfo)
            }
        }
    }
}
