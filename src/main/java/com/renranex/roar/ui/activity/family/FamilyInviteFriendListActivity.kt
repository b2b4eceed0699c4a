/*
 * Lists friends who can be invited to the family, with pull-to-refresh and paged loading. initView
 * builds the adapter and hands each refresh, load-more and item click to a listener object created
 * with this activity. initData registers observers for the first page, later pages and invite
 * success, then starts the view model's load.
 */
package com.renranex.roar.ui.activity.family

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.ui.adapter.FamilyInviteFriendAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.FamilyInviteFriendViewModule
import com.renranex.roar.widget.CustomLoadMoreViewWhite
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_invite_friend_list.*

class FamilyInviteFriendListActivity : KotlinBaseViewModelActivity<FamilyInviteFriendViewModule>() {
    // Not private; created in initView.
    internal var adapter: FamilyInviteFriendAdapter? = null
    // Inflated only the first time it is read.
    val emptyView by lazy { View.inflate(this, R.layout.family_invite_list_empty, null) }
    private val loadMoreView by lazy { CustomLoadMoreViewWhite() }

    override fun providerVMClass(): Class<FamilyInviteFriendViewModule> = FamilyInviteFriendViewModule::class.java

    override fun initData() {
        viewModel.friendListLiveData.observe(this, FamilyInviteFriendListObserver(this))
        viewModel.moreFriendListLiveData.observe(this, FamilyInviteFriendLoadMoreObserver(this))
        viewModel.inviteSuccess.observe(this, FamilyInviteFriendRefreshObserver(this))
        // Starts loading only after all three observers are registered.
        viewModel.loadData()
    }

    override fun getLayoutId(): Int = R.layout.activity_invite_friend_list

    override fun initImmersionBar() {
        // Below API 17 the immersion bar is not set up, so system bar colors stay at their
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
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
        activityTitle?.text = "邀请好友"
        mBackBtn?.setOnClickListener(FamilyInviteFriendCloseListener(this))

        srfRefresh?.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.darker_gray))
        srfRefresh?.setOnRefreshListener(FamilyInviteFriendRefreshListener(this))

        adapter = FamilyInviteFriendAdapter()
        rvFriendList?.layoutManager = LinearLayoutManager(this)
        // The RecyclerView is passed in with the listener so load-more is tied to this list,
        // before the adapter is attached below.
        adapter?.setOnLoadMoreListener(FamilyInviteFriendLoadMoreListener(this), rvFriendList)
        adapter?.setLoadMoreView(loadMoreView)
        rvFriendList?.adapter = adapter
        
        // Child-view clicks and whole-row clicks go to separate listeners.
        adapter?.setOnItemChildClickListener(FamilyInviteFriendItemChildClickListener(this))
        adapter?.setOnItemClickListener(FamilyInviteFriendItemClickListener(this))
    }
}
