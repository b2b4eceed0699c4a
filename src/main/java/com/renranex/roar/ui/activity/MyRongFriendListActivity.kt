/*
 * Shows a swipe-refreshable list from MyRongFriendVM and lets the user share the current room with
 * one entry. initData observes viewModel.datas through MyRongFriendObserver. initView wires the
 * list, refresh, back and add-follow controls, and it sends item clicks to
 * ShareRoomItemClickListener. Data reloads on every onResume and every pull to refresh. shareRoom
 * builds a confirm dialog that shows the friend id and the room title held in
 * RoomStateHolder.mResult.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.adapter.RongFriendAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.MyRongFriendVM
import com.renranex.roar.utils.RoomStateHolder
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.my_rong_friend_list.*
import unnamed.ActivityFlag

@ActivityFlag(isFitSystemWindows = false)
class MyRongFriendListActivity : KotlinBaseViewModelActivity<MyRongFriendVM>(), SwipeRefreshLayout.OnRefreshListener{

  override fun getLayoutId(): Int {
    return R.layout.my_rong_friend_list
  }

  override fun providerVMClass(): Class<MyRongFriendVM>? = MyRongFriendVM::class.java

  override fun initData() {
      viewModel.datas.observe(this, MyRongFriendObserver(this))
  }

  override fun initView() {
    AbstractGrowingIO.getInstance().track("G_PersonalCenter_Fans")
    activityTitle.text = "分享"
    mBackBtn.setOnClickListener(RongFriendBackListener(this))
    mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
    mSwipeRefresh.setOnRefreshListener(this)
    // The lazy layoutManager and mAdater are first created here, on first access, after the
    // activity exists.
    recycleView.layoutManager = layoutManager
    recycleView.adapter = mAdater
    mAdater.bindToRecyclerView(recycleView)
    // Keeps load-more off while the first page does not fill the list.
    mAdater.disableLoadMoreIfNotFullPage()
    // The view is inflated against the list's parent for its layout params but not attached, and
    // the adapter shows it when it has no items.
    mAdater.emptyView = layoutInflater.inflate(R.layout.empty_pk_user_view, recycleView.parent as ViewGroup, false)
    addFollowList.setOnClickListener(ShareAttentionClickListener(this))
    mAdater.onItemClickListener = ShareRoomItemClickListener(this)
  }

  private val layoutManager : LinearLayoutManager by lazy {
    LinearLayoutManager(this)
  }

  val mAdater : RongFriendAdapter by lazy {
    RongFriendAdapter()
  }

  override fun onRefresh() {
    // The spinner is hidden at once, not when loading ends, and the results arrive later through
    // the observer set in initData.
    mSwipeRefresh.isRefreshing = false
    viewModel.loadDatas()
  }

  override fun onResume() {
    super.onResume()
    viewModel.loadDatas()
  }

  fun shareRoom(friendUserId: Int?,friendId: String?,gender:Int?){
    val confirmDialog = ConfirmDialog(this)
    confirmDialog.setContentText("分享给："+friendId)
    val roomInfoResult = RoomStateHolder.mResult
    // When mResult is null, the secondary text is set to null.
    confirmDialog.setViceContentText(roomInfoResult?.title)
    confirmDialog.setPositiveButtonText("发送")
    confirmDialog.setNegativeButtonText("取消")
    // The send listener gets the ids and gender directly, while the cancel listener gets the
    // dialog itself.
    confirmDialog.positiveButtonClickListener = MyRongFriendShareRoomClickListener(friendId,friendUserId,gender)
    confirmDialog.negativeButtonClickListener = MyRongFriendShareCancelClickListener(confirmDialog)
    confirmDialog.show()
  }
}
