/*
 * Shows a user's VIP cards in two horizontal lists, one for current cards and one for expired
 * cards. getIntent writes the userId, nickName and shadowId extras, and initView reads them back
 * with the same keys. initView stores the id on the view model and builds an adapter for each
 * list. initData starts the load and attaches observers to two of the view model's LiveData
 * fields, each observer holding this activity.
 */
package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.adapter.VipCardAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.VipCardViewModel
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.vip_card_activity.*

class VipCardActivity : KotlinBaseViewModelActivity<VipCardViewModel>() {
    // Adapter for current cards, created with true as its first argument and given
    // VipCardBackListener as its callback. It is null until initView runs.
    var vipCardAdapter: VipCardAdapter? = null
    // Adapter for expired cards, created with false and flagged as expired. It gets no callback.
    var expiredCardAdapter: VipCardAdapter? = null

    override fun initData() {
        viewModel.loadData()
        viewModel.mUserPageMutableLiveData.observe(this, VipCardObserver<Any>(this))
        viewModel.backVipCardSuccess.observe(this, VipCardVisibilityObserver<Any>(this))
    }

    override fun initView() {
        AbstractGrowingIO.getInstance().track("G_VIPCardPage")
        // A missing intent or a missing userId extra gives 0.
        viewModel.userId = intent?.getIntExtra("userId", 0) ?: 0
        val nickName = intent?.getStringExtra("nickName") ?: ""
        val shadowId = intent?.getBooleanExtra("shadowId", false) ?: false

        backLayout?.setOnClickListener(VipCardCloseListener(this))

        vipCardDesc?.setOnClickListener(VipDetailClickListener(this))

        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        vipCardList.layoutManager = linearLayoutManager
        vipCardAdapter = VipCardAdapter(true, nickName, viewModel.userId, shadowId)
        vipCardAdapter?.vipCardInterface = VipCardBackListener(this)
        vipCardList?.adapter = vipCardAdapter

        // A new manager is needed here because a LayoutManager can be attached to only one
        // RecyclerView.
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        expiredList.layoutManager = linearLayoutManager
        expiredCardAdapter = VipCardAdapter(false, nickName, viewModel.userId, shadowId)
        expiredCardAdapter?.expired = true
        expiredList?.adapter = expiredCardAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_card_activity
    }

    override fun providerVMClass(): Class<VipCardViewModel> {
        return VipCardViewModel::class.java
    }

    companion object {
        /**
         * The keys written here must match the ones read in initView, or the activity falls back
         * to 0, an empty nickname and false.
         */
        fun getIntent(context: Context, userId: Int, nickName: String, shadowId: Boolean): Intent {
            var intent = Intent(context, VipCardActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nickName", nickName)
            intent.putExtra("shadowId", shadowId)
            return intent
        }
    }
}
