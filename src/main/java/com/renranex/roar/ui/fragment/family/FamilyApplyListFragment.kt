/*
 * Shows a family's join applications in a paged, pull-to-refresh list backed by
 * FamilyApplyListViewModule. initView copies familyId from the arguments into the view model and
 * sets up the adapter with load-more, child-click and refresh listeners. initData subscribes
 * observers to the list, load-more, agree and reject results, then runs the first load.
 * pendingItem holds the row an action was taken on, and refreshItem removes that row once it
 * matches, reloading if the list ends up empty.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renranex.roar.entity.FamilyApplyItemBean
import com.renranex.roar.ui.adapter.FamilyApplyAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FamilyApplyListViewModule
import com.renranex.roar.widget.CustomLoadMoreViewWhite
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.family_invite_list_empty.view.*
import kotlinx.android.synthetic.main.fragment_week_rank.*

class FamilyApplyListFragment : BaseViewModelFragment<FamilyApplyListViewModule>() {

    override fun providerVMClass(): Class<FamilyApplyListViewModule> = FamilyApplyListViewModule::class.java

    override fun getLayoutId(): Int {
        return R.layout.fragment_week_rank
    }

    // Must carry the adapter position and apply_log_id of the row it refers to, or refreshItem
    // will not remove anything.
    internal var pendingItem: FamilyApplyItemBean? = null
    internal var adapter: FamilyApplyAdapter? = null

    // Inflated on first access, so it needs the fragment to have a context by then.
    internal val emptyView: View by lazy {
        val emptyView = View.inflate(context, R.layout.family_invite_list_empty, null)
        emptyView.tvDesc?.text = "暂无数据"
        emptyView
    }

    private val loadMoreView by lazy {
        CustomLoadMoreViewWhite()
    }

    fun refresh() {
        viewModel.loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Visibility can change before the activity is created; the guard keeps loads to the point
        // after that.
        if (isVisibleToUser && isActivityCreated) {
            viewModel.loadData()
        }
    }

    internal fun refreshItem() {
        try {
            // With zero rows, removal is skipped entirely and only the empty-list reload below can
            // run.
            var itemCount = adapter?.itemCount ?: 0

            pendingItem?.let { pItem ->
                if (itemCount > 0) {
                    // Out-of-range positions are skipped; with 3 rows, position 3 fails the check.
                    // pendingItem stays set in this case.
                    if (pItem.position < 0 || itemCount <= pItem.position) {
                        return@let
                    }

                    val item: FamilyApplyItemBean? = adapter
                            ?.getItem(pItem.position) as? FamilyApplyItemBean

                    // Matching on apply_log_id ensures the row at that position is still the same
                    // application; an empty id never matches.
                    if (item == null || pItem.apply_log_id.isEmpty() || pItem.apply_log_id != item.apply_log_id) {
                        return@let
                    }

                    adapter?.remove(pItem.position)
                    this.pendingItem = null
                }
            }

            // Removing the only row brings the count to 0, which triggers a fresh load.
            if ((adapter?.itemCount ?: 0) == 0) {
                viewModel.loadData()
            }
        } catch (e: Exception) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        viewModel.listLiveData.observe(this, ApplyListResultObserver(this))
        viewModel.moreListLiveData.observe(this, ApplyListLoadMoreObserver(this))
        viewModel.agreeSuccess.observe(this, ApplyListRefreshObserver(this))
        viewModel.rejectSuccess.observe(this, ApplyListUpdateObserver(this))

        viewModel.loadData()
    }

    override fun initView() {
        // Missing arguments leave familyId at 0.
        viewModel.familyId = arguments?.getInt("familyId") ?: 0
        view?.tag = arguments?.getInt("pageIndex")

        rvList?.layoutManager = LinearLayoutManager(context)

        adapter = FamilyApplyAdapter()
        adapter?.setOnLoadMoreListener(ApplyListLoadMoreListener(this), rvList)
        adapter?.setOnItemChildClickListener(ApplyItemChildClickListener(this))
        adapter?.setLoadMoreView(loadMoreView)

        rvList?.adapter = adapter

        context?.let {
            srfRefresh?.setColorSchemeColors(ContextCompat.getColor(it, android.R.color.darker_gray))
        }

        srfRefresh.setOnRefreshListener(ApplyListRefreshListener(this))
    }
}
