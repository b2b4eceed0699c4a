package com.renranex.roar.fragment

/**
 * 追加待加载的数据并刷新列表
 */
internal class PendingListRefreshRunnable(private val owner: FavRoomListObserver) : Runnable {

    override fun run() {
        // Appends recommendDatas after the existing entries; recommendDatas is not cleared here.
        owner.favFragment.datas.addAll(owner.favFragment.recommendDatas)
        // The whole list is redrawn, which also takes down an empty view shown while datas was
        // empty.
        owner.favFragment.mAdater?.notifyDataSetChanged()
    }
}
