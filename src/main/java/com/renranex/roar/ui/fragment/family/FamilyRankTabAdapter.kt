/*
 * Builds the fixed-size, background-styled tab titles for the rank fragment's navigator, one per
 * entry in its tabTitles. Each tab's click switches the fragment's pager to that tab's index.
 */
package com.renranex.roar.ui.fragment.family

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.SimpleTitleView
import com.draridex.hwpeiyuyin.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class FamilyRankTabAdapter(val fragment: FamilyRankFragment) : CommonNavigatorAdapter() {
    /**
     * The count must match tabTitles, since getTitleView indexes that list directly.
     */
    override fun getCount() = fragment.tabTitles.size

    override fun getTitleView(context: Context?, i: Int): IMeasurablePagerTitleView {
        val titleView = SimpleTitleView(context)
        titleView.text = fragment.tabTitles[i]
        titleView.textSize = 12f
        titleView.setNormalBg(R.drawable.shape_family_tab_normal_bg)
        titleView.setSelectedBg(R.drawable.shape_family_tab_selected_bg)
        // context!! throws if the navigator passes null; after it, the next line can use context
        // as non-null.
        titleView.selectedColor = ContextCompat.getColor(context!!, io.rong.imkit.R.color.white)
        titleView.normalColor = ContextCompat.getColor(context, R.color.color_white_60)

        // The listener keeps this adapter and the index so it can reach the fragment's pager on
        // click.
        titleView.setOnClickListener(RankTabClickListener(this, i))

        // Each tab is 52x24 dp with an 8 dp end margin, converted to pixels.
        titleView.layoutParams = LinearLayout.LayoutParams(
            ScreenUtil.dp2px(52),
            ScreenUtil.dp2px(24)
        ).also {
            it.marginEnd = ScreenUtil.dp2px(8)
        }
        return titleView
    }

    /**
     * No indicator is drawn; selection shows only through the selected background and colour.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
