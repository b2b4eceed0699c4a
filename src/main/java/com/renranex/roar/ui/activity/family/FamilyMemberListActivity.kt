/*
 * Lists the members of one family whose id arrives in the launch intent, with pull-to-refresh,
 * paged loading and a confirm dialog before kicking a member out. The view model's member list,
 * more-members and kick-out-success LiveData feed the listed observers, and those observers get
 * this activity. The invite button is shown only when the current user's home group is this family
 * and their role is OWNER or MANAGER. `initView` gives the view model and the adapter the family
 * id before `initData` starts the first load.
 */
package com.renranex.roar.ui.activity.family

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.R
import com.renranex.roar.ui.adapter.FamilyMemberAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.CommandDialog
import com.renranex.roar.ui.viewmodule.FamilyMemberListViewModule
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.CustomLoadMoreViewWhite

import kotlinx.android.synthetic.main.activity_invite_friend_list.*

class FamilyMemberListActivity : KotlinBaseViewModelActivity<FamilyMemberListViewModule>() {
    // The id is stored under "familyId", the key `initView` reads back with a default of 0.
    companion object {
        fun getIntent(context: Context, familyId: Int) =
            Intent(context, FamilyMemberListActivity::class.java).apply {
                putExtra("familyId", familyId)
            }
    }

    // Created in `initView`, so it stays null until then.
    internal var memberAdapter: FamilyMemberAdapter? = null
    // Inflated with no parent on first access only, so every use shares one view instance.
    val emptyView: View by lazy {
        View.inflate(
            this@FamilyMemberListActivity, com.draridex.hwpeiyuyin.R.layout.family_invite_list_empty, null
        )
    }
    private val loadMoreView by lazy { CustomLoadMoreViewWhite() }

    override fun getLayoutId() = com.draridex.hwpeiyuyin.R.layout.activity_invite_friend_list

    override fun initData() {
        // Each observer is bound to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.memberListLiveData.observe(this, FamilyMemberListObserver(this))
        viewModel.moreMemberListLiveData.observe(this, FamilyMemberLoadMoreObserver(this))
        viewModel.kickOutSuccess.observe(this, RefreshObserver(this))
        // Starts the first fetch; results reach the UI only through the observers registered
        // above.
        viewModel.loadData()
    }

    override fun initImmersionBar() {
        // Below API 17 the bars are left unstyled.
        if (Build.VERSION.SDK_INT >= 17) {
            ImmersionBar.with(this)
                .statusBarColor(io.rong.imkit.R.color.color_161723)
                .navigationBarColor(io.rong.imkit.R.color.color_161723)
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .keyboardEnable(true)
                .init()
        }
    }

    override fun initView() {
        // Nullable because `intent` is accessed with `?.`; a missing extra gives 0, not null.
        val familyId = intent?.getIntExtra("familyId", 0)
        findViewById<TextView>(R.id.activityTitle)?.text = "成员列表"
        mBackBtn?.setOnClickListener(CloseButtonClickListener(this))
        findViewById<TextView?>(R.id.tvTip)?.let {
            it.isGone = true
        }
        // The view model always gets a non-null id, 0 when the extra is absent.
        viewModel.familyId = intent?.getIntExtra("familyId",0)?:0
        val userInfo = UserHelper.getUserInfo()
        // If the user has no home group the block is skipped and the invite button keeps its
        // layout state.
        userInfo?.homeGroupInfo?.let {
            val id = it.id
            // only the owner or a manager of this family may invite
            if (familyId==null || id!=familyId || it.role!="OWNER" && it.role!="MANAGER"){
                findViewById<TextView?>(R.id.rightActionBtn)?.let{
                    it.isGone = true
                }
            } else {
                findViewById<TextView?>(R.id.rightActionBtn)?.let{
                    it.isVisible = true
                }
                findViewById<TextView?>(R.id.rightActionBtn)?.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.app_theme_white_stroke_btn_selector)
                val layoutParams = findViewById<TextView?>(R.id.rightActionBtn)?.layoutParams
                // Resizing applies only when the button sits in a RelativeLayout; otherwise it
                // keeps its layout size.
                if (layoutParams is RelativeLayout.LayoutParams){
                    layoutParams.width = ScreenUtil.dp2px(48)
                    layoutParams.height = ScreenUtil.dp2px(20)
                    // Assigning the params back makes the view lay itself out again with the new
                    // 48×20 dp size.
                    findViewById<TextView>(R.id.rightActionBtn)?.layoutParams = layoutParams
                }
                findViewById<TextView>(R.id.rightActionBtn)?.textSize = 12f
                findViewById<TextView>(R.id.rightActionBtn)?.text = "邀请"
                findViewById<TextView>(R.id.rightActionBtn)?.setTextColor(
                    ContextCompat.getColor(this,io.rong.imkit.R.color.white)
                )
                // The listener receives the family id from the intent, which the check above has
                // shown to equal the user's home group id.
                findViewById<TextView>(R.id.rightActionBtn)?.setOnClickListener(
                    InviteButtonClickListener(this,
                        familyId
                    )
                )
            }
        }

        srfRefresh?.setColorSchemeColors(
            ContextCompat.getColor(this, android.R.color.darker_gray)
        )
        srfRefresh?.setOnRefreshListener(PullRefreshListener(this))
        memberAdapter = FamilyMemberAdapter()
        // The adapter receives the nullable id read from the intent.
        memberAdapter?.setId(familyId)
        rvFriendList?.layoutManager = LinearLayoutManager(this)
        // The load-more listener is bound to this RecyclerView, after its layout manager is set.
        memberAdapter?.setOnLoadMoreListener(LoadMoreRequestListener(this), rvFriendList)
        memberAdapter?.setLoadMoreView(loadMoreView)
        rvFriendList?.adapter = memberAdapter
        // Child-view clicks inside a row go to the kick-out listener; clicks on the whole row go
        // to the member listener.
        memberAdapter?.onItemChildClickListener = KickOutItemChildClickListener(this)
        memberAdapter?.onItemClickListener = MemberItemClickListener(this)
    }

    override fun providerVMClass() = FamilyMemberListViewModule::class.java

    // `id` is the member to remove; it is passed to the confirm listener together with the dialog,
    // and the kick happens in that listener.
    fun showKickOutDialog(id: Int) {
        val dialog = CommandDialog(this, true)
        dialog.setTitleText("确定踢出家族？")
        dialog.setSubTitleText("踢出后无法撤回，请谨慎操作！")
        dialog.setNegativeButtonText("取消")
        dialog.setPositiveButtonText("确定")
        dialog.setNegativeButtonClickListener(DialogDismissClickListener(dialog))
        dialog.setPositiveButtonClickListener(KickOutConfirmClickListener(this,id, dialog))
        dialog.show()
    }
}
