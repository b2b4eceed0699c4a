package com.renranex.roar.fragment

class MsgConversationRefreshTask(private val fragment: MsgRongIMFragment) : Runnable {

    override fun run() {
        val fragment = fragment.listFragment
        fragment?.loadData()
        // Reposts itself, so loading repeats every refreshIntervalMs until removed from mHandler.
        this.fragment.mHandler.postDelayed(this, this.fragment.refreshIntervalMs)
    }
}
