/*
 * Shows a family's games in a two-column grid. initView copies the familyId argument into the view
 * model, then wires pull-to-refresh, the grid and the adapter. initData subscribes
 * GamesListObserver to listLiveData and then calls loadList.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.ui.adapter.FamilyGamesAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FamilyGamesViewModule
import kotlinx.android.synthetic.main.family_games_fragment.*
import kotlinx.android.synthetic.main.family_invite_list_empty.view.*

class FamilyGamesFragment : BaseViewModelFragment<FamilyGamesViewModule>(){

    internal var adapter : FamilyGamesAdapter? = null

    // Inflated once, on first access, with no parent. It is internal so the listener and observer
    // classes built with this fragment can reach it.
    internal val emptyView by lazy {
        val view = View.inflate(context, R.layout.family_invite_list_empty, null)
        view.tvDesc?.text = "暂无数据"
        return@lazy view
    }

    override fun initData() {
        viewModel.listLiveData.observe(this, GamesListObserver(this))
        viewModel.loadList()
    }

    override fun initView() {
        // A missing arguments bundle falls back to 0.
        viewModel.familyId = arguments?.getInt("familyId") ?: 0
        view?.tag = arguments?.getInt("pageIndex")
        srfRefresh?.setOnRefreshListener(GamesRefreshListener(this))
        rvList?.layoutManager = GridLayoutManager(context, 2)

        adapter = FamilyGamesAdapter()
        rvList?.adapter = adapter
        adapter?.setOnItemClickListener(GamesItemClickListener(this))
    }

    override fun providerVMClass() = FamilyGamesViewModule::class.java
    override fun getLayoutId() = R.layout.family_games_fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
