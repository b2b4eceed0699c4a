/*
 * Shows one family rank list with pull-to-refresh and paged loading. initView copies the type and
 * familyId arguments into the view model and configures the adapter. initData observes the
 * first-page and next-page LiveData, then loads. Loading repeats each time the page becomes
 * visible after the activity is created.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renranex.roar.R.id
import com.renranex.roar.ui.adapter.FamilyRankAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FamilyRankViewModule
import com.renranex.roar.widget.CustomLoadMoreViewWhite
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.fragment_week_rank.*

class FamilyWeekRankFragment : BaseViewModelFragment<FamilyRankViewModule>() {

    override fun getLayoutId() = R.layout.fragment_week_rank

    internal var rankAdapter: FamilyRankAdapter? = null

    // Inflated only once, on first use, with its description set to the no-data text.
    internal val emptyView: View by lazy {
        val view = View.inflate(context, R.layout.family_invite_list_empty, null)
        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
        tvDesc?.text = "暂无数据"
        view
    }

    private val loadMoreView by lazy { CustomLoadMoreViewWhite()}


    override fun providerVMClass(): Class<FamilyRankViewModule>? = FamilyRankViewModule::class.java


    override fun initView() {
        // A missing argument gives 0 for both; type must be set before the adapter is built
        // because setType reads it.
        viewModel.type = arguments?.getInt("type") ?: 0
        viewModel.familyId = arguments?.getInt("familyId") ?: 0
        rvList?.layoutManager = LinearLayoutManager(context)

        rankAdapter = FamilyRankAdapter().apply {
            setType(viewModel.type)
        }

        // Load-more requests go through WeekRankLoadMoreListener bound to rvList; the extra pages
        // come back on moreRankListLiveData.
        rankAdapter?.setOnLoadMoreListener(WeekRankLoadMoreListener(this), rvList)


        rvList?.adapter = rankAdapter
        rankAdapter?.setLoadMoreView( loadMoreView)
        rankAdapter?.onItemChildClickListener = WeekRankItemChildClickListener(this)

        context?.let { srfRefresh?.setColorSchemeColors(ContextCompat.getColor(it, android.R.color.darker_gray)) }
        srfRefresh.setOnRefreshListener (WeekRankRefreshListener(this))
    }


    override fun initData() {

        viewModel.rankListLiveData.observe(this,WeekRankResultObserver(this))

        viewModel.moreRankListLiveData.observe(this,WeekRankLoadMoreObserver(this))

        viewModel.loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if( isVisibleToUser&&isActivityCreated) {
            viewModel.loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
