/*
 * Shows a wallet screen with three tabs, each backed by its own fragment, and loads finance data
 * through MyWalletViewModule. initView fills the parallel tabTitles and mFragments lists and
 * attaches them to the view pager through TabPagerAdapter. It also links tab and page selection
 * through listener classes that receive this activity. initData starts the finance fetch and binds
 * FinanceObserver to the result. The activity listens on ObserverCenter for CP request notices
 * while it lives.
 */
package com.renranex.roar.ui.activity

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.fragment.NewWalletDecibelsFragment
import com.renranex.roar.fragment.NewWalletDimensionalGemFragment
import com.renranex.roar.fragment.NewWalletTrueLoveFragment
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.RechargeSelectDialog
import com.renranex.roar.ui.dialog.WalletMoreDialog
import com.renranex.roar.ui.viewmodule.MyWalletViewModule
import com.renranex.roar.utils.CpHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.new_wallet_activity.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class NewWalletActivity : KotlinBaseViewModelActivity<MyWalletViewModule>(), DataObserver {

    /**
     * 启动时读取初始页下标所用的 Intent extra 名
     */
    companion object{
        /**
         * Lives in the companion, so it is mutable and shared by every instance of this activity.
         */
        var tab = ""
    }


    override fun providerVMClass(): Class<MyWalletViewModule> = MyWalletViewModule::class.java

    override fun getLayoutId(): Int = R.layout.new_wallet_activity

    var dialog: WalletMoreDialog? = null

    override fun initView() {
        // Paired with removeObserver in onDestroy so the registration ends with the activity.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)


        mBackBtn?.setOnClickListener(NewWalletCloseClickListener(this))
        tabTitles.add("分贝")
        tabTitles.add("次元宝石")
        tabTitles.add("真爱值")
        // Added in the same order as tabTitles, because the adapter looks up title and fragment by
        // one index; index 1 is both the second title and dimensionalFragment.
        mFragments.add(decibelsFragment)
        mFragments.add(dimensionalFragment)
        mFragments.add(trueLoveFragment)

        // With only three pages, a limit of 3 keeps every fragment alive while swiping between
        // tabs.
        viewpager?.offscreenPageLimit = 3
        // Set only after both lists are filled, since the adapter reads them for count, titles and
        // items.
        viewpager?.adapter = TabPagerAdapter(supportFragmentManager)

        tablayout?.setTabData(tabTitles.toTypedArray())
        moreV?.setOnClickListener(NewWalletMoreClickListener(this))
        tablayout?.setTextSelectColor(Color.parseColor("#363636"))
        tablayout?.setTextUnselectColor(Color.parseColor("#9297A2"))
        tablayout?.setOnTabSelectListener(NewWalletPagerTabSelectListener(this))
        viewpager?.addOnPageChangeListener(NewWalletPageChangeListener(this))

        // Runs after the adapter is attached so the stored index selects an existing page; with no
        // such extra, 0 opens the first tab.
        intent?.getIntExtra(tab, 0)?.run {
            viewpager?.currentItem = this@run
        }
    }

    private val tabTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    private val decibelsFragment by lazy { NewWalletDecibelsFragment() }
    private val dimensionalFragment by lazy { NewWalletDimensionalGemFragment() }
    private val trueLoveFragment by lazy { NewWalletTrueLoveFragment() }

    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int = mFragments.size

        override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

        override fun getItem(position: Int): Fragment = mFragments[position]
    }

    /**
     * Starts the finance request, then binds FinanceObserver to this activity's lifecycle to
     * receive the result.
     */
    override fun initData() {
        viewModel.getFinance()
        viewModel.getFinance.observe(this, FinanceObserver(this))

    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key === IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // A value of another type becomes null through the safe cast instead of throwing.
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest,this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //离开界面清除
        RechargeSelectDialog.info = null
        // Ends the registration made at the start of initView.
        ObserverCenter.getInstance().removeObserver(this)
    }


}
