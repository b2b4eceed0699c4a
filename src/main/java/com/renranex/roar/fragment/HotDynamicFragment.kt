/*
 * Shows a scrollable list of dynamic posts backed by the DynamicModule view model, with
 * pull-to-refresh, load-more and chat-up actions. initView wires the RecyclerView, the adapter and
 * helper listener classes that each receive this fragment, initData asks the view model to load,
 * and startObserve subscribes to view-model LiveData and to ObserverCenter issue keys, which
 * onDataChanged applies to the adapter's rows. Read reporting runs through shared state:
 * setReportReadIdLists adds newly seen ids to map as 0, and reportRead sends those ids in one
 * comma-joined call and flips them to 1. ObserverCenter registrations are undone in onDestroy.
 */
package com.renranex.roar.fragment

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ChatStatusData
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.entity.LoveMatchData
import com.renranex.roar.entity.TrendData
import com.renranex.roar.ui.activity.TrendDetailActivity
import com.renranex.roar.ui.adapter.DynamicListAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.LoveMatchBottomDlg
import com.renranex.roar.ui.viewmodule.DynamicModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R as LayoutR
import kotlinx.android.synthetic.main.fragment_dynamic.*
import java.util.concurrent.ConcurrentHashMap

/**
 * 热点动态
 */
class HotDynamicFragment : BaseViewModelFragment<DynamicModule>(), DataObserver, ParentVisibleListener, SwipeRefreshLayout.OnRefreshListener {

    val emptyView: View by lazy {
        View.inflate(context, LayoutR.layout.empty_hot_room_view, null)
    }

    /**
     * Read-report state per post id: 0 means seen but not yet reported, 1 means already sent; a
     * concurrent map lets reportRead remove entries while iterating its entries without a
     * ConcurrentModificationException.
     */
    private val map: ConcurrentHashMap<String, Int> by lazy {
        ConcurrentHashMap<String, Int>()
    }

    var dynamicListAdapter: DynamicListAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    internal var likeViewMap = mutableMapOf<String, View>()
    var placeholderView: View? = null


    var commentIndex = -1

    private var reportReadIdLists: MutableList<String> = ArrayList()
    private var reportReadIds = ""//上报已读的动态id拼接在一起，以逗号连接
    var chatUpHolder: BaseViewHolder? = null
    var chatUpItem: DynamicData? = null
    /**
     * Lower bound of the index range that setReportReadIdLists marks as seen; nothing in this
     * class assigns it, so it stays 0 unless set from outside.
     */
    var findFirstVisibleItemPosition = 0 //当前显示

    /**
     * Returns how much of the row at adapter position i is visible, as a whole-number percent. For
     * example, a 400px row whose visible rect starts at top 100 gives (400-100)*100/400 = 75, and
     * one whose visible rect ends at bottom 320 gives 320*100/400 = 80.
     */
    private fun getChildViewPercents(i: Int): Int {
        val findViewByPosition = linearLayoutManager?.findViewByPosition(i) //返回指定位置的 View
        val rect = Rect()
        // A null view throws here; reportRead's catch absorbs it.
        val localVisibleRect = findViewByPosition!!.getLocalVisibleRect(rect)
        if (!localVisibleRect) {
            return 0 //当前条目完全不可见
        }
        val measuredHeight = findViewByPosition.measuredHeight//条目高度
        return if (viewIsPartiallyHiddenTop(rect)) {
            val top = measuredHeight - rect.top
            top * 100 / measuredHeight
        } else if (viewIsPartiallyHiddenBottom(rect, measuredHeight)) {
            (rect.bottom * 100) / measuredHeight
        } else {
            100
        }
    }

