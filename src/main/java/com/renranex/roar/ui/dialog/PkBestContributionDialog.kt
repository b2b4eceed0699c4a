/*
 * Bottom dialog listing the contribution ranking for one side of a PK. Construction sets window
 * attributes and listeners, then initView wires the side tabs, pull-to-refresh, the list adapter
 * with its empty and load-more views, and finally starts the first request. Every request goes
 * through loadData, which asks LiveRoomRepository for the current room, pkId, currentSide, page
 * and a limit of 40. The request is queued asynchronously with a PkRankCallback. currentSide and
 * nextPageIndex are shared state that the tab, refresh and load-more listeners work through.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.RankUserInfo
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.adapter.PkRankListAdapter
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.pk_best_contribution_dialog.*
import unnamed.BaseDialog

/**
 * currentSide is only compared with "red", so any other value selects the blue tab. When cross is
 * true, the side tabs are hidden.
 */
class PkBestContributionDialog(
    val mContext: Context,
    var pkId: String,
    var currentSide: String = "red",
    val cross: Boolean
) :
    BaseDialog(mContext, R.layout.pk_best_contribution_dialog, -1, -2, Gravity.BOTTOM) {

    /**
     * Assigned in initView, which init calls, so it is set before any listener can use it.
     */
    lateinit var pkRankListAdapter: PkRankListAdapter
    /**
     * Inflated on first read with the list's parent for layout params, but not attached. The first
     * read is setEmptyView in initView.
     */
    internal val emptyView by lazy {
         layoutInflater.inflate(
            R.layout.empty_pk_user_view,
            rvRankList.parent as ViewGroup,
            false)
    }
    /**
     * Page that loadMoreDatas requests. It starts at 1, so a load-more before the value changes
     * asks for page 1 again.
     */
    var nextPageIndex = 1

    /**
     * The listeners are set before initView because initView already sends the first request,
     * which happens during construction, before show.
     */
    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(mContext)
        setOnShowListener(PkBestContributionStateShowListener(this))
        setOnDismissListener(PkBestContributionEmptyDismissListener.instance)
        initView()
    }

    private fun initView() {
        // Cross mode hides the tabs, so the side cannot be switched there, but requests still send
        // currentSide.
        if (cross) {
            tabLayout?.visibility = View.GONE
        } else {
            tabLayout?.visibility = View.VISIBLE
        }

        tbSideRed?.setOnClickListener(RedTabClickListener(this))

        tbSideBlue?.setOnClickListener(BlueTabClickListener(this))

        refreshLayout?.apply {
            setOnRefreshListener(LoadMoreRefreshListener(this@PkBestContributionDialog))
            setColorSchemeColors(ContextCompat.getColor(this@PkBestContributionDialog.context, io.rong.imkit.R.color.color_EC265F))
        }


        rvRankList.layoutManager= LinearLayoutManager(context)
        pkRankListAdapter= PkRankListAdapter();
        rvRankList.adapter=pkRankListAdapter
        pkRankListAdapter?.setEmptyView(emptyView)
        pkRankListAdapter?.setLoadMoreView(LoadMoreView())
        // BaseQuickAdapter binds load-more to this RecyclerView, so it must come after the adapter
        // is attached.
        pkRankListAdapter?.setOnLoadMoreListener(
            LoadMoreListener(this), rvRankList);
        pkRankListAdapter.setOnItemChildClickListener(ItemChildClickAdapterListener(this))
        // Keeps load-more from firing while the rows do not fill the list.
        pkRankListAdapter.disableLoadMoreIfNotFullPage(rvRankList);


        // Tab 0 is red and tab 1 is blue. For example, currentSide "blue" highlights tab 1.
        if (currentSide == "red") {
            refreshTabUi(0)
        } else {
            refreshTabUi(1)
        }


        loadDatas()
    }
    /**
     * Always restarts at page 1 with 40 rows, whatever nextPageIndex holds.
     */
    fun loadDatas() {
        loadData(1, 40)
    }
    fun loadMoreDatas() {
        loadData(nextPageIndex, 40)
    }

    /**
     * PkRankCallback receives the dialog and the requested page, and it handles the response off
     * this call.
     */
    private fun loadData(page: Int, limit: Int) {
        LiveRoomRepository.getPkRank(
            RoomStateHolder.getCurrRoomID(),
            pkId,
            currentSide,
            page,
            limit,
            UserHelper.getAccessToken()
        ).enqueue(PkRankCallback(this, page))
    }

    fun getState() {}
    /**
     * Rows whose item is not a RankUserInfo are ignored. Otherwise the user's id is published so
     * that a data card is shown.
     */
    fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        (adapter.getItem(position) as? RankUserInfo)?.let {
            ObserverCenter.getInstance()
                .notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, it.id)
        }
    }
    /**
     * Only colors change here; currentSide and the list are left as they are. Tab 0 highlights
     * red, and any other value highlights blue.
     */
    fun refreshTabUi(tab: Int) {
        if (tab == 0) {
            tbSideRed?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.color_white_90p))
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_36383f))
            }
            tbSideBlue?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.color_white_38p))
                setBackgroundColor(ContextCompat.getColor(context, R.color.translucent))
            }
        } else {
            tbSideBlue?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.color_white_90p))
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_36383f))
            }
            tbSideRed?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.color_white_38p))
                setBackgroundColor(ContextCompat.getColor(context, R.color.translucent))
            }
        }
    }
    /**
     * 设置Dialog属性
     */
    private fun setBottomDialogAttributes(context: Context) {
        DialogAttributeHelper.setBottomDialogAttribute(this)
    }
    companion object {
    }
}
