/*
 * Exchange screen backed by MyWalletViewModule. initView creates the ExchangeLoveAdapter list with
 * a divider and routes its exchange button to ExchangeBtnListener; initData wires the back button,
 * observes the exchange-config, finance and exchange-success LiveData, then requests the config
 * and the finance data. ObserverCenter notifications for hiding the keyboard and for CP requests
 * reach onDataChanged until onDestroy unregisters the activity.
 */
package com.renranex.roar.ui.activity

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.ExchangeLoveAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MyWalletViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.KeyboardUtils
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.exchange_love_layout.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class ExchangeLoveActivity : KotlinBaseViewModelActivity<MyWalletViewModule>(), DataObserver {
    /**
     * Null until initView creates it, hence the safe call when the exchange listener is set.
     */
    internal var mExchageAdataer: ExchangeLoveAdapter?  = null
    override fun providerVMClass(): Class<MyWalletViewModule> = MyWalletViewModule::class.java

    override fun getLayoutId(): Int = R.layout.exchange_love_layout

    override fun initData() {
        mBackBtn.setOnClickListener (ExchangeLoveCloseListener(this))
        // The observers are attached before getExchangeConfig and getFinance are called, so both
        // results reach this screen.
        viewModel.exchangeLiveData.observe(this, ExchangeLoveObserver(this))
        viewModel.getFinance.observe(this, ExchangeLoveFinanceObserver(this))
        viewModel.exchangeSuccess.observe(this, ExchangeLoveSuccessObserver(this))
        viewModel.getExchangeConfig()
        viewModel.getFinance()
        // These are the only two keys onDataChanged handles; any other key is ignored there.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_HIDE_INPUT_IN_EXCHANGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    /**
     * Lays the bar over mToolbar, colors the navigation bar, asks for dark status text and
     * navigation icons with 0.2f as the darkening value, and lets the bar react to the soft
     * keyboard.
     */
    override fun initImmersionBar() {
        var bar = ImmersionBar.with(this)
        bar.titleBar(mToolbar)
        bar.navigationBarColor(R.color.immersionBarColorPrimary)
        bar.statusBarDarkFont(true, 0.2f)
        bar.navigationBarDarkIcon(true, 0.2f)
        bar.keyboardEnable(true)
        bar.init()
    }

    override fun initView() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getH_ExchangePage());
        mExchageAdataer = ExchangeLoveAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mExchageAdataer
        // Vertical divider matching the LinearLayoutManager orientation, drawn with the
        // recyclerview_divider_12dp drawable between items.
        var divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.recyclerview_divider_12dp))
        recyclerView.addItemDecoration(divider)
        mExchageAdataer?.setOnExchargeListener(ExchangeBtnListener(this))
    }

    /**
     * Hides the soft keyboard when asked, or shows a CP request banner; a payload that is not a
     * UserCPRequest reaches CpHelper as null.
     */
    override fun onDataChanged(key: IssueKey?, `object`: Any?) {
        if (key == IssueKey.ISSUE_HIDE_INPUT_IN_EXCHANGE) {
            KeyboardUtils.hideSoftInput(this)
        } else if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(`object` as? Message.UserCPRequest, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // One call drops both keys registered in initData, so no notification reaches a destroyed
        // activity.
        ObserverCenter.getInstance().removeObserver(this)
    }
}
