/*
 * Shows a family's records on two swipeable tabs, join records first and exit records second. The
 * tab strip is a CommonNavigator linked to the ViewPager through `ViewPagerHelper`, so swiping and
 * tapping stay in sync. Each page is a new `FamilyRecordFragment`: its arguments carry a type
 * taken from the tab position and the current user's home-group id. `initData` does nothing, so
 * all loading happens inside the fragments.
 */
package com.renranex.roar.ui.activity.family

import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.R
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.fragment.family.FamilyRecordFragment
import com.renranex.roar.ui.viewmodule.FamilyRecordViewModule
import com.renranex.roar.utils.UserHelper

import kotlinx.android.synthetic.main.activity_family_record.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class FamilyRecordActivity : KotlinBaseViewModelActivity<FamilyRecordViewModule>() {
    /**
     * The list size sets the page count, and the index of each title matches the record type its
     * page gets.
     */
    val tabTitles = mutableListOf("加入记录", "退出记录")
    override fun initImmersionBar() {
        if (Build.VERSION.SDK_INT >= 17) {
            ImmersionBar.with(this)
                .statusBarColor(io.rong.imkit.R.color.color_161723)
                .navigationBarColor(io.rong.imkit.R.color.color_161723)
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .keyboardEnable(true)
                .init()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.activityTitle)?.text = "我的家族"
        // The back button is given this activity's `FinishOnClickListener`.
        mBackBtn?.setOnClickListener(FinishOnClickListener(this))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = FamilyTabAdapter(this)
        indicator.navigator = commonNavigator
        viewPager?.adapter = RecordPagerAdapter(supportFragmentManager)
        // Must run after both the navigator and the pager adapter are set.
        ViewPagerHelper.bind(indicator, viewPager)
    }
    override fun providerVMClass() = FamilyRecordViewModule::class.java

    override fun getLayoutId() = com.draridex.hwpeiyuyin.R.layout.activity_family_record

    override fun initData() {
    }

    inner class RecordPagerAdapter(fragmentManager: FragmentManager) :
        androidx.fragment.app.FragmentStatePagerAdapter(fragmentManager) {
        override fun getCount() = tabTitles.size
        override fun getItem(p0: Int): Fragment {
            // Built fresh on each call; the state adapter may destroy and rebuild pages, and
            // arguments set here come back with a rebuilt fragment.
            var fragment = FamilyRecordFragment()
            val bundle = Bundle()
            // Position 0 gives type 0; every other position gives type 1.
            if (p0 == 0) {
                bundle.putInt("type", 0)
            } else {
                bundle.putInt("type",1)
            }
            // The id comes from the current user's home group, not from an intent extra, and is 0
            // when there is none.
            bundle.putInt("familyId",UserHelper.getUserInfo()?.homeGroupInfo?.id?:0)
            fragment.arguments = bundle
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }
}
