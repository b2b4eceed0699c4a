/*
 * Hosts the message conversation list as a child fragment and keeps it current in three ways:
 * pull-to-refresh, a task posted on a main-thread handler while the page is visible, and observer
 * events about meeting likes and greetings. initView must run first, because it stores the child
 * in listFragment, and every later reload goes through that reference. Visibility changes, whether
 * direct or forwarded from a parent, decide whether the handler holds pending work.
 */
package com.renranex.roar.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FollowVM
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import io.rong.imlib.model.Conversation

class MsgRongIMFragment : BaseViewModelFragment<FollowVM>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener, DataObserver {

    internal var listFragment : MsgConversationListFragment? = null
    internal val mHandler : Handler by lazy { Handler() }
    /**
     * initData posts this at once, and it is posted again after refreshIntervalMs each time the
     * page becomes visible.
     */
    private val refreshTask = MsgConversationRefreshTask(this)
    /**
     * 60 * 1000 = 60000 ms, so the task runs one minute after the page turns visible.
     */
    val refreshIntervalMs: Long = 60 * 1000

    override fun getLayoutId(): Int {
        return R.layout.msg_rong_im_fragment
    }

    override fun initData() {
        mHandler.postDelayed(refreshTask, 0L)
    }

    override fun initView() {
        // Tags the root view with the page index from getInstance, falling back to 0 when the
        // arguments or the key are missing.
        this.view?.tag = arguments?.getInt(PAGE_INDEX, 0) ?: 0
        // Connects only for a logged-in user whose connection flag is not set, so recreating the
        // view does not connect again.
        if (UserHelper.isAlreadyLogin() && (!UserHelper.getRongConnFlag())) {
            UserHelper.connectRongIM()
        }
        // The layout must hold a MsgConversationListFragment under this id, or the cast below
        // throws.
        childFragmentManager.findFragmentById(R.id.msgListFragment).let {
            val context = RoarBaseApplication.getApplication()
            val  uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").build()    //设置私聊会话是否聚合显示
            val fragment = it as MsgConversationListFragment
            listFragment = fragment
            fragment.setUri(uri)
            fragment.setRefreshChangeListener(MsgListRefreshListener(this))
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setColorSchemeColors(resources.getColor(io.rong.imkit.R.color.color_EC265F))

        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setOnRefreshListener(this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_RD_MEETING_LIKE_PERSON,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_RD_MEETING_USER_SAY_HI,this)
    }

    override fun onRefresh() {
        // The spinner is hidden at once rather than after data arrives.
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setRefreshing(false)
        listFragment?.onRestoreUI()
    }

    companion object {
        @JvmStatic
        val PAGE_INDEX = "PAGE_INDEX"

        @JvmStatic
        fun getInstance(pageIndex: Int) =
            MsgRongIMFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX, pageIndex)
                }
            }
    }

    override fun providerVMClass(): Class<FollowVM> {
        return FollowVM::class.java
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isActivityCreated) {
            listFragment?.loadData()
            // Clearing every pending callback before posting leaves a single scheduled refresh,
            // even when visibility is reported repeatedly.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed(refreshTask, refreshIntervalMs)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.F_MessageList)
        } else {
            // A hidden page, or one whose activity is not created yet, keeps no pending refresh.
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onParentVisible(isVisibleToUser: Boolean) {
        setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onDataChanged(issueKey: IssueKey?, value: Any?) {
        when(issueKey){
            // Both meeting events just reload the conversation list, and the event value is
            // ignored.
            IssueKey.ISSUE_RD_MEETING_LIKE_PERSON,IssueKey.ISSUE_RD_MEETING_USER_SAY_HI->{
                listFragment?.loadData()
            }
            else->{}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the handler from running the task after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
    }
}
