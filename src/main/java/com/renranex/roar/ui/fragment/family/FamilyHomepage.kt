/*
 * Shows one family's profile page: header stats, sign-in or apply controls, up to five member
 * avatars and a grid of members' rooms. initView copies familyId into the view model and wires the
 * room grid, refresh and click listeners. It also shows the sign-in button or the apply layout,
 * depending on whether the current user's family id matches familyId. initData subscribes
 * observers to familyInfo, signInSuccess and applySuccess, then requests the info. setData fills
 * every view from a FamilyInfoEntity. refresh and setUserVisibleHint request the info again.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.entity.FamilyRoomData
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.adapter.FamilyRoomAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FamilyHomepageViewModule
import com.renranex.roar.utils.FamilyHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import kotlinx.android.synthetic.main.fragment_family_homepage.*
import kotlinx.android.synthetic.main.family_user_item.view.*

class FamilyHomepage : BaseViewModelFragment<FamilyHomepageViewModule>() {

    private var roomAdapter : FamilyRoomAdapter? = null

    // A null entity leaves all views unchanged. Any exception thrown while binding is caught and
    // dropped, so views set before it keep their new values.
    fun setData(entity: FamilyInfoEntity?){
        try {
            if (entity != null){
                tvFamilyName?.text = entity.name
                ImageLoadHelper.imageUrlImageViewV1(entity.avatar, ivFamilyCover, R.drawable.default_user_bg, ScreenUtil.dp2px(67),
                    ScreenUtil.dp2px(67))
                tvFamilyId?.text = entity.id.toString()
                tvRank?.text = entity.week_active_val.toString()
                tvOpularity?.text = entity.week_prestige_val.toString()
                // Ranks above 99 are capped in the text: 100 shows "99+", while 99 shows "99".
                tvWeekRank?.text = if (entity.week_active_rank > 99) "99+" else entity.week_active_rank.toString()

                // Once sign_in is true, the button is disabled and its label switches to the
                // signed-in text.
                btnSign?.isEnabled = !entity.sign_in
                btnSign?.text = if (!entity.sign_in) "签到" else "已签到"

                // A null or zero-length introduction shows the fallback text instead.
                tvFamilyDesc?.text = if ((entity.introduction?.length ?: 0) > 0) entity.introduction else "暂无简介"
                // Shows members over capacity, e.g. user_cnt 12 and max_user_cnt 50 give "12/50".
                tvMemCount?.text = entity.user_cnt.toString() + "/" + entity.max_user_cnt.toString()

                ivLevel?.let { FamilyHelper.setFamilyLevel(it, entity.home_group_level, 29, 14) }

                btnApply?.let {
                    // Only "ALLOW_APPLY" enables the button. Any other value, null included, falls
                    // to the else branch and disables it.
                    when(entity.apply_status){
                        "ALLOW_APPLY" -> {
                            btnApply?.text = "申请"
                            it.isEnabled = true
                        }
                        "APPLIED" -> {
                            btnApply?.text = "申请中"
                            it.isEnabled = false
                        }
                        else -> {
                            btnApply?.text = "已满员"
                            it.isEnabled = false
                        }
                    }
                }
                setUserList(entity.user_list)
                tvMemberOnRoomCount?.text = entity.room_user_cnt.toString() + " 位族员正在房间："
                setOnRoomList(entity.room_list)
            }
        } catch (e: Exception) {
        }
    }

    private fun setOnRoomList(list: List<FamilyRoomData>?) {
        roomAdapter?.setNewData(list)
    }

    private fun setUserList(list: List<UserInfoResult.HomeGroupInfo>?) {
        // With five or fewer members, no listener is added here, but the one set in initView stays
        // on llMemberMore.
        if ((list?.size ?: 0) > 5){
            llMemberMore?.setOnClickListener(FamilyMemberListClickListener(this))
        }

        // Clears avatars from an earlier setData call so that repeated refreshes do not stack
        // duplicates.
        llUserContainer?.removeAllViews()

        list?.forEachIndexed { index, info ->
            if (index < 5){
                val view = View.inflate(context, R.layout.family_user_item, null)

                // The first four avatars get fixed 50x53dp params with a 15dp end margin. The
                // fifth has no explicit params, so the container supplies its defaults when the
                // view is added.
                if (index < 4){
                    val layoutParams = LinearLayout.LayoutParams(
                        ScreenUtil.dp2px(50),
                        ScreenUtil.dp2px(53))
                    layoutParams.marginEnd = ScreenUtil.dp2px(15)
                    view.layoutParams = layoutParams
                }

                view.setOnClickListener(HomeGroupUserClickListener(info, this))
                llUserContainer?.addView(view)

                ImageLoadHelper.imageUrlImageView(info.avatar, view.ivAvatar, R.drawable.default_user_bg, ScreenUtil.dp2px(50),
                    ScreenUtil.dp2px(50))
                view.tvTag?.visibility = View.VISIBLE
                // Only "MANAGER" and "OWNER" get a styled tag. Every other role, null included,
                // hides it.
                when(info.role){
                    "MANAGER" -> {
                        view.tvTag?.text = "管理"
                        view.tvTag?.setBackgroundResource(R.drawable.shape_family_role_manager_tag)
                        view.tvTag?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                    }
                    "OWNER" -> {
                        view.tvTag?.text = "族长"
                        view.tvTag?.setBackgroundResource(R.drawable.shape_family_role_patriarch_tag)
                        view.tvTag?.setTextColor(ContextCompat.getColor(view.context, R.color.color_956009))
                    }
                    else -> view.tvTag?.visibility = View.GONE
                }
            }
        }
    }

    override fun providerVMClass() = FamilyHomepageViewModule::class.java

    override fun initData() {
        viewModel.familyInfo.observe(this, HomepageInfoObserver(this))
        viewModel.signInSuccess.observe(this, SignInSuccessObserver(this))
        viewModel.applySuccess.observe(this, ApplySentObserver(this))
        viewModel.getFamilyInfo()
    }

    override fun initView() {
        viewModel.familyId = arguments?.getInt("familyId") ?: 0
        view?.tag = arguments?.getInt("pageIndex")

        // The adapter starts empty and receives rooms later through setOnRoomList.
        roomAdapter = FamilyRoomAdapter()
        rvOnRoomList?.layoutManager = GridLayoutManager(context, 2)
        rvOnRoomList?.addItemDecoration(FamilyItemDecoration(ScreenUtil.dp2px(4)))
        roomAdapter?.setOnItemClickListener(HomepageRoomClickListener(this))
        rvOnRoomList?.adapter = roomAdapter
        context?.let {
            srfRefresh?.setColorSchemeColors(ContextCompat.getColor(it, android.R.color.darker_gray))
        }
        srfRefresh?.setOnRefreshListener(HomepageRefreshListener(this))
        btnSign?.setOnClickListener(HomepageSignInClickListener(this))
        llMemberMore?.setOnClickListener(FamilyMemberListClickListener(this))

        val userInfo = UserHelper.getUserInfo()
        // A null user or family info makes the left side null, which never equals an Int, so that
        // user gets the non-member layout.
        if (userInfo?.homeGroupInfo?.id != viewModel.familyId){
            // Non-members see the apply layout instead of sign-in, and the week-rank button moves
            // down to a 36dp top margin.
            btnSign?.visibility = View.GONE
            btnLayout?.visibility = View.VISIBLE
            (btnWeekRank?.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.topMargin = ScreenUtil.dp2px(36)
                // Assigning the params back to the view is what applies the changed margin.
                btnWeekRank?.layoutParams = it
            }
        }else{
            // Members see sign-in instead, and the week-rank button uses an 8dp top margin.
            btnSign?.visibility = View.VISIBLE
            btnLayout?.visibility = View.GONE
            (btnWeekRank?.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.topMargin = ScreenUtil.dp2px(8)
                btnWeekRank?.layoutParams = it
            }
        }
        btnWeekRank?.setOnClickListener(FamilySquareClickListener(this))
        btnApply?.setOnClickListener(ApplyClickListener(this))
    }

    fun refresh() {
        viewModel.getFamilyInfo()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Fetches again each time the page becomes visible, but only after the activity exists and
        // the view model is set.
        if (isVisibleToUser && isActivityCreated && viewModel != null) {
            viewModel.getFamilyInfo()
        }
    }

    override fun getLayoutId() = R.layout.fragment_family_homepage

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
