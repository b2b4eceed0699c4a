/*
 * Splits each emitted list into ROOM_TYPE_1 items, kept in recommendDatas, and all other items,
 * kept in datas. The datas list goes to the main adapter. When there are recommendations, a
 * PendingListRefreshRunnable built from this observer is posted to followRoomList to run 250 ms
 * later.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.R

/**
 * 收藏房间列表观察者
 * 监听房间列表变化并更新UI
 */
internal class FavRoomListObserver(
    internal val favFragment: FavFragment
) : Observer<List<MultiItemEntity>> {

    override fun onChanged(it: List<MultiItemEntity>) {
        // Both lists are cleared first, so each emission replaces the old data instead of
        // appending to it.
        favFragment.datas.clear()
        favFragment.recommendDatas.clear()
        
        for (item in it) {
            if (item.itemType == RecommandFragment.ROOM_TYPE_1) {
                favFragment.recommendDatas.add(item)
            } else {
                favFragment.datas.add(item)
            }
        }
        
        favFragment.mAdater?.setNewData(favFragment.datas)
        
        if (favFragment.recommendDatas.size > 0) {
            val followRoomList = favFragment.requireView().findViewById<RecyclerView>(R.id.followRoomList)
            // favFragment is internal, not private, so code in the same module can reach the
            // fragment through this observer.
            followRoomList.postDelayed(PendingListRefreshRunnable(this), 250)
        }
    }
}
