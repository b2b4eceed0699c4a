/*
 * Shows a paged list in a RecyclerView that is fed by FamilyRecordViewModule. initView copies type
 * and familyId from the arguments into the view model and sets up the adapter, the load-more view
 * and the pull-to-refresh listener, each listener holding this fragment. initData registers the
 * refresh and load-more observers before loadData, so the first result already has an observer to
 * reach.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renranex.roar.ui.adapter.FamilyRecordAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FamilyRecordViewModule
import com.renranex.roar.widget.CustomLoadMoreViewWhite
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.fragment_week_rank.*

class FamilyRecordFragment : BaseViewModelFragment<FamilyRecordViewModule>() {
    var adapter: FamilyRecordAdapter? = null

    override fun providerVMClass(): Class<FamilyRecordViewModule>? = FamilyRecordViewModule::class.java

    override fun getLayoutId(): Int = R.layout.fragment_week_rank

    override fun initData() {
        viewModel.listLiveData.observe(this, FamilyRecordRefreshObserver(this))
        viewModel.moreListLiveData.observe(this, FamilyRecordLoadMoreObserver(this))
        viewModel.loadData()
    }

    override fun initView() {
        // When there are no arguments, both type and familyId default to 0.
        viewModel.type = arguments?.getInt("type") ?: 0
        viewModel.familyId = arguments?.getInt("familyId") ?: 0

        rvList?.layoutManager = LinearLayoutManager(context)
        adapter= FamilyRecordAdapter()
        // The adapter gets the same type as the view model, so each row is shown for the kind of
        // list that was requested.
        adapter?.setType(viewModel.type)
        adapter?.setOnLoadMoreListener(FamilyRecordLoadMoreListener(this), rvList)
        adapter?.onItemClickListener = FamilyRecordItemClickListener(this)
        // The first access here creates the lazy CustomLoadMoreViewWhite.
        adapter?.setLoadMoreView(loadMoreView)
        rvList?.adapter = adapter

        context?.run {
            srfRefresh?.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.darker_gray));
        }
        srfRefresh.setOnRefreshListener(FamilyRecordRefreshListener(this))
    }

    // Inflated on first access only, with the description text set to its no-data message; the
    // view is looked up with an id from the com.renranex.roar R class.
    val emptyView by lazy {
        val view = View.inflate(context, R.layout.family_invite_list_empty, null)
        view.findViewById<TextView>(com.renranex.roar.R.id.tvDesc)?.text = "暂无数据"
        view
    }

    private val loadMoreView by lazy {
        CustomLoadMoreViewWhite()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{
    }
}
