/*
 * Carousel page listener for LoveMatchBottomDlg: when the newly selected item is marked as
 * matched, it pauses autoplay, shows the match text and the success dialog for that user, and
 * dismisses the owner.
 */
package com.renranex.roar.ui.dialog

import com.leochuan.AutoPlayRecyclerView
import com.leochuan.ViewPagerLayoutManager
import com.draridex.hwpeiyuyin.R
import android.widget.TextView

internal class PageChangeListener(private val owner: LoveMatchBottomDlg) : ViewPagerLayoutManager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Comparing with true treats a null adapter as not matched.
        if (owner.adapter?.getIsMatched(position) == true) {
            owner.view?.findViewById<AutoPlayRecyclerView>(R.id.matchRecyclerView)?.pause()
            owner.adapter?.getData(position)?.let {
                owner.view?.findViewById<TextView>(R.id.tvMatchState)?.text = owner.mContext?.getString(R.string.match_success, it.nickname)

                owner.showSuccessDlg(it)
                owner.dismissAllowingStateLoss()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
