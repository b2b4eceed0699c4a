/*
 * Supplies the tab views for a navigator over the activity's tabTitles. Each tab is a fixed 64×24
 * dp text view with an 8 dp end margin and separate normal and selected backgrounds and colours.
 * Tapping a tab moves the ViewPager to its position through TabClickListener.
 */
package com.renranex.roar.ui.activity.family

import android.content.Context
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.SimpleTitleView
import com.draridex.hwpeiyuyin.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FamilyTabAdapter(val activity: FamilyRecordActivity) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // Reads the activity's list on every call, so the count follows whatever tabTitles holds
        // when the navigator asks.
        return activity.tabTitles.size
    }

    override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
        val titleView = SimpleTitleView(context)
        titleView.text = activity.tabTitles[position]
        titleView.setTextSize(12f)
        titleView.setNormalBg(R.drawable.shape_family_tab_normal_bg)
        titleView.setSelectedBg(R.drawable.shape_family_tab_selected_bg)
        titleView.setSelectedColor(ContextCompat.getColor(context!!, R.color.white))
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_white_60))
        titleView.setOnClickListener(TabClickListener(this, position))
        val params =
            LinearLayout.LayoutParams(ScreenUtil.dp2px(64), ScreenUtil.dp2px(24))
        params.marginEnd = ScreenUtil.dp2px(8)
        titleView.layoutParams = params
        return titleView
    }

    /**
     * No indicator is drawn; the selected background and colour set on each title view are left to
     * mark the current tab.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {

        return null
    }
}
