/*
 * Fills the red-packet detail screen from one RedPacketGetDetailResult. When room info is present,
 * it sets the avatar, nickname, time, total coins and a claim-status line. The list items are then
 * numbered and handed to the activity's adapter.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.entity.RedPacketGetDetailResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.widget.RoundImageView

internal class RedPackageDetailObserver(
        private val activity: RedPackageGetDetailActivity
) : Observer<RedPacketGetDetailResult> {

    override fun onChanged(result: RedPacketGetDetailResult) {
        //处理横条
        if (result.redPacketRoomInfo != null) {
            ImageLoadHelper.imageUrlImageViewUserProfile(result.redPacketRoomInfo?.avatar, activity.findViewById<RoundImageView>(R.id.pic))
            activity.findViewById<TextView>(R.id.roomName)?.text = result.redPacketRoomInfo?.nickname
            activity.findViewById<TextView>(R.id.timeTv)?.text = result.redPacketRoomInfo?.time
            // toString is called on a nullable value here, so a null total_balance shows as the
            // text "null".
            activity.findViewById<TextView>(R.id.totalCoin)?.text = result.redPacketRoomInfo?.total_balance.toString()
            // Equal counts show a fixed all-claimed label. Otherwise the text reads claimed/total,
            // so get_cnt 3 and total_cnt 10 give 3/10. Both counts null also compare equal.
            if(result.redPacketRoomInfo?.total_cnt == result.redPacketRoomInfo?.get_cnt){
                activity.findViewById<TextView>(R.id.getStatus)?.text = "已领完"
            }else
            activity.findViewById<TextView>(R.id.getStatus)?.text = "已领取 ${result.redPacketRoomInfo?.get_cnt}/${result.redPacketRoomInfo?.total_cnt}"

        }
        //处理列表
        result.pageInfoItem?.items?.forEachIndexed { index, item ->
            item.sortNo = index + 1
        }
        // Items get sortNo starting at 1 in list order, so the third item gets 3. A null list
        // skips the numbering and passes null straight to setNewData.
        activity.mAdapter.setNewData(result.pageInfoItem?.items)
        // notifyDataSetChanged then redraws every row.
        activity.mAdapter.notifyDataSetChanged()
    }
}
