/*
 * Wallet screen that keeps the balance and finance data current. Each onResume requests the user
 * info again through WalletUserInfoCallback and asks the view model for finance data and for
 * getDataFlint, and finance results reach the WalletFinanceObserver registered in initView. In
 * initData it listens on ObserverCenter for a charge-success key, which triggers another balance
 * refresh, and for a CP-request key, whose payload is shown as a top notice. onDestroy removes
 * those registrations.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.WalletMoreDialog
import com.renranex.roar.ui.viewmodule.MyWalletViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.my_wallet_layout.*
import unnamed.ActivityFlag
import unnamed.MultiResultPopupWindow

@ActivityFlag(isFitSystemWindows = false)
class MyWalletActivity : KotlinBaseViewModelActivity<MyWalletViewModule>(),DataObserver {

    /**
     * This class never assigns it, so reading it before some other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: WalletMoreDialog
    /**
     * Stays 0.0 until initView loads it from CacheManager.
     */
    var exchangeRate: Float = 0.0f

    override fun providerVMClass(): Class<MyWalletViewModule>? = MyWalletViewModule::class.java

    override fun getLayoutId() = R.layout.my_wallet_layout

    fun goWithDrawH5() {
        val intent = Intent(this,BannerActivity::class.java)
        // The withdraw page path is appended to the web host from UrlConfig.
        intent.putExtra("click_url", UrlConfig.getWebHostAct() + "/page_cash")
        intent.putExtra("title","提现")
        startActivity(intent)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(mToolbar)
            navigationBarColor(R.color.immersionBarColorPrimary)
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true, 0.2f)
        }.init()
    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS,this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY,this)
    }

    private fun refreshBalance() {
        UserHelper.requestUserInfo(WalletUserInfoCallback(this))
    }


    override fun initView() {
        exchangeRate = CacheManager.getExchageRate()
        mBackBtn.setOnClickListener(WalletCloseClickListener(this))
        moreV.setOnClickListener(WalletDialogClickListener(this))
        mGotoPay.setOnClickListener(MyWalletPayClickListener(this))
        exchangeBtn.setOnClickListener(MyWalletExchangeClickListener(this))
        withDrawBtn.setOnClickListener(WithdrawClickListener(this))
        helpBtn.setOnClickListener(WalletHelpPopClickListener(this))
        viewModel.getFinance.observe(this,WalletFinanceObserver(this))
    }

    val helpPop by lazy {
        MultiResultPopupWindow(this)
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_CHARGE_SUCCESS){
            refreshBalance()
        }else if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY){
            // `as?` turns a value of any other type into null instead of throwing.
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both addObserver calls made in initData.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onResume() {
        super.onResume()
        refreshBalance()
        // Finance results arrive through WalletFinanceObserver, so this call only starts the
        // request.
        viewModel.getFinance()
        viewModel.getDataFlint()
    }
}
