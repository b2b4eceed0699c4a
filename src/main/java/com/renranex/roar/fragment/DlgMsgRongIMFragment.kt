/*
 * Shows a child conversation-list fragment inside a swipe-refresh layout. The fragment reloads
 * that list when an observer-center event arrives, when it becomes visible, and after a pull to
 * refresh. initView registers it with ObserverCenter and configures the child from the layout, and
 * onDestroy unregisters it, so those two calls must stay paired. Visibility from a parent is
 * routed through setUserVisibleHint, so both visibility paths share one reload rule.
 */
package com.renranex.roar.fragment

import android.net.Uri
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FollowVM
import com.renranex.roar.utils.ParentVisibleListener
import com.draridex.hwpeiyuyin.R
import io.rong.imlib.model.Conversation

class DlgMsgRongIMFragment : BaseViewModelFragment<FollowVM>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener, DataObserver {
    companion object {
        @JvmStatic
        val PAGE_INDEX = "PAGE_INDEX"
        @JvmStatic
        fun getInstance(pageIndex: Int) : DlgMsgRongIMFragment {
            val fragment = DlgMsgRongIMFragment()
            val arg = Bundle()
            arg.putInt(PAGE_INDEX, pageIndex)
            fragment.arguments = arg
            return fragment
        }
    }
    private var conversationListFragment: MsgConversationListFragment? = null

    override fun providerVMClass() = FollowVM::class.java

    override fun getLayoutId() = R.layout.dlg_room_msg_rong_im_fragment

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initView() {
        // This registers only the say-hi key, so the like-person branch in onDataChanged runs only
        // if this observer receives that key.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_RD_MEETING_USER_SAY_HI, this)
        val fragment = childFragmentManager.findFragmentById(R.id.msgListFragment);
        val uri = Uri.parse("rong://" + RoarBaseApplication.getApplication().packageName).buildUpon()
            .appendPath("conversationlist")  /*设置会话列表页面 Path*/
            .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")  /*设置私聊会话在该页面是否显示，"false"则隐藏*/
            .build()
        // The cast is to a non-null type. It throws if the layout has no
        // MsgConversationListFragment under msgListFragment, including when the lookup returns
        // null.
        conversationListFragment = fragment as MsgConversationListFragment
        conversationListFragment?.showOnline(false)
        conversationListFragment?.enterUserPageSource = "房间_在线好友"
        conversationListFragment?.setUri(uri)
        // The child fragment gets a listener that wraps this fragment, so refresh changes in the
        // list can reach back to the swipe layout here.
        conversationListFragment?.setRefreshChangeListener(MsgConversationSwipeListener(this))
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setOnRefreshListener(this)
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            // Both keys lead to the same action: the child list reloads its data. The value passed
            // with the event is not used.
            IssueKey.ISSUE_RD_MEETING_LIKE_PERSON, IssueKey.ISSUE_RD_MEETING_USER_SAY_HI -> {
                conversationListFragment?.loadData()
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility hints can arrive before the activity is created. The load runs only after
        // creation, when initView has had the chance to set the child reference.
        if (isVisibleToUser && isActivityCreated) {
            conversationListFragment?.loadData()
        }
    }

    override fun onParentVisible(visible: Boolean) {
        // A parent reporting visible=true calls setUserVisibleHint(true), which reloads the list
        // if the activity is already created.
        userVisibleHint = visible
    }

    override fun onRefresh() {
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.apply {
            // The spinner is stopped at once instead of waiting for the child's reload. The
            // refresh itself is handed to onRestoreUI.
            isRefreshing = false
        }
        conversationListFragment?.onRestoreUI()
    }
}
