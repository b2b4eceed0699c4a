/*
 * Fills the left contribution row of the PK screen from a rank response. Each success looks up
 * three head slots, each made of a container, an avatar and a value text. The users, sorted by
 * total from smallest up, fill the slots by index. An empty or null list hides the whole row.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.renranex.roar.R
import com.renranex.roar.entity.RankUserInfo
import com.renranex.roar.result.PkRankResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import unnamed.RoarCallback

class PkRankRequestCallback(private val fragment: RoomPKFragment, private val isLeft: Boolean?,
                            private val currentUserId: String?) : RoarCallback<PkRankResult>() {
    override fun onSuccess(result: PkRankResult) {
        super.onSuccess(result)
        val heads: List<PkRankHead> = listOf(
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
        // A null list counts as size 0 and takes the hiding branch.
        if (result.items?.size ?: 0 > 0) {
            fragment.view?.findViewById<LinearLayout>(R.id.leftContributeLayout)?.visibility =
                View.VISIBLE
            //显示贡献位置并赋值
            for (contributeHead in heads) {
                // Every slot is hidden first so a shorter list leaves no stale heads. For example,
                // two users arriving after an earlier three leave slot three hidden.
                contributeHead.view?.visibility = View.GONE
            }
            val temp: List<RankUserInfo> = result.items ?: listOf()
            // Totals 300, 100 and 200 become 100, 200 and 300, so leftContribute1 shows 100. Null
            // totals go first.
            val sorted: List<RankUserInfo> = temp.sortedWith(AscendingTotalComparator())
            for (i in sorted.indices) {
                val currentUser = sorted[i]
                heads[i].view?.visibility = View.VISIBLE
                // Each slot's avatar is loaded through ImageLoadHelper into its RoundImageView.
                ImageLoadHelper.imageUrlImageViewUserProfile(currentUser.avatar, heads[i].head)
                heads[i].ctbValueView?.text = currentUser.total.toString()
            }
        } else {
            fragment.view
                ?.findViewById<LinearLayout>(R.id.leftContributeLayout)?.visibility =
                View.GONE
        }
    }
}
