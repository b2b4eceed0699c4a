/*
 * Shows exchange options and finance info for the wallet. initData caches the exchange rate and
 * attaches observers for exchange config, finance info and exchange results to the view model's
 * LiveData. It then requests the config and subscribes to ObserverCenter for keyboard-hide and CP
 * request notices. Finance is fetched in onResume instead, so it refreshes each time the page
 * returns to the foreground. The adapter's exchange clicks and the real-name text view are handled
 * by separate listener classes that hold this fragment.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.entity.Message
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.ui.adapter.NewExchangeLoveAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.MyWalletViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.KeyboardUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

/**
 * 钱包-兑换真爱
 */
class NewWalletTrueLoveFragment : BaseViewModelFragment<MyWalletViewModule>(), DataObserver {
    /**
     * Created in initView, so it is null before the view exists.
     */
    internal var mExchageAdataer: NewExchangeLoveAdapter? = null
    /**
     * Set from CacheManager in initData and stays 0 until then.
     */
    var exchangeRate = 0f
    override fun initData() {
        exchangeRate = CacheManager.getExchageRate()
        // Observing with the fragment as lifecycle owner stops deliveries once the fragment is
        // destroyed.
        viewModel.exchangeLiveData.observe(this,RechargeConfigObserver(this))
        viewModel.getFinance.observe(this,FinanceInfoObserver(this))
        viewModel.exchangeSuccess.observe(this,TrueLoveExchangeObserver(this))
        // Only the config is requested here; finance waits for onResume.
        viewModel.getExchangeConfig()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_HIDE_INPUT_IN_EXCHANGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun initView() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getH_ExchangePage())
        mExchageAdataer = NewExchangeLoveAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mExchageAdataer
        mExchageAdataer?.setOnExchargeListener(WalletExchangeClickListener(this))
        requireView().findViewById<TextView>(R.id.zhenaiRemainTv3).setOnClickListener(NewWalletRealNameClickListener(this))

        val userInfo: UserInfoResult? = UserHelper.getUserInfo()
        // When user info is missing the layout stays visible. Only a known non-escort user has it
        // hidden, and INVISIBLE keeps its space in the layout.
        if(userInfo != null && !userInfo.isEscort){
            requireView().findViewById<LinearLayout>(R.id.true_love_money_layout).visibility =View.INVISIBLE
        }



    }


    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key === IssueKey.ISSUE_HIDE_INPUT_IN_EXCHANGE) {
            // Closes the soft keyboard when an exchange input asks for it through ObserverCenter.
            KeyboardUtils.hideSoftInput(activity)
        } else if (key === IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest, activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the two addObserver calls in initData.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<MyWalletViewModule> = MyWalletViewModule::class.java

    override fun getLayoutId() = R.layout.new_exchange_love_layout

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, so the finance data refreshes after
        // returning from screens such as the one goWithDrawH5 opens.
        viewModel.getFinance()
    }

    fun goWithDrawH5() {
        // The web host's cash page is opened in BannerActivity, with the URL and title passed as
        // extras.
        val intent = Intent(context, BannerActivity::class.java)
        intent.putExtra("click_url", UrlConfig.getWebHostAct() + "/page_cash")
        intent.putExtra("title", "提现")
        startActivity(intent)
    }
}
