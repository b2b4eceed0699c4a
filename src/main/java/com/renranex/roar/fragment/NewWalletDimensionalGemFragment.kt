/*
 * Shows dimensional gem finance data with exchange and task-center entry points, backed by
 * MyWalletViewModule. initData observes getFinance through GemBalanceObserver, and onResume
 * requests finance again each time the fragment resumes so the data is fetched anew.
 */
package com.renranex.roar.fragment

import android.view.View
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.MyWalletViewModule
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.fragment_dimensional.*

class NewWalletDimensionalGemFragment : BaseViewModelFragment<MyWalletViewModule>() {

    override fun providerVMClass(): Class<MyWalletViewModule>? = MyWalletViewModule::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getFinance()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dimensional
    }

    override fun initData() {
        viewModel.getFinance.observe(this, GemBalanceObserver(this))
    }

    override fun initView() {
        UserHelper.getUserInfo()?.let {
            val level = it.level
            // With no stored user info or no level, the hint keeps its layout visibility;
            // otherwise level 5 shows it and level 6 hides it.
            if (level != null) {
                // The hint is hidden from level 6 on.
                if (level.level >= 6) {
                    dimensioanl_game_text.visibility =View.GONE
                }else {
                    dimensioanl_game_text.visibility =View.VISIBLE
                }
            }
        }
        dimensional_exchange.setOnClickListener(ExchangeClickListener(this))
        dimensioanl_task.setOnClickListener(TaskCenterClickListener(this))
    }
}
