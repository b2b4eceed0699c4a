/*
 * Lists the users the current user follows, in a pull-to-refresh list with paged loading, and
 * supports two entry modes chosen by an intent extra. initView reads the intent to set the title
 * and entry type, then wires up the list. initData attaches the click listeners and the observers
 * on FollowVM's LiveData. Page 1 is requested on each onResume and on each pull-down, and the
 * observers then fill the adapter and the title. Following, unfollowing and room sharing each go
 * through a confirmation dialog, whose positive button hands off to a separate handler.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.adapter.NewFollowsAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.FollowVM
import com.renranex.roar.utils.IMMessageUtil
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.CustomLoadMoreView
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.love_detail_layout.*

import unnamed.ActivityFlag

/**
 * 我的关注
 */
@ActivityFlag(isRoom = false)
class MyAttentionDetailsActivity : KotlinBaseViewModelActivity<FollowVM>(), SwipeRefreshLayout.OnRefreshListener {

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    // type：来源类型
    internal var enterType: String? = ENTER_TYPE_COMM

    //列表adapter
    val mAdater by lazy {
        NewFollowsAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.love_detail_layout
    }

    override fun providerVMClass(): Class<FollowVM> {
        return FollowVM::class.java
    }

    override fun initView() {

        // growingIO 我的关注
        AbstractGrowingIO.getInstance().track("G_PersonalCenter_Follow")

        // A missing extra defaults to 0, which leaves the count out of the title: 12 gives "我的关注 ·
        // 12", while 0 or a negative value gives the bare title.
        val attentionCount = intent.getIntExtra(ATTENTION_COUNT, 0)

        if (attentionCount > 0) {
            activityTitle.text = "我的关注 · $attentionCount"
        } else {
            activityTitle.text = "我的关注"
        }

        // 读取来源类型
        enterType = intent.getStringExtra(ENTER_TYPE)
        // Any other non-null value is kept unchanged; only ENTER_TYPE_SHARE also resets the title
        // to the bare text, dropping the count set above.
        if (enterType == null) {
            enterType = ENTER_TYPE_COMM
        } else if (enterType == ENTER_TYPE_SHARE) {
            // 分享进来的标题显示不同
            activityTitle.text = "我的关注"
        }

        mBackBtn.setOnClickListener {
            // The listener is set only on mBackBtn, so this branch matches on every click.
            when (it.id) {
                R.id.mBackBtn -> finish()
            }
        }
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)

        /* 列表设置 */
        recycleView.layoutManager = layoutManager
        recycleView.adapter = mAdater
        mAdater.setEnableLoadMore(true)
        mAdater.setLoadMoreView(CustomLoadMoreView())

        mAdater.setOnLoadMoreListener(AttentionLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)

        // Runs after bindToRecyclerView because BaseQuickAdapter measures the bound RecyclerView
        // to decide whether the rows fill the screen; if they don't, load-more is turned off.
        mAdater.disableLoadMoreIfNotFullPage()
        // Inflated against the list's parent only to get layout params, not attached; the adapter
        // shows it when it has no rows.
        val emptyView =
            layoutInflater.inflate(R.layout.empty_follow_view, recycleView.parent as ViewGroup, false)
        mAdater.emptyView = emptyView
    }

    /**
     * 从监听结果进行判断
     */
    interface OnOperSuccessListener {
        fun onOperSuccess()
    }

    override fun onRefresh() {
        // The spinner is stopped at once rather than when data arrives, and the reload always
        // restarts from page 1.
        mSwipeRefresh.isRefreshing = false
        viewModel.loadFollowedWithPageIndex(1)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start too, so the initial load and any reload after returning from
        // another screen both come from here.
        viewModel.loadFollowedWithPageIndex(1)
    }

    override fun initData() {
        // Share entry sends the room to the tapped friend; normal entry opens the friend's page.
        mAdater.onItemClickListener = MyAttentionItemClickListener(this)
        mAdater.onItemChildClickListener = MyAttentionFollowClickListener(this)
        // Page 1 replaces the rows; later pages are appended. The title follows the server count.
        viewModel.followedDatas.observe(this, MyAttentionDetailsObserver(this))
        viewModel.moreFollowedDatas.observe(this, FriendListObserver(this))
        viewModel.totalSuccess.observe(this, MyAttentionTitleObserver(this))
    }


    fun showAddOrDeleteFollowDlg(isAdd: Boolean, id: Int) {

        // Both branches below overwrite this, so the empty initial value is never shown.
        var contentText: String? = ""
        if (isAdd) {
            contentText = "确认要加关注吗？"
        } else {
            contentText = "确认要取消关注吗？"
        }

        val dialog = ConfirmDialog(this)
        dialog.setContentText(contentText)
        dialog.setPositiveButtonText("确认")
        dialog.setNegativeButtonText("取消")
        //确认加关注或取消关注
        dialog.setPositiveButtonClickListener { v: View ->
            when (v.id) {
                // isAdd and the user id are passed through unchanged to the handler, together with
                // the clicked view.
                R.id.positive_button -> DeleteFollowClickListener(this, isAdd, id).onClick(v)
            }
        }
        dialog.setNegativeButtonClickListener { v: View ->
            when (v.id) {
                R.id.negative_button -> dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * 分享房间
     */
    fun shareRoom(roomJid: Int?, name: String?, roomId: Int?) {
        val dialog = ConfirmDialog(this)
        dialog.setContentText("分享给：$name")
        // The subtitle is the title of the room held in RoomStateHolder; when no room result is
        // held, it is null.
        dialog.setViceContentText(RoomStateHolder.mResult?.title)
        dialog.setPositiveButtonText("发送")
        dialog.setNegativeButtonText("取消")
        dialog.setPositiveButtonClickListener{
            when (it.id) {
                // The argument order differs from this method's own: name comes first, then
                // roomJid and roomId.
                R.id.positive_button -> IMMessageUtil.sendMsgShareRoom(name, roomJid, roomId)
            }
        }
        dialog.setNegativeButtonClickListener{
            when (it.id) {
                R.id.negative_button -> dialog.dismiss()
            }
        }
        dialog.show()
    }

    companion object {
        val ENTER_TYPE_COMM = "ENTER_TYPE_COMM" // 普通页面
        val ENTER_TYPE_SHARE = "ENTER_TYPE_SHARE" // 从分享进入的

        /**
         * ENTER_TYPE and ATTENTION_COUNT are the intent extra keys read in initView; the two
         * constants above are the values ENTER_TYPE may carry.
         */
        val ENTER_TYPE = "ENTER_TYPE" // type
        val ATTENTION_COUNT = "ATTENTION_COUNT" // 关注数量
    }


}
