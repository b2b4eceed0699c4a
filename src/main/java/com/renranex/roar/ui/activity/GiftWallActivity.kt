/*
 * Screen that shows a user's gift wall as a four-column paged grid. initData sets the view model's
 * target user and filter, then starts the first load. initView connects the list, adapter and back
 * button, and observes two LiveData streams: one for the first page and one for later pages. The
 * load-more listener, item click listener and observers all get a reference to this activity, so
 * they can reach its adapter.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R.id
import com.renranex.roar.ui.adapter.GiftListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.GiftWallViewModel
import com.renranex.roar.widget.CustomLoadMoreView
import com.draridex.hwpeiyuyin.R

class GiftWallActivity: KotlinBaseViewModelActivity<GiftWallViewModel>() {
    internal lateinit var mGiftListAdapter: GiftListAdapter

    override fun getLayoutId(): Int {
        return R.layout.gift_wall_layout
    }

    override fun providerVMClass(): Class<GiftWallViewModel>? {
        return GiftWallViewModel::class.java
    }

    override fun initData() {
        // A missing intent or extra gives user id 0.
        viewModel.userId = intent?.getIntExtra("userId",0)?:0
        // The filter must be set before loadDatas, because the first request reads it.
        viewModel.light = "UNLIGHTED"
        viewModel.loadDatas()
    }

    override fun initView() {
        val layoutManager = GridLayoutManager(this,4)
        findViewById<RecyclerView>(id.giftList)?.apply {
            this.layoutManager = layoutManager
        }
        findViewById<ImageView>(id.mBackBtn)?.apply {
            setOnClickListener(GiftWallBackClickListener(this@GiftWallActivity))
        }
        mGiftListAdapter = GiftListAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            // Scrolling near the end of giftList makes the listener fetch the next page; its
            // results come back through moreGiftListLiveData.
            setOnLoadMoreListener(GiftWallLoadMoreListener(this@GiftWallActivity), findViewById(id.giftList))
            onItemClickListener = GiftWallItemClickListener(this@GiftWallActivity)
        }
        findViewById<RecyclerView>(id.giftList)?.apply {
            this.adapter = mGiftListAdapter
        }
        // The first page arrives here and fills mGiftListAdapter, so the adapter must be created
        // before these observers are registered.
        viewModel.giftListLiveData.observe(this, GiftListObserver<Any>(this))
        viewModel.moreGiftListLiveData.observe(this, GiftWallLoadMoreObserver(this))
    }
}
