/*
 * Passes a successful result's rank and score distance to the popup only while it is showing with
 * content; a null response is ignored.
 */
package unnamed

import com.renranex.roar.entity.RoomRealTimeRankResult

internal class RankResultCallback(
    private val popup: FireTipPopup,
) : RoarCallback<RoomRealTimeRankResult>() {
    override fun onSuccess(response: RoomRealTimeRankResult?) {
        super.onSuccess(response)
        response?.let {
            val rank = it.scoreRank
            val distance = it.scoreDistance
            if (popup.isShowing && popup.contentView != null) {
                popup.setRank(rank, distance)
            }
        }
    }

}
