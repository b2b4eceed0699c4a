/*
 * Shows settings for one other user, whose id and optional summary come from the launching intent:
 * follow, blacklist, remark name, clearing chat history, reporting and opening their profile.
 * initView reads the intent, starts asynchronous lookups for remark, blacklist status and follow
 * status, and attaches listener objects that call back into the public methods here. Results
 * arrive through IM callbacks, a repository callback, the view model's remark LiveData and the
 * ObserverCenter events registered in initData, which keep the two switches and the isBlack and
 * followIsChecked fields in step. The observer registration is undone in onDestroy.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.base.activity.KotlinBaseActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel
import com.renranex.roar.utils.DialogButtonHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

import unnamed.ActivityFlag

@ActivityFlag(false)
class UserInfoSettingActivity : KotlinBaseActivity(), DataObserver {

    /**
     * Id of the user being configured; 0 when the intent lacks it, and turned into a string for
     * every IM call.
     */
    var iUserid = 0
    /**
     * Summary passed in the intent; when absent the name and avatar views keep their layout
     * defaults.
     */
    var result: SimpleUserResult? = null
    var viewModel: MyQzoneViewModel? = null
    /**
     * Mirrors the follow switch; onDataChanged sets it from follow and unfollow success events.
     */
    var followIsChecked = false
    /**
     * Picks the confirm text in popConfirmDlg and the add or remove branch in doPutInOrOutBlack;
     * toogleBlackText updates it together with the switch.
     */
    internal var isBlack = false //是否在黑名单

    override fun initView() {
        viewModel = ViewModelProviders.of(this).get(MyQzoneViewModel::class.java)
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(UserInfoSettingFinishListener(this))
        // Read before setUserid and the lookups below, since each of them uses this id.
        iUserid = intent.getIntExtra("userId", 0)
        result = intent.getSerializableExtra("result") as SimpleUserResult?
        viewModel?.setUserid(iUserid)

        // Runs after the view model user id is set, so the remark lookup targets this user. The
        // three lookups here are asynchronous and fill in the UI when they return.
        viewModel?.getUsersRemarkName()
        getBlackStatus()
        isAddFollowUser()

        // Hides the plain name view, shows the nickname with a prefix in the second view and loads
        // the avatar at 40dp square with a default placeholder.
        result?.let { it ->
            findViewById<TextView>(R.id.mMyName).visibility = View.GONE
            findViewById<TextView>(R.id.mMyName2).text = "昵称：" + it.nickname
            ImageRequestUtils.requestImage(findViewById<RoundImageView>(R.id.mMyAvatar), it.avatar, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg)
        }

        findViewById<RelativeLayout>(R.id.jubaoUser).setOnClickListener(AccuseUserClickListener(this))
        findViewById<Switch>(R.id.slideSwitchV).setOnTouchListener(FollowTouchListener(this))
        findViewById<Switch>(R.id.slideSwitchV2).setOnTouchListener(UserInfoTouchListener(this))
        findViewById<RelativeLayout>(R.id.clearMsgMessage).setOnClickListener(UserInfoClearMessageListener(this))
        findViewById<RelativeLayout>(R.id.msgV).setOnClickListener(UserInfoRemarkClickListener(this))
        findViewById<RelativeLayout>(R.id.mUserInfoV).setOnClickListener(UserInfoQZoneClickListener(this))
    }

    override fun initData() {
        // All three keys are handled in onDataChanged; remark status changes come separately
        // through the view model LiveData below.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_REMARK_NAME_SUCCESS, this);
        viewModel?.remarkStatus?.observe(this, RemarkStatusObserver(this))
    }

    override fun getLayoutId() = R.layout.user_info_setting_layout

    private fun isAddFollowUser() {
        // Requests page 1 of the current user's follow list with up to 1000 entries;
        // UserInfoFollowCallback handles the response.
        AppApiRepository.getMyFollowed(1,1000).enqueue(UserInfoFollowCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity from ObserverCenter so events stop reaching it after destruction.
        ObserverCenter.getInstance().removeObserver(this);
    }

    /**
     * 是否已加入黑名单
     */
    private fun getBlackStatus() {
        // The IM SDK reports the status asynchronously to BlacklistStatusCallback, which receives
        // this activity.
        RongIM.getInstance().getBlacklistStatus(iUserid.toString(), BlacklistStatusCallback(this))
    }

    /**
     * 设置黑名单按钮状态
     */
    fun toogleBlackText(isInBlackList: Boolean) {
        // Keeps the field and the switch in step so the next confirm dialog and toggle use the
        // current state.
        isBlack = isInBlackList
        findViewById<Switch>(R.id.slideSwitchV2)?.isChecked = isInBlackList
    }

    /**
     * 清除聊天记录弹窗
     */
    fun clearMessageDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setContentText("确定清空聊天记录？")
        dialog.setNegativeButtonText(R.string.cancel)
        dialog.setPositiveButtonText(R.string.sure)
        dialog.setNegativeButtonClickListener(UserInfoSettingClearMessageCancelClickListener(dialog))
        // The positive listener gets the dialog wrapped in a reference holder so it can reach the
        // same dialog.
        dialog.setPositiveButtonClickListener(ClearMessageClickListener(this, Ref.ObjectRef<ConfirmDialog>().also { it.element = dialog }))
        dialog.show()
    }

    /**
     * 删除与该用户的本地聊天记录
     */
    fun clearMessage() {
        // Clears only the private conversation with this user, keyed by the id string.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, iUserid.toString(), ClearChatCallback())
    }

    /**
     * 设置备注弹窗布局
     */
    fun setRemarkName() {
        val view = LayoutInflater.from(this).inflate(R.layout.view_user_info_remarks_layout, null, false)
        val editText = view.findViewById<EditText>(R.id.tv_custom_nick_edit)
        val textView = view.findViewById<TextView>(R.id.txt_dialog_main_content_text)
        val indexTv = view.findViewById<TextView>(R.id.tv_custom_nick_index)
        val countTv = view.findViewById<TextView>(R.id.tv_custom_nick_count)
        textView.text = "设置备注名"
        // The counter starts at 0 of 10; TextLengthWatcher updates the index view as the text
        // changes.
        indexTv.text = "0"
        countTv.text = "/10"

        val dialog = ConfirmDialog(this)
        editText.addTextChangedListener(TextLengthWatcher(indexTv))
        dialog.replaceContentView(view)
        dialog.positiveButtonText = "保存"
        dialog.negativeButtonText = "取消"
        // Save does not close the dialog by itself; closing is left to RemarkNameClickListener,
        // which receives the dialog.
        dialog.isAutoDismissWhenConfirm = false
        dialog.setPositiveButtonClickListener(RemarkNameClickListener(this, editText, Ref.ObjectRef<Any?>().also { it.element = dialog }))
        dialog.setNegativeButtonClickListener(KeyboardDismissClickListener(editText, Ref.ObjectRef<Any?>().also { it.element = dialog }))
        dialog.show()
    }

    /**
     * 拉黑/解除拉黑确认弹窗
     */
    fun popConfirmDlg() {
        val dialog = ConfirmDialog(this)
        // The wording follows the current isBlack, so it must be up to date before the dialog
        // opens.
        if (isBlack) {
            dialog.setContentText(R.string.confirm_pull_out_black)
        } else {
            dialog.setContentText(R.string.confirm_pull_into_black)
        }
        dialog.setNegativeButtonText(R.string.cancel)
        dialog.setPositiveButtonText(R.string.ok)
        dialog.setNegativeButtonClickListener(OkDialogDismissClickListener(dialog))
        dialog.setPositiveButtonClickListener(UserInfoBlacklistClickListener(this))
        dialog.show()
    }

    /**
     * 拉入或拉出黑名单
     */
    fun doPutInOrOutBlack() {
        if (!TextUtils.isEmpty(iUserid.toString())) {
            // isBlack picks the direction: true removes the user from the IM blacklist, false adds
            // them; both callbacks receive this activity.
            if (isBlack) {
                RongIM.getInstance().removeFromBlacklist(iUserid.toString(), UserInfoUnblockCallback(this))
            } else {
                RongIM.getInstance().addToBlacklist(iUserid.toString(), BlacklistCallback(this))
            }
        }
    }

    /**
     * 解除关注弹窗
     */
    fun cancelFollow() {
        val dialog = ConfirmDialog(this)
        dialog.setContentText(R.string.configure_cancel_follow)
        dialog.setNegativeButtonText(R.string.cancel)
        dialog.setPositiveButtonText(R.string.cancel_follow)
        dialog.setNegativeButtonClickListener(DismissDialogClickListener(Ref.ObjectRef<ConfirmDialog?>().also { it.element = dialog }))
        dialog.setPositiveButtonClickListener(UserInfoSettingUnfollowClickListener(this))
        dialog.show()
    }

    fun addFollow() {
        // Users flagged adSuspiciousUser get the real-name risk dialog and no follow attempt; with
        // no cached user info the check is skipped.
        UserHelper.getUserInfo()?.let {
            if (it.adSuspiciousUser) {
                RealNameRiskDialogHelper.showDialog(this, "关注")
                return
            }
        }
        // The follow check is handed to DialogButtonHelper together with the follow switch and
        // FollowUserClickListener.
        DialogButtonHelper.getInstance().checkEscortFollow(findViewById<Switch>(R.id.slideSwitchV), FollowUserClickListener(this))
    }

    /**
     * For the two follow keys the data is cast to Boolean, so it must be a non-null Boolean; false
     * leaves the switch unchanged. The remark key starts a fresh remark lookup and ignores its
     * data.
     */
    override fun onDataChanged(key: IssueKey, data: Any?) {
        if (IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS == key) {
            if (data as Boolean) {
                findViewById<Switch>(R.id.slideSwitchV)?.isChecked = true
                followIsChecked = true
            }
        } else if (IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS == key) {
            if (data as Boolean) {
                findViewById<Switch>(R.id.slideSwitchV)?.isChecked = false
                followIsChecked = false
            }
        } else if(IssueKey.ISSUE_KEY_REMARK_NAME_SUCCESS == key){
            viewModel?.getUsersRemarkName()
        }
    }
}
