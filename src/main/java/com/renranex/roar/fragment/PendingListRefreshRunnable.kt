package com.renranex.roar.fragment

/**
 * 追加待加载的数据并刷新列表
 */
internal class PendingListRefreshRunnable(private val owner: FavRoomListObserver) : Runnable {

    override fun run() {
        // Appends pendingList after the existing entries; pendingList is not cleared here.
        owner.favFragment.dataList.addAll(owner.favFragment.pendingList)
        owner.favFragment.adapter?.run {
            val position = this.itemCount
            owner.favFragment.adapter?.notifyItemChanged(position)
        }
    }
}
