package com.renranex.roar.fragment

/**
 * 追加待加载的数据并刷新列表
 */
internal class PendingListRefreshRunnable(private val owner: FavRoomListObserver) : Runnable {

    override fun run() {
        // Appends recommendDatas after the existing entries; recommendDatas is not cleared here.
        owner.favFragment.datas.addAll(owner.favFragment.recommendDatas)
        owner.favFragment.mAdater?.run {
            val position = this.itemCount
            owner.favFragment.mAdater?.notifyItemChanged(position)
        }
    }
}
