/*
 * Shows a family invitation in one of two modes, chosen by whether the current user sent the
 * invite. initView reads the InveiteAddFamilyGroupId extra into the view model and attaches a
 * 3-column avatar grid to either rvMemberAvatar1 or rvMemberAvatar. initData then fills the sender
 * view straight from that extra, or asks the view model for the invite details, whose result
 * reaches setData(result) through an observer. Both steps depend on viewModel.inviteLogId, which
 * initView stores.
 */
package com.renranex.roar.ui.activity.family

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.entity.FamilyInviteDetailResult
import com.renranex.roar.result.InveiteAddFamilyGroupId
import com.renranex.roar.ui.adapter.FamilyMemberAvatarAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.FamilyInviteFriendViewModule
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_family_invite_detail.*

/**
 * 家族邀请界面
 */
class FamilyInviteDetailActivity : KotlinBaseViewModelActivity<FamilyInviteFriendViewModule>() {

    // Intent extra key; the value is cast to InveiteAddFamilyGroupId in initView.
    companion object {
        val FAMILY_DETAIL_ID = "FAMILY_DETAIL_ID"
    }

    // One adapter serves both modes; initView binds it to whichever grid matches the mode.
    private var adapter: FamilyMemberAvatarAdapter? = null

    override fun providerVMClass(): Class<FamilyInviteFriendViewModule> = FamilyInviteFriendViewModule::class.java

    override fun initData() {
        viewModel.inviteDetailResult.observe(this, FamilyInviteDetailObserver(this))
        viewModel.joinStatus.observe(this, FamilyJoinResultObserver(this))
        // The sender already holds the group data in the extra, so no detail request is made.
        if (viewModel.inviteLogId?.inviteUserId == UserHelper.getUserId()) {
            setData()

        } else {
            viewModel.inviteDetail()
        }
    }

    override fun getLayoutId() = R.layout.activity_family_invite_detail

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_171723)
            .navigationBarColor(R.color.color_171723)
            .statusBarDarkFont(false)
            .titleBar(titleBar)
            .init()
    }

    override fun initView() {
        activityTitle?.text = "家族邀请"
        mBackBtn?.setOnClickListener(FamilyInviteDetailCloseListener(this))

        // A missing extra, or one of another type, leaves inviteLogId null.
        viewModel.inviteLogId = intent.getSerializableExtra(FAMILY_DETAIL_ID) as? InveiteAddFamilyGroupId
        btnJoin?.setOnClickListener(FamilyInviteAgreeClickListener(this))

        // This must match the check in initData, or setData would fill a grid other than the one
        // shown.
        if (viewModel.inviteLogId?.inviteUserId == UserHelper.getUserId()) {
            rvMemberAvatar1?.layoutManager = GridLayoutManager(this, 3)
            adapter = FamilyMemberAvatarAdapter()
            rvMemberAvatar1?.adapter = adapter

        } else {
            rvMemberAvatar?.layoutManager = GridLayoutManager(this, 3)
            adapter = FamilyMemberAvatarAdapter()
            rvMemberAvatar?.adapter = adapter
        }
    }

    // Sender mode: hides the invitee and error layouts and shows the group from the extra. Padding
    // changes the extra's list in place.
    fun setData() {
        viewModel.inviteLogId?.let {
            layoutInviteDetail?.visibility = View.GONE
            layoutError?.visibility = View.GONE
            layoutSenderDetail?.visibility = View.VISIBLE
            tvFamilyName1?.text = "${it.name}（${it.user_cnt}人）"

            if (it.user_avatar_list == null) {
                it.user_avatar_list = mutableListOf()
            }
            // Pads to 9 cells: 4 avatars get 5 empty strings, giving 3 full rows of 3. Lists of 9
            // or more are left unchanged.
            if (it.user_avatar_list?.size ?: 0 < 9) {
                for (i in 0 until (9 - (it.user_avatar_list?.size ?: 0))) {
                    it.user_avatar_list?.add("")
                }
            }
            adapter?.setNewData(it.user_avatar_list)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(result: FamilyInviteDetailResult?) {
        result?.let {
            if (it.code == 0) {
                layoutInviteDetail?.visibility = View.VISIBLE
                layoutError?.visibility = View.GONE
                layoutSenderDetail?.visibility = View.GONE
                tvFamilyName?.text = "${it.name}（${it.user_cnt}人）"

                tvInviteName?.text = "${it.invite_user_nickname} 邀请你加入家族"
                // Fewer than 9 avatars are padded with empty cells up to 9.
                val avatars = it.user_avatar_list.toMutableList()
                if (avatars.size < 9) {
                    for (i in 0 until (9 - it.user_avatar_list.size)) {
                        avatars.add("")
                    }
                }
                adapter?.setNewData(avatars)
            } else {
                layoutInviteDetail?.visibility = View.GONE
                layoutSenderDetail?.visibility = View.GONE
                layoutError?.visibility = View.VISIBLE
                tvErrorMessage?.text = it.serverMsg
            }
        }
    }
}
