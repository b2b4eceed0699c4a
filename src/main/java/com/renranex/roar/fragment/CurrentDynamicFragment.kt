/*
 * Shows a refreshable, paged list of dynamic posts, keeps it in step with app-wide events, and
 * reports which posts the user has scrolled past as read. initView wires the adapter, listeners
 * and pull-to-refresh, and startObserve subscribes to the view model's LiveData and to
 * ObserverCenter keys; onDataChanged then patches, removes or opens single items. Read reporting
 * runs through reportRead, setReportReadIdLists and getChildViewPercents, which share the map of
 * post ids and the first visible position. onRefresh clears that map, so ids already reported can
 * be reported again after a reload.
 */
package com.renranex.roar.fragment

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseViewHolder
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
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.fragment_dynamic.*
import unnamed.ParamFunction
import java.util.concurrent.ConcurrentHashMap

class CurrentDynamicFragment : BaseViewModelFragment<DynamicModule>(), DataObserver, ParentVisibleListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated on first use with no parent view.
     */
    internal val emptyView by lazy { View.inflate(context, R.layout.empty_hot_room_view, null) }
    /**
     * Read state per post id: absent means not yet seen, 0 means seen and waiting to be reported,
     * 1 means already sent to the view model.
     */
    private val map by lazy { ConcurrentHashMap<String, Int>() }

    internal var listAdapter: DynamicListAdapter? = null

    internal var layoutManager: LinearLayoutManager? = null

    internal var likeViewMap: MutableMap<String, View> = mutableMapOf()


    override fun onParentVisible(visible: Boolean) {
    }

    internal var commentIndex = -1

    private var firstVisiblePosition = 0
    /**
     * Read and written from outside this class; setReportReadIdLists starts its range of marked
     * positions here.
     */
    var findFirstVisibleItemPosition: Int
        get() = firstVisiblePosition
        set(findFirstVisibleItemPosition) {
            this.firstVisiblePosition = findFirstVisibleItemPosition
        }

    fun dropDownRefresh() {
        // Jumps to the top first, runs the refresh 300 ms later, then posts
        // CurrentDynamicRefreshTask at 1000 ms, so the task runs after the reload has been
        // started.
        dynamicList.scrollToPosition(0)
        dynamicList.postDelayed({
            onRefresh()
        }, 300)

        dynamicList.postDelayed(CurrentDynamicRefreshTask(this), 1000)
    }

    /**
     * Returns how much of the row at this layout position is on screen, as a percentage from 0 to
     * 100.
     */
    private fun getChildViewPercents(position: Int): Int {
        val view = layoutManager?.findViewByPosition(position)

        val rect = Rect()
        // getLocalVisibleRect fills rect in the view's own coordinates; a row that is not laid out
        // gives a null view and throws here, which reportRead's catch absorbs.
        val isVisible = view?.getLocalVisibleRect(rect)!!

        val result: Int
        if (isVisible) {
            val viewHeight = view?.measuredHeight!!
            result = when {
                // Top clipped: with height 200 and rect.top 50, (200 - 50) * 100 / 200 gives 75.
                viewIsPartiallyHiddenTop(rect) -> {
                    (viewHeight - rect.top) * 100 / viewHeight
                }
                viewIsPartiallyHiddenBottom(rect, viewHeight) -> {
                    // Bottom clipped: with height 200 and rect.bottom 120, the result is 60.
                    rect.bottom * 100 / viewHeight
                }
                else -> {
                    100
                }
            }
        } else {
            result = 0
        }
        return result
    }

    internal var headerView: View? = null

    private fun viewIsPartiallyHiddenBottom(rect: Rect, viewHeight: Int): Boolean {
        // True when the visible part ends above the view's bottom edge but still has some height.
        return rect.bottom > 0 && rect.bottom < viewHeight
    }

    private fun viewIsPartiallyHiddenTop(rect: Rect): Boolean {
        // A positive top means the upper part of the view is scrolled off.
        return rect.top > 0
    }
    /**
     * Scratch list rebuilt on each reportRead pass; it holds the ids with state 0.
     */
    private val reportReadIdLists: MutableList<String> = ArrayList()
    /**
     * 上报id已读
     */
    internal fun reportRead() {
        try {
            // The last row counts as read only if at least 80% is showing. For example, if it is
            // at position 7 and 85% visible, positions up to 6 are marked; at 60%, only up to 5.
            val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
            lastVisibleItem?.let {
                if (it > 0) {
                    val childViewPercents = getChildViewPercents(it)
                    LogUtils.e("addOnScrollListener111", "--- ${childViewPercents}%  id$it")
                    setReportReadIdLists(if (childViewPercents >= 80) it - 1 else it - 2)
                }
            }
            reportReadIdLists.clear()
            for (key in map.entries) {
                if (key.value == 0) {
                    reportReadIdLists.add(key.key)
                }

            }
            // When more than five ids are pending, they are removed from the map and nothing is
            // reported this pass, so they can be marked again later.
            if (reportReadIdLists.size > 5) {
                LogUtils.e("addOnScrollListener111", "55true")
                for (key in map.entries) {
                    if (map[key.key] == 0) {
                        map.remove(key.key)
                    }

                }
                reportReadIdLists.clear()
            }
            if (reportReadIdLists.isNotEmpty()) {
                // Ids are sent as one comma-joined string, then flipped to 1 so the next pass does
                // not send them again.
                reportReadIds = StringUtils2.join(",", reportReadIdLists)
                LogUtils.e("addOnScrollListener111", reportReadIds)
                viewModel.dynamicInfoReportRead(reportReadIds)
                for (key in map.entries) {
                    if (key.value == 0) {
                        map[key.key] = 1
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setReportReadIdLists(lastVisibleItem: Int) {
        try {
            // Indexes the adapter's data directly with layout positions, and only marks ids that
            // have no state yet. An out-of-range index ends the loop through the catch below.
            for (i in firstVisiblePosition..lastVisibleItem) {
                listAdapter?.let {
                    if (map.getOrElse("${it.data[i].id}", { null }) == null) {
                        map["${it.data[i].id}"] = 0
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Last comma-joined id string passed to dynamicInfoReportRead.
     */
    private var reportReadIds = ""
    private fun showLoveMatchDialog(data: LoveMatchData) {
        // Does nothing when the fragment has no activity.
        val ft = activity?.supportFragmentManager ?: return
        LoveMatchBottomDlg.showDlg(ft, data, false)
    }

    //获取列表数据
    override fun initData() {
        // The flag is set before loadDatas so the view model knows which list is loading.
        viewModel.isCurrentDynamic = true
        viewModel.loadDatas()
    }

    /**
     * Runs ob on the first adapter item whose id equals the view's String tag; views without a
     * String tag are ignored.
     */
    internal fun updateItem(view: View?, ob: ParamFunction<DynamicData, Unit>) {
        val tag = view?.tag
        if (tag is String) {
            if (view != null) {
                listAdapter?.data?.let {
                    for (i in it) {
                        if (i.id == tag) {
                            ob(i)
                            break
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // The current user id is given to the adapter when it is created.
        listAdapter = DynamicListAdapter(UserHelper.getUserId())
        layoutManager = LinearLayoutManager(context)
        dynamicList.layoutManager = layoutManager
        listAdapter?.setLoadMoreView(LoadMoreView())
        // Paging is driven by CurrentDynamicLoadMoreListener; its results arrive through
        // moreDynamicListLiveData.
        listAdapter?.setOnLoadMoreListener(CurrentDynamicLoadMoreListener(this), dynamicList)
        dynamicList.adapter = listAdapter

        listAdapter?.onItemClickListener = CurrentDynamicItemClickListener(this)
        listAdapter?.onItemChildClickListener = DynamicItemChildClickListener(this)
        listAdapter?.onChatUpClick = { data, holder ->
            AnalyticsEvents.setChatSource("动态")
            if (data.accosted) {
                activity?.let {
                    UserHelper.enterChatFromLive(it, data.userId.toString(), data.nickname)
                }
            } else {
                listAdapter?.isShowSvga = true
                chatUpHolder = holder
                chatUpItem = data
                viewModel.chatUp(data.userId)
            }
        }
        context?.let {
            srfRefresh?.setColorSchemeColors(
                ContextCompat.getColor(
                    it,
                    io.rong.imkit.R.color.color_EC265F
                )
            )
        }
        srfRefresh.setOnRefreshListener(this)
        // Scroll events go to DynamicScrollListener, which receives this fragment.
        dynamicList.addOnScrollListener(DynamicScrollListener(this))
    }

    override fun startObserve() {
        super.startObserve()
        // These keys are dispatched to onDataChanged and stay registered until onDestroy removes
        // this observer.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_NEW_ACCOUNT_GIFT_DIALOG_DISMISS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SEND_REFRESH_TREND_DATA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GO_TREND_DETAIL, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE, this)
        // LiveData observers are bound to this fragment's lifecycle, so they stop on their own
        // when it is destroyed.
        viewModel.dynamicListLiveData.observe(this, DynamicFirstPageObserver(this))
        viewModel.moreDynamicListLiveData.observe(this, DynamicNextPageObserver(this))
        viewModel.likeFlag.observe(this, TrendLikeObserver(this))
        viewModel.chatUpResult.observe(this, ChatUpResultObserver(this))
    }

    internal var chatUpHolder: BaseViewHolder? = null
    internal var chatUpItem: DynamicData? = null


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads each time the tab becomes visible, but only after the activity exists, so a hint
        // that arrives early does not trigger a load.
        if (isVisibleToUser && isActivityCreated) {
            viewModel.loadDatas()
        }
    }

    override fun onDataChanged(key: IssueKey?, o1: Any?) {
        if (key != null) {
            when (key) {
                IssueKey.ISSUE_GO_TREND_DETAIL -> {
                    val data = o1 as? DynamicData ?: return
                    val activity = activity ?: return
                    // Only a visible instance of this fragment opens the detail screen.
                    if (isUserVisible) {
                        TrendDetailActivity.enterDynamicDetail(activity, "推荐动态列表", data.id)
                    }
                }
                IssueKey.ISSUE_SEND_REFRESH_TREND_DATA -> {
                    // The payload is either a TrendData, which updates one item's counts, or a
                    // String id, which removes that item.
                    val data = o1 as? TrendData
                    if (data != null) {
                        val list = listAdapter?.data
                        if (list != null) {
                            for (i in list.withIndex()) {
                                val item = i.value
                                if (item.id == data.id) {
                                    item.commentCnt = data.commentCnt
                                    item.praised = data.praised
                                    item.praiseCnt = data.praiseCnt
                                    // The header count is added because adapter positions include
                                    // header rows.
                                    listAdapter?.notifyItemChanged(i.index + (listAdapter?.headerLayoutCount ?: 0))
                                    return
                                }
                            }
                        }
                    }
                    // A TrendData payload that matches no item also reaches this point; the String
                    // cast then yields null and nothing happens.
                    val id = o1 as? String
                    if (id != null) {
                        val list = listAdapter?.data
                        if (list != null) {
                            for (item in list.withIndex()) {
                                if (item.value.id == id) {
                                    listAdapter?.remove(item.index)
                                    return
                                }
                            }
                        }
                    }
                }
                IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE -> {
                    val data = o1 as? ChatStatusData
                    if (data != null) {
                        // Updates every item from that user, not only the first match.
                        listAdapter?.data?.let { items ->
                            items.withIndex().forEach { item ->
                                if (data.userId == item.value.userId) {
                                    item.value.accosted = data.accorted
                                    listAdapter?.notifyItemChanged(item.index)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Clears the read state so the reloaded list is tracked from scratch. The spinner is
        // hidden at once rather than when the data arrives.
        map.clear()
        srfRefresh?.isRefreshing = false
        initData()
    }

    override fun providerVMClass(): Class<DynamicModule> {
        return DynamicModule::class.java
    }
}
