/*
 * Click handler that opens the room or home page of the entry at index 2 in
 * viewModel.gotMonthDatas; it does nothing when that list is null or has fewer than three entries.
 */
package com.renranex.roar.fragment

import android.view.View

/**
 * 类描述：榜单第三名的点击，进入其房间或主页
 */
internal class GotMonthClickListener(private val gotMonthFragment: GotMonthFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val gotMonthDatas = gotMonthFragment.viewModel.gotMonthDatas

        if (!gotMonthDatas.isNullOrEmpty() && gotMonthFragment.viewModel.gotMonthDatas.size > 2) {
            gotMonthFragment.gotoRoomOrMainPage(gotMonthFragment.viewModel.gotMonthDatas[2])
        }
    }
}
