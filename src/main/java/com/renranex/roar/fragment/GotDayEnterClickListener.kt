/*
 * On click, passes the first entry of the view model's day list to gotoRoomOrMainPage; a null or
 * empty list does nothing.
 */
package com.renranex.roar.fragment

import android.view.View

import com.renranex.roar.entity.RankData

class GotDayEnterClickListener(private val fragment: GotDayFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (!fragment.viewModel.gotDayDatas.isNullOrEmpty()) {
            fragment.gotoRoomOrMainPage(fragment.viewModel.gotDayDatas[0] as RankData)
        }
    }
}
