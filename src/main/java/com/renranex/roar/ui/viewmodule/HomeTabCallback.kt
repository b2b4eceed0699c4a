/*
 * Builds the tab list for CatetoryRoomListViewModule from a HomeTabData result and posts it to
 * tabList.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.HomeTabData
import com.renranex.roar.entity.TabData
import unnamed.RoarCallback

class HomeTabCallback(private val catetoryRoomListViewModule: CatetoryRoomListViewModule,val menuId:String):RoarCallback<HomeTabData>(){
    override fun onSuccess(result: HomeTabData) {
        super.onSuccess(result)
        val tabList = ArrayList<TabData>()
        // An empty server list still yields one default tab with an empty second field, so a
        // successful call never posts an empty list.
        if(result.list.isEmpty()){
            tabList.add(TabData("全部",""))
        }else{
            tabList.addAll(result.list)
        }
        catetoryRoomListViewModule.tabList.value = tabList
    }
}