    /**
     * Marks the visible rows as seen, then reports every pending id at once. If the last visible
     * row (position 6, say) is at least 80% shown, rows up to 5 are marked, otherwise only up to
     * 4. Position 0, or no layout manager, skips marking but still reports anything already
     * pending.
     */
    fun reportRead() {
        try {
            //遍历可见区域的item，记录曝光数
            //获取当前可见的最后一个view
            val findLastVisibleItemPosition = linearLayoutManager?.findLastVisibleItemPosition()
            if (findLastVisibleItemPosition!=null&&findLastVisibleItemPosition > 0) {
                val childViewPercents = getChildViewPercents(findLastVisibleItemPosition)//判断最后一个条目是否有半露出
                LogUtils.e("addOnScrollListener111", "--- $childViewPercents%  id" + findLastVisibleItemPosition)
                //如果大于80%  需要这条动态 才显示
                setReportReadIdLists(if (childViewPercents >= 80) {

                    findLastVisibleItemPosition - 1

                } else {//显示上一条动态

                    findLastVisibleItemPosition - 2

                })
            }
            reportReadIdLists.clear()
            //判断map中值为0 的ID
            for (item in map.entries) {
                if (item.value == 0) {
                    reportReadIdLists.add(item.key)
                }
            }
            // More than five pending ids are dropped from map instead of being sent, so nothing is
            // reported this round and those rows can be marked again on a later pass.
            if (reportReadIdLists.size > 5) {
                LogUtils.e("addOnScrollListener111", "55true")
                //移除值为0的Item
                for (item in map.entries) {
                    if (map[item.key] == 0) {
                        map.remove(item.key)
                    }
                }
                reportReadIdLists.clear()
            }

            if (reportReadIdLists.isNotEmpty()) {
                reportReadIds = StringUtils2.join(",", reportReadIdLists)
                LogUtils.e("addOnScrollListener111", reportReadIds)
                viewModel.dynamicInfoReportRead(reportReadIds)
                // Flipping the sent ids to 1 keeps later calls from reporting them again;
                // setReportReadIdLists only adds ids that are absent.
                for (item in map.entries) {
                    if (item.value == 0) {
                        map[item.key] = 1
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the adapter items from findFirstVisibleItemPosition to lastId to map as pending, keyed
     * by their id as a string. A lastId below the start gives an empty range, and an index past
     * the data ends the whole loop through the catch.
     */
    private fun setReportReadIdLists(lastId: Int) {
        try {
            //遍历map中的值  如果map中没有这个值 就加进去
            for (i in findFirstVisibleItemPosition..lastId) {
                dynamicListAdapter?.let {
                    if (map["" + it.data[i].id] == null) {
                        map["" + it.data[i].id] = 0
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * 弹出缘分匹配的Dlg
     */
    private fun showLoveMatchDialog(loveMatchData: LoveMatchData) {
        if (activity != null && activity?.supportFragmentManager != null) {
            LoveMatchBottomDlg.showDlg(activity?.supportFragmentManager!!, loveMatchData, false)
        }
    }

    /**
     * Finds the first adapter item whose id equals the view's String tag and runs block on it; the
     * return inside forEach leaves updateItem after the first match. A null view or a non-String
     * tag does nothing.
     */
    fun updateItem(v: View?, block: (DynamicData) -> Unit) {
        val itemId = v?.tag as? String ?: return
        v ?: return
        dynamicListAdapter?.data?.forEach {
            if (it.id == itemId) {

                block.invoke(it)
                return
            }
        }
    }

    /**
     * 判断View是不是底部不完整
     */
    private fun viewIsPartiallyHiddenBottom(rect: Rect, measuredHeight: Int): Boolean {
        // True when the visible rect ends strictly between 0 and the row's height, i.e. the bottom
        // is cut off.
        return rect.bottom > 0 && rect.bottom < measuredHeight
    }

    /**
     * 判断View是不是顶部不完整
     */
    private fun viewIsPartiallyHiddenTop(rect: Rect): Boolean {
        return rect.top > 0
    }

    /**
     * Jumps to the top, then posts two runnables on the list's handler, the first after 300 ms and
     * the second after 1000 ms, so they run in that order.
     */
    fun dropDownRefresh(){
        dynamicList.scrollToPosition(0)
        dynamicList.postDelayed(HotDynamicLoadingRunnable(this), 300)
        dynamicList.postDelayed(HotDynamicRefreshRunnable(this), 1000)
    }

    override fun initData() {
        viewModel.loadDatas()
    }

    override fun initView() {

        // The adapter is built with the current user's id; the load-more view and listener are
        // bound to dynamicList before it becomes the list's adapter.
        dynamicListAdapter = DynamicListAdapter(UserHelper.getUserId())
        linearLayoutManager = LinearLayoutManager(context)
        dynamicList.layoutManager = linearLayoutManager
        dynamicListAdapter?.setLoadMoreView(LoadMoreView())
        dynamicListAdapter?.setOnLoadMoreListener(HotDynamicLoadMoreListener(this), dynamicList)
        dynamicList.adapter = dynamicListAdapter
        dynamicListAdapter?.setOnItemClickListener(HotDynamicItemClickListener(this))
        dynamicListAdapter?.setOnItemChildClickListener(HotDynamicChildClickListener(this))
        val ctx = context
        // A post whose author was already accosted opens the chat directly; otherwise the tapped
        // item and holder are kept in chatUpHolder and chatUpItem before viewModel.chatUp is
        // requested.
        dynamicListAdapter?.onChatUpClick = { item, holder ->
            AnalyticsEvents.setChatSource("动态")
            if (item.accosted) {
                activity?.let {
                    UserHelper.enterChatFromLive(it, item.userId.toString(),item.nickname)
                }
            } else {
                dynamicListAdapter?.isShowSvga = true
                chatUpHolder = holder
                chatUpItem = item
                viewModel.chatUp(item.userId)
            }
        }
        // The refresh colour is only set while the fragment has a context.
        if (ctx != null) {
            srfRefresh?.setColorSchemeColors(ContextCompat.getColor(ctx, io.rong.imkit.R.color.color_EC265F))
        }
        srfRefresh.setOnRefreshListener(this)
        dynamicList.addOnScrollListener(HotDynamicScrollListener(this))
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            IssueKey.ISSUE_GO_TREND_DETAIL -> {
                (value as? DynamicData)?.let {
                    activity?.let {ctx ->
                        if (isUserVisible) {
                            TrendDetailActivity.enterDynamicDetail(ctx, "推荐动态列表",it.id)
                        }
                    }
                }
            }
            IssueKey.ISSUE_SEND_REFRESH_TREND_DATA -> {
                if (value is TrendData) {
                    dynamicListAdapter?.data?.forEachIndexed { index, dynamicData ->
                        if (dynamicData.id == value.id) {
                            dynamicData.commentCnt = value.commentCnt
                            dynamicData.praised = value.praised
                            dynamicData.praiseCnt = value.praiseCnt
                            // The header count is added because adapter positions include header
                            // rows; the return ends onDataChanged after the first matching post.
                            dynamicListAdapter?.notifyItemChanged(index + (dynamicListAdapter?.headerLayoutCount ?: 0))
                            return
                        }
                    }
                }
                // A String value is a post id to remove; only the first match is removed.
                if(value is String){//删除指定动态
                    dynamicListAdapter?.data?.forEachIndexed { index, dynamicData ->
                        if(dynamicData.id == value){
                            dynamicListAdapter?.remove(index)
                            return
                        }
                    }
                }
            }
            IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE -> {
                val item = value as? ChatStatusData
                item?.run {
                    // Every row by the same user gets the new accosted flag, so several rows can
                    // change in one event.
                    dynamicListAdapter?.data?.forEachIndexed { index, data ->
                        if (userId == data.userId) {
                            data.accosted = item.accorted
                            dynamicListAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from ObserverCenter; the LiveData observers added with this fragment as
        // owner are tied to its lifecycle instead.
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Clearing map restarts read tracking for the reloaded list; the spinner is hidden at once
     * rather than after the load.
     */
    override fun onRefresh() {
        map.clear()
        srfRefresh?.isRefreshing = false
        initData()
    }

    override fun onParentVisible(visible: Boolean) {
    }

    override fun providerVMClass(): Class<DynamicModule> =
        DynamicModule::class.java

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads and records the analytics event each time the fragment becomes visible, but only
        // once its activity has been created.
        if (isVisibleToUser && isActivityCreated) {  // 可见的
            viewModel.loadDatas()
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.E_RecommendMoments)
        }
    }

    override fun startObserve() {
        super.startObserve()
        // The four issue keys registered here are handled in onDataChanged; any other key falls
        // into its empty else branch.
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_NEW_ACCOUNT_GIFT_DIALOG_DISMISS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SEND_REFRESH_TREND_DATA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GO_TREND_DETAIL, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE, this)
        viewModel.dynamicListLiveData.observe(this, HotDynamicResultObserver(this))
        viewModel.moreDynamicListLiveData.observe(this, HotDynamicLoadMoreObserver(this))
        viewModel.likeFlag.observe(this, HotDynamicLikeObserver(this))
        viewModel.chatUpResult.observe(this, ChatUpObserver(this))
    }

    override fun getLayoutId(): Int {
        return LayoutR.layout.fragment_dynamic
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
