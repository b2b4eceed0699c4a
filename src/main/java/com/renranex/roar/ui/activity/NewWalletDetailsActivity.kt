/*
 * Shows an earnings details screen that reuses the wallet layout, retitling it and hiding the more
 * button. It has three tabs, each backed by a detail fragment. initView fills the parallel
 * tabTitles and mFragments lists and attaches TabPagerAdapter to the view pager. It connects tab
 * and page selection through listener classes given this activity. The activity listens on
 * ObserverCenter for CP request notices, shows them via CpHelper, and unregisters in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.fragment.NewWalletDecibelsDetailedFragment
import com.renranex.roar.fragment.NewWalletDimensionalGemDetailedFragment
import com.renranex.roar.fragment.NewWalletTrueLoveDetailedFragment
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.DecorateViewModule
import com.renranex.roar.utils.CpHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.new_wallet_activity.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class NewWalletDetailsActivity : KotlinBaseViewModelActivity<DecorateViewModule>(), DataObserver {
    /**
     * 启动时读取初始页下标所用的 Intent extra 名
     */
    companion object{
        /**
         * Lives in the companion, so it is mutable and shared by all instances.
         */
        var tab = ""
    }




    override fun providerVMClass(): Class<DecorateViewModule> = DecorateViewModule::class.java

    override fun getLayoutId(): Int = R.layout.new_wallet_activity

    override fun initView() {
        // Paired with removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)

        mBackBtn.setOnClickListener(WalletDetailsCloseListener(this))
        tablayout?.setTextSelectColor(Color.parseColor("#363636"))
        tablayout?.setTextUnselectColor(Color.parseColor("#9297A2"))

        new_title.text = "收益明细"
        // INVISIBLE keeps the button's space in the reused layout, unlike GONE.
        moreV.visibility = View.INVISIBLE
        tabTitles.add("分贝")
        tabTitles.add("次元宝石")
        tabTitles.add("真爱值")
        // Order must match tabTitles, since the adapter fetches a page's title and fragment by the
        // same index.
        mFragments.add(newWalletDecibelsDetailedFragment)
        mFragments.add(newWalletDimensionalGemDetailedFragment)
        mFragments.add(newWalletTrueLoveDetailedFragment)

        // With three pages, a limit of 3 keeps all detail fragments alive while swiping.
        viewpager?.offscreenPageLimit = 3
        viewpager?.adapter = TabPagerAdapter(supportFragmentManager)

        tablayout?.setTabData(tabTitles.toTypedArray())
        tablayout?.setOnTabSelectListener(NewWalletTabSelectListener(this))
        viewpager?.addOnPageChangeListener(WalletPageChangeListener(this))

        // Done after the adapter is set so the index picks an existing page; a missing extra gives
        // 0, the first tab.
        intent?.getIntExtra(tab, 0)?.run {
            viewpager?.currentItem = this@run
        }




    }

    private val tabTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    private val newWalletDecibelsDetailedFragment by lazy { NewWalletDecibelsDetailedFragment() }
    private val newWalletDimensionalGemDetailedFragment by lazy { NewWalletDimensionalGemDetailedFragment() }
    private val newWalletTrueLoveDetailedFragment by lazy { NewWalletTrueLoveDetailedFragment() }

    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int = mFragments.size

        override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

        override fun getItem(position: Int): Fragment = mFragments[position]
    }

    override fun initData() {

    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key === IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // Anything other than a UserCPRequest reaches CpHelper as null because of the safe
            // cast.
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest,this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }


}
