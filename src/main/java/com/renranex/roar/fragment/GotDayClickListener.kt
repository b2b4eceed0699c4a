/*
 * On click, passes the second entry of the fragment's gotDayDatas list to gotoRoomOrMainPage;
 * lists with fewer than two entries do nothing.
 */
package com.renranex.roar.fragment

import android.view.View
import com.renranex.roar.entity.RankData

class GotDayClickListener(val gotDayFragment: GotDayFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!gotDayFragment.viewModel.gotDayDatas.isNullOrEmpty() && gotDayFragment.viewModel.gotDayDatas.size > 1) {
            val data: RankData = gotDayFragment.viewModel.gotDayDatas[1] as RankData
            gotDayFragment.gotoRoomOrMainPage(data)
        }
    }
}
