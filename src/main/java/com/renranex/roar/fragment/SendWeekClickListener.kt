/*
 * Opens the room or main page for the third entry of the fragment's weekly send ranking, and does
 * nothing when fewer than three entries exist.
 */
package com.renranex.roar.fragment

import android.view.View
import com.renranex.roar.entity.RankData

class SendWeekClickListener(private val fragment: SendWeekFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.sendWeekDatas?.run {
            if(isNotEmpty()&&fragment.viewModel.sendWeekDatas.size>2){
                fragment.gotoRoomOrMainPage(fragment.viewModel.sendWeekDatas[2] as RankData)
            }
        }
    }

}
