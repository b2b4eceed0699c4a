/*
 * Fills the left contribution ranking in a PK room from a PkRankResult. The ranking has three
 * fixed slots, each made of a container, an avatar and a value label. When items are null or
 * empty, the whole left block is hidden. Otherwise the block is shown, every slot is reset to
 * hidden, and only slots that have a matching sorted item become visible again. All views are
 * found through fragment.view with safe calls, so a fragment with no view leaves everything
 * unchanged.
 */
package com.renranex.roar.ui.live.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.renranex.roar.R
import com.renranex.roar.result.PkRankResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import unnamed.RoarCallback

/**
 * PK排行回调
 */
class PkRankCallback(
    private val fragment: RoomPKFragment, 
    private val flag: Boolean?, 
    private val tag: String?
) : RoarCallback<PkRankResult>() {

    /**
     * Lint is silenced because the value label is set from a number turned into a string instead
     * of from a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onSuccess(resultBean: PkRankResult) {
        // The base class handling runs before any view is touched.
        super.onSuccess(resultBean)
        // The view lookups are done once per result, and the list order decides which slot is
        // first, second and third.
        val list = listOf(
            PkRankHead(
                fragment.view?.findViewById<RelativeLayout>(R.id.leftContribute1), 
                fragment.view?.findViewById<RoundImageView>(R.id.leftUser1), 
                fragment.view?.findViewById<RoundTextView>(R.id.leftCtbValue1)
            ),
            PkRankHead(
                fragment.view?.findViewById<RelativeLayout>(R.id.leftContribute2), 
                fragment.view?.findViewById<RoundImageView>(R.id.leftUser2), 
                fragment.view?.findViewById<RoundTextView>(R.id.leftCtbValue2)
            ),
            PkRankHead(
                fragment.view?.findViewById<RelativeLayout>(R.id.leftContribute3), 
                fragment.view?.findViewById<RoundImageView>(R.id.leftUser3), 
                fragment.view?.findViewById<RoundTextView>(R.id.leftCtbValue3)
            )
        )
        //隐藏
        if ((resultBean.items?.size ?: 0) <= 0) {
            fragment.view?.findViewById<LinearLayout>(R.id.leftContributeLayout)?.apply {
                visibility = View.GONE
            }
        } else {
            fragment.view?.findViewById<LinearLayout>(R.id.leftContributeLayout)?.apply {
                visibility = View.VISIBLE
            }
            // Hiding every slot first clears leftovers from an earlier result. For example, two
            // items arriving after an earlier three leave the third slot hidden.
            list.forEach {
                it.view?.visibility = View.GONE
            }
            // Items are ordered by RankUserTotalComparator and placed by position: the first
            // sorted item fills slot 1, the second fills slot 2, and so on.
            resultBean.items?.sortedWith(RankUserTotalComparator())?.forEachIndexed { index, userItemBean ->
                list[index].view?.visibility = View.VISIBLE
                ImageLoadHelper.imageUrlImageViewUserProfile(userItemBean.avatar, list[index].head)
                list[index].ctbValueView?.apply {
                    // The total is shown in its plain string form, with no number formatting.
                    text = "${userItemBean.total}"
                }
            }
        }
    }
}
