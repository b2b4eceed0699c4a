/*
 * Shows a pull-to-refresh list of escort items loaded through MakeFriendModule. initView builds
 * the adapter with its chat-up, load-more and child-click handlers, and registers four
 * ObserverCenter keys; onDestroyView removes the same four keys. initData shows the loading view,
 * starts the first load and attaches observer classes to the list, more-list and chat-up LiveData
 * results. The list is reloaded by a pull, by dropDownRefresh, by the page becoming visible and by
 * the young-mode-closed event. Until rows arrive, the adapter's empty view is the loading
 * animation, a network error layout or an empty layout, as chosen by setEmptyView.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ApiErrorInfo
import com.renranex.roar.entity.ChatStatusData
import com.renranex.roar.entity.EscortItem
import com.renranex.roar.entity.EscortListData
import com.renranex.roar.entity.LoveMatchData
import com.renranex.roar.ui.adapter.EscortListAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.LoveMatchBottomDlg
import com.renranex.roar.ui.viewmodule.MakeFriendModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView
import kotlinx.android.synthetic.main.escort_list_layout.*

class MakeFriendEscortFragment : BaseViewModelFragment<MakeFriendModule>(),
    SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener, DataObserver {

    // Stores arg under "PAGE_INDEX". initView later copies it into the root view's tag.
    companion object {
        fun getInstance(arg: Int): MakeFriendEscortFragment {

            val fgm = MakeFriendEscortFragment()
            val bundle = Bundle()
            bundle.putInt("PAGE_INDEX", arg)
            fgm.arguments = bundle
            return fgm
        }
    }

    private var mDataList: MutableList<EscortItem> = mutableListOf()
    /** The list rows. */
    internal val dataList: MutableList<EscortItem> get() = mDataList
    private var refreshing: Boolean = false
    private var mEscortListAdapter : EscortListAdapter ? = null
    /** The list adapter. */
    internal val escortAdapter: EscortListAdapter? get() = mEscortListAdapter
    internal var loadingView : View ? = null
    var chatUpHolder : BaseViewHolder ? = null

    override fun providerVMClass(): Class<MakeFriendModule>? = MakeFriendModule::class.java

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.escort_list_layout
    }

    override fun initView() {

        // The tag is the page index passed to getInstance, -1 when the arguments lack that key, or
        // null when there are no arguments.
        view?.tag = arguments?.getInt("PAGE_INDEX", -1)

        mEscortListAdapter = EscortListAdapter()
        mEscortListAdapter?.setLoadMoreView(LoadMoreView())
        // An item already accosted opens the chat at once. Otherwise the click sets isShowSvga,
        // sends chatUp with the item id (0 when the id is null), and keeps the clicked holder in
        // chatUpHolder.
        mEscortListAdapter?.onChatUpClick = { item, holder ->

            if (item.accosted) {
                activity?.let {
                    AnalyticsEvents.setChatSource("交友列表")
                    UserHelper.enterChatFromLive(it, item.id.toString(), item.nickname)
                }
            }else{
                mEscortListAdapter?.isShowSvga = true
                viewModel.chatUp(item.id ?: 0)
                chatUpHolder = holder
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.E_FriendsList_ChatUpButton)
            }
        }

        // disableLoadMoreIfNotFullPage turns load-more off when the first page does not fill the
        // list, so a short list does not start paging by itself.
        mEscortListAdapter?.setOnLoadMoreListener(EscortLoadMoreListener(this), rvEscortList)
        mEscortListAdapter?.disableLoadMoreIfNotFullPage()

        // Swallows layout exceptions raised while the data set changes
        val staggeredGridLayoutManager = object : LinearLayoutManager(context){

            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                }catch (ex : Exception){

                }
            }
        }

        rvEscortList.adapter = mEscortListAdapter
        rvEscortList.layoutManager = staggeredGridLayoutManager
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(io.rong.imkit.R.color.color_EC265F))
        mSwipeRefresh?.setOnRefreshListener(this)
        // Opens this app's details page in system settings so the user can change its permissions
        // there.
        btnOpenPermission?.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context?.packageName, null)
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        mEscortListAdapter?.setOnItemChildClickListener(EscortChildClickListener(this))

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CLOSE_YOUNG_MODE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_NEW_ACCOUNT_GIFT_DIALOG_DISMISS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CHAT_UP_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE, this)
    }

    // Scrolls to the top, shows the spinner after 300 ms, then calls onRefresh at 1000 ms.
    // onRefresh hides the spinner again, so the spinner shows for about 700 ms before the reload
    // starts.
    fun dropDownRefresh() {
        rvEscortList?.scrollToPosition(0)
        mSwipeRefresh?.postDelayed( {
            mSwipeRefresh.isRefreshing = true
        },300)
        mSwipeRefresh?.postDelayed({ onRefresh() }, 1000)
    }

    override fun initData() {
        // The loading view goes in first so the adapter shows the animation while getEscortList
        // runs. The three observers use this fragment as their lifecycle owner.
        setLoadingView()
        viewModel.getEscortList()
        viewModel.escortListResult.observe(this, EscortListObserver(this))

        viewModel.moreListResult.observe(this, MakeFriendEscortMoreListObserver(this))

        viewModel.chatUpResult.observe(this, MakeFriendEscortChatUpObserver(this))
    }

    // The network check comes first, so when offline the error layout always wins, whatever the
    // status. Status 0 gives the empty layout and any other status puts the loading view back. The
    // running loading animation is stopped in every case.
    fun setEmptyView(status: Int){
        loadingView?.findViewById<SVGAImageView>(R.id.loadingSvga)?.stopAnimation(true)
        if (AppEnvironmentUtils.isNetworkInvalid()){
            mEscortListAdapter?.emptyView = layoutInflater.inflate(com.draridex.hwpeiyuyin.R.layout.network_error_layout, rvEscortList.parent as ViewGroup, false)
        } else if (status == 0){
            mEscortListAdapter?.emptyView = layoutInflater.inflate(com.draridex.hwpeiyuyin.R.layout.empty_hot_room_view, rvEscortList.parent as ViewGroup, false)
        } else{
            setLoadingView()
        }

    }

    // Inflates the loading layout against the list's parent without attaching it, then decodes the
    // SVGA file asynchronously. The animation starts only when decoding completes, and onError
    // leaves it still. Any exception, such as a failed cast when the list has no parent, skips the
    // remaining steps and keeps the previous empty view.
    private fun setLoadingView(){

        try {
            loadingView = layoutInflater.inflate(com.draridex.hwpeiyuyin.R.layout.layout_loading, rvEscortList.parent as ViewGroup, false)

            SvgaParserHolder.getParser().decodeFromAssets("svga/room_loading.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val loadingSvga = loadingView?.findViewById<SVGAImageView>(R.id.loadingSvga)
                    loadingSvga?.setVideoItem(videoItem)
                    loadingSvga?.startAnimation()
                }

                override fun onError() {
                }
            })

            mEscortListAdapter?.setEmptyView(loadingView)
        }catch (ex : Exception){

        }
    }

    override fun onDataChanged(issueKey: IssueKey?, oj: Any?) {

        // A null key is ignored.
        issueKey?:return
        try {

            when (issueKey) {

                IssueKey.ISSUE_KEY_CLOSE_YOUNG_MODE -> {
                    // Reloads the list 500 ms after young mode is closed.
                    Handler().postDelayed({ viewModel.getEscortList() }, 500)
                }

                IssueKey.ISSUE_KEY_CHAT_UP_SUCCESS -> {
                    // The payload must be an Int user id, or nothing happens. The adapter then
                    // looks up that user's row using the list's LinearLayoutManager.
                    val accosted = oj as? Int?:return

                    if (rvEscortList == null)
                        return
                    mEscortListAdapter?.apply {
                        findItemByUserId(accosted, rvEscortList?.layoutManager as? LinearLayoutManager?)
                    }
                }

                IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE -> {
                    // The payload must be a ChatStatusData. Every row whose id matches takes its
                    // accorted value. A row that is not an EscortItem makes the cast throw; the
                    // outer catch absorbs it, and the remaining rows are not checked.
                    val chatStatusData = oj as? ChatStatusData?:return
                    mEscortListAdapter?:return
                    mEscortListAdapter?.data?.forEachIndexed { index, baseViewData ->

                        val item = baseViewData as EscortItem
                        if (chatStatusData.userId == item.id)
                        {
                            item.accosted = chatStatusData.accorted
                            // The adapter position notified is one past the data index, so data
                            // index 0 redraws position 1.
                            mEscortListAdapter?.notifyItemChanged(index+1)
                        }
                    }
                }

                else -> {}
            }
        }catch (ex : Exception){

        }
    }

    private fun showLoveMatchDialog(loveMatchData: LoveMatchData) {
        if (activity != null && activity?.supportFragmentManager != null) {
            LoveMatchBottomDlg.showDlg(activity?.supportFragmentManager!!, loveMatchData, false)
        }
    }

    override fun onParentVisible(isVisible: Boolean) {
        userVisibleHint = isVisible
    }

    // Puts the loading view back (status 1), hides the spinner at once, sets refreshing and turns
    // load-more off while the first page reloads.
    override fun onRefresh() {
        setEmptyView(1)
        refreshing = true
        mSwipeRefresh?.isRefreshing = false
        mEscortListAdapter?.setEnableLoadMore(false)
        viewModel.getEscortList()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Every switch to visible after the activity exists reloads the list, sends both events
        // and re-requests user info, which offers the new account's gift until it is taken.
        if (isVisibleToUser && isActivityCreated

        ) {
            setEmptyView(1)
            viewModel.getEscortList()

            AbstractGrowingIO.getInstance().track(AnalyticsEvents.E_FriendsList)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.E_Encounter)

            activity?.let {ctx->
                UserHelper.requestUserInfo(NoviceGiftUserListener(ctx))
            }
        }
    }

    // Removes exactly the keys added in initView, before super.onDestroyView, so ObserverCenter no
    // longer calls into this fragment once its view is gone.
    override fun onDestroyView() {
        ObserverCenter.getInstance().removeObserver(IssueKey.ISSUE_KEY_CLOSE_YOUNG_MODE, this)
        ObserverCenter.getInstance().removeObserver(IssueKey.ISSUE_NEW_ACCOUNT_GIFT_DIALOG_DISMISS, this)
        ObserverCenter.getInstance().removeObserver(IssueKey.ISSUE_KEY_CHAT_UP_SUCCESS, this)
        ObserverCenter.getInstance().removeObserver(IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE, this)
        super.onDestroyView()
    }
}
