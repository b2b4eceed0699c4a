/*
 * Builds DecorateActivity's pager from the decoration categories present in the map. Each key
 * found among FRAME, CAR, ROOM_SPEECH_BUBBLE and HOME_FLOAT appends its fragment and title, always
 * in that fixed order. The pager then gets a fresh adapter and the tab layout gets the titles.
 * mFragments and pageTitles must stay index-aligned, because tab i names fragment i.
 */
package com.renranex.roar.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R
import com.renranex.roar.entity.MyToolItem

class DecorateTabsObserver(private val activity: DecorateActivity) : Observer<Map<String, List<MyToolItem>>> {
    override fun onChanged(it: Map<String, List<MyToolItem>>) {
        // The lists are appended to and never reset, so each call adds to whatever earlier calls
        // left.
        if (it.containsKey("FRAME")) {// 头饰
            activity.mFragments.add(activity.frameFragment)
            activity.pageTitles.add("头饰")
        }

        if (it.containsKey("CAR")) {// 座驾
            activity.mFragments.add(activity.carFragment)
            activity.pageTitles.add("座驾")
        }
        if (it.containsKey("ROOM_SPEECH_BUBBLE")) {// 气泡
            val mFragmentBubble = activity.bubbleFragment
            val args = Bundle()
            // The bubble and floating-screen fragments share a type passed through the
            // fragment_type argument. That argument is set before the fragment is added.
            args.putString("fragment_type", "ROOM_SPEECH_BUBBLE")
            mFragmentBubble.arguments = args
            activity.mFragments.add(mFragmentBubble)
            activity.pageTitles.add("气泡")
        }
        if (it.containsKey("HOME_FLOAT")) {// 主页飘屏
            val mFragmentFloatingScreen = activity.floatingScreenFragment
            val args = Bundle()
            args.putString("fragment_type", "HOME_FLOAT")
            mFragmentFloatingScreen.arguments = args
            activity.mFragments.add(mFragmentFloatingScreen)
            activity.pageTitles.add("主页飘屏")
        }
        // At most four pages can be added, so a limit of 4 keeps all of them alive off screen.
        activity.findViewById<ViewPager?>(R.id.viewpager)?.offscreenPageLimit = 4
        activity.findViewById<ViewPager?>(R.id.viewpager)?.run {
            adapter = activity.DecoratePagerAdapter(activity.supportFragmentManager)
        }
        activity.findViewById<SegmentTabLayout?>(R.id.tablayout)?.setTabData(activity.pageTitles.toTypedArray<String>())
    }

}
