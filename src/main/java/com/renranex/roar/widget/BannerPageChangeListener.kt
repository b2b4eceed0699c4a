/*
 * Keeps the banner's dot indicator and page position in step with the ViewPager inside
 * CompoundImageView, and makes swiping wrap around. On each page selection, every dot but the last
 * is reset, one dot is highlighted, and the position is stored in the view's lastPosition. When
 * scrolling settles, that stored position decides whether to jump without animation between the
 * first and last page. The dot and page lookups go through findViewById on every call.
 */
package com.renranex.roar.widget

import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.renranex.roar.R
import com.draridex.hwpeiyuyin.R as HwR

import com.renranex.roar.utils.LogUtils

//banner change listener
class BannerPageChangeListener(private val view: CompoundImageView) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // 页面跳转事件
        try {
            val tipList = ArrayList<View>()
            // Loops over indices 0 to count-2, so with an adapter count of 4 only dots 0, 1 and 2
            // are reset.
            for (i in 0 until (view.findViewById<ViewPager>(R.id.viewPager).adapter?.count ?: 0) - 1) {
                val mLlDot = view.findViewById<LinearLayout>(R.id.mLlDot)
                tipList.add(mLlDot.getChildAt(i).findViewById<View>(HwR.id.v_dot) as View)
                tipList[i].setBackgroundResource(HwR.drawable.dot_normal)
            }
            // The last page lights dot 0: with count 4, position 3 selects dot 0 and position 2
            // selects dot 2. An index outside tipList throws and is caught below.
            tipList[if (position == (view.findViewById<ViewPager>(R.id.viewPager).adapter?.count ?: 0) - 1) 0 else position].setBackgroundResource(
                HwR.drawable.dot_selected
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stored outside the try, so the position is recorded even when the dot update fails.
        view.lastPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 页面状态改变事件
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return
        }
        // 设置无限轮播
        if (view.lastPosition == 0) {
            view.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(
                view.pageViews.size - 1,
                false
            )
        } else if (view.lastPosition == view.pageViews.size - 1) {
            view.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, false)
        }
        LogUtils.i("cccbb", view.lastPosition.toString())
    }
}
