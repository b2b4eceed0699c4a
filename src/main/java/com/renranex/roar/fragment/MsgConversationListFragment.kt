/*
 * Extends the Rong conversation list with an online-friends header view and a FollowVM that
 * supplies its data. The view model is obtained in onViewCreated, added as a lifecycle observer
 * there and removed in onDestroy. Its LiveData streams are observed against the view lifecycle and
 * handed to helper observers, and list clicks, touches and long presses get their own listeners.
 * loadData issues four view-model requests and is called from both initFragment and onViewCreated.
 */
package com.renranex.roar.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.renranex.roar.entity.FriendData
import com.renranex.roar.ui.adapter.OnlineFrdAdapter
import com.renranex.roar.ui.viewmodule.FollowVM
import io.rong.imkit.fragment.ConversationListFragment
import kotlinx.android.synthetic.main.online_header_layout.view.*

class MsgConversationListFragment : ConversationListFragment() {

    internal var followVM: FollowVM? = null

    // Held for whoever registers through setRefreshChangeListener; a later call replaces the
    // earlier listener.
    internal var onRefreshChange: RefreshListener ?= null

    // Inflated lazily with the fragment's context, so it must first be read after attach;
    // addHeaders hands this same instance to the base list.
    internal val onlineHeader by lazy {
        View.inflate(context,com.draridex.hwpeiyuyin.R.layout.online_header_layout,null)
    }

    internal var friendDataList: MutableList<FriendData> = arrayListOf()
    internal val mHeaderAdapter by lazy {
        OnlineFrdAdapter()
    }

    internal var needShowOnlineLayout = true

    var enterUserPageSource: String = "私信_在线好友"

    override fun addHeaders(): MutableList<View> {
        return mutableListOf(onlineHeader)
    }

    override fun initFragment(uri: Uri?) {
        super.initFragment(uri)
        loadData()
    }

    // Every call is a safe call, so while followVM is still null, as it is until onViewCreated
    // assigns it, loadData does nothing.
    fun loadData(){
        followVM?.getFollows()
        followVM?.getMyLike()
        followVM?.loadOnLineNew()
        followVM?.getDynamicInteractUnReadInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(followVM != null){
            lifecycle.removeObserver(followVM!!)
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same instance comes back if the view is recreated;
        // adding it as a lifecycle observer here is undone in onDestroy.
        followVM = ViewModelProviders.of(this).get(FollowVM::class.java)
        lifecycle.addObserver(followVM!!)
        // The friend part of the header starts hidden, and showOnline(false) hides it again;
        // nothing in this class makes it visible.
        onlineHeader.frdHeader.visibility = View.GONE
        followVM?.likeData?.observe(viewLifecycleOwner, MeetingSayHiPersonObserver(this))
        followVM?.followsData?.observe(viewLifecycleOwner, MeetingSayHiUnReadObserver(this))
        followVM?.extraUserInfo?.observe(viewLifecycleOwner,MsgConversationRelationObserver(this))
        mAdapter.setOnMyLikeItemClick(MsgMyLikeClickListener(this))
        mAdapter.setOnSayHiItemClick(MsgSayHiClickListener(this))
        mAdapter.setOnDynamicItemClick(DynamicListClickListener(this))
        mList.setOnTouchListener(ConversationScrollTouchListener(this))
        followVM?.onlineFriends?.observe(viewLifecycleOwner, ConversationListObserver(this))
        // Runs after followVM exists and all observers are attached, since the earlier call from
        // initFragment may have done nothing.
        loadData()
        setOnConversationStart(ConversationStartListener())
        followVM?.mRedEnvelopesResult?.observe(viewLifecycleOwner,
            RedEnvelopeObserver(this))

        followVM?.dynamicInfoData?.observe(viewLifecycleOwner, DynamicInteractObserver(this))
        setOnItemLongClick(ConversationLongClickListener(this))
    }

    interface RefreshListener{
        fun onChange(flag:Boolean)
    }

    fun setRefreshChangeListener(listener: RefreshListener){
        onRefreshChange = listener
    }
    override fun setUri(uri: Uri) {
        // Assigned before super.setUri so the collector is already in place when the base class
        // handles the URI.
        mOnConversationListGetListener = MsgConversationIdsCollector(this)
        super.setUri(uri)
    }

    // Passing true only records the flag; it never makes the header visible by itself.
    fun showOnline(flag:Boolean){
        needShowOnlineLayout = flag
        if(!needShowOnlineLayout){
            onlineHeader.frdHeader.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
