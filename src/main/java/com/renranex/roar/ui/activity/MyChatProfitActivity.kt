/*
 * Shows a list of chat red-packet profit records, with a back button and an empty-state view.
 * initView creates ChatProfitListAdapter and attaches it with a vertical layout manager. initData
 * asks MyChatProfitVM to load and observes chatRedPacketProfitLiveData, replacing the whole list
 * with each result's items.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renranex.roar.ui.adapter.ChatProfitListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MyChatProfitVM
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.activity_my_chat_profit.*

import unnamed.ActivityFlag

@ActivityFlag(isRoom = false)
class MyChatProfitActivity : KotlinBaseViewModelActivity<MyChatProfitVM>(){
    private var mAdapter: ChatProfitListAdapter? = null
    override fun providerVMClass(): Class<MyChatProfitVM> = MyChatProfitVM::class.java

    override fun getLayoutId(): Int = R.layout.activity_my_chat_profit

    override fun initData() {
        // Loading before observing is fine: LiveData hands its latest value to an observer once
        // the activity is active, so an early result is not missed.
        viewModel.loadData()
        viewModel.chatRedPacketProfitLiveData.observe(this, Observer { result ->
            // mAdapter?. calls do nothing until initView has created the adapter. A result without
            // items clears the list, so the user sees the empty view.
            mAdapter?.setNewData(result?.items ?: arrayListOf())
        })
    }

    override fun initView() {
        mBackBtn.setOnClickListener {
            finish()
        }
        mAdapter = ChatProfitListAdapter()
        val isVerticalManager = LinearLayoutManager(this)
        isVerticalManager.orientation = RecyclerView.VERTICAL
        profitDetailList.layoutManager = isVerticalManager
        profitDetailList.adapter = mAdapter
        mAdapter?.run {
            // Inflated against the list's parent only to get layout params; the adapter shows it
            // whenever it has no rows.
            val emptyView = layoutInflater.inflate(R.layout.empty_chat_profit_view, profitDetailList.parent as ViewGroup, false)
            setEmptyView(emptyView)
        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
