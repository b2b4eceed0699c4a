/*
 * Fills the right-hand contributor row of a PK room fragment from a ranking response. On success
 * it looks up three slots in the fragment's view, each with a container, an avatar and a value
 * label. If the response has no items, it hides the whole row. Otherwise it shows the row, hides
 * every slot, then reveals one slot per item in the order given by DescendingTotalComparator,
 * loading the avatar and writing the total.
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

class PkContributeRankCallback(
    private val roomFragment: RoomPKFragment,
    private val isLeft: Boolean?,
    private val roomTag: String?
) : RoarCallback<PkRankResult>() {

    override fun onSuccess(result: PkRankResult) {
        super.onSuccess(result)
        // The fragment's view may already be gone; lookups then yield null
        val rootView = roomFragment.view
        // Three slots, rank 1 to 3, at indexes 0 to 2; the loop below indexes this list directly,
        // so it relies on the response carrying at most three items.
        val headViews = listOf<PkRankHead>(
            PkRankHead(
                view = rootView?.findViewById<RelativeLayout>(R.id.rightContribute1),
                head = rootView?.findViewById<RoundImageView>(R.id.rightUser1),
                ctbValueView = rootView?.findViewById<RoundTextView>(R.id.rightCtbValue1)
            ),
            PkRankHead(
                view = rootView?.findViewById<RelativeLayout>(R.id.rightContribute2),
                head = rootView?.findViewById<RoundImageView>(R.id.rightUser2),
                ctbValueView = rootView?.findViewById<RoundTextView>(R.id.rightCtbValue2)
            ),
            PkRankHead(
                view = rootView?.findViewById<RelativeLayout>(R.id.rightContribute3),
                head = rootView?.findViewById<RoundImageView>(R.id.rightUser3),
                ctbValueView = rootView?.findViewById<RoundTextView>(R.id.rightCtbValue3)
            )
        )
        // A null item list counts as size 0, so both null and empty hide the row and return before
        // any slot is touched.
        if ((result.items?.size ?: 0) <= 0) {
            rootView?.findViewById<LinearLayout>(R.id.rightContributeLayout)?.visibility = View.GONE
            return
        }
        // The row is shown explicitly, so a row hidden by an earlier empty response on the same
        // view becomes visible again.
        rootView?.findViewById<LinearLayout>(R.id.rightContributeLayout)?.visibility = View.VISIBLE
        // Every slot is reset to hidden first, so with two items the third slot stays hidden even
        // if an earlier fill had shown it.
        headViews.forEach { it.view?.visibility = View.GONE }

        // Items are sorted with DescendingTotalComparator before being matched to slots by index.
        result.items?.sortedWith(DescendingTotalComparator<RankUserInfo>())?.forEachIndexed { index, rankUserInfo ->
            headViews[index].view?.visibility = View.VISIBLE
            // Each item's avatar is loaded into the slot at the same index; head is null when the
            // fragment view is gone.
            ImageLoadHelper.imageUrlImageViewUserProfile(
                rankUserInfo.avatar,
                headViews[index].head
            )
            // The total is written through toString with no formatting.
            headViews[index].ctbValueView?.text = rankUserInfo.total.toString()
        }
    }
}
