/*
 * A LinearLayoutManager created with no context whose layout pass swallows any exception thrown by
 * the base layout.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MakeFriendNewUserLinearLayoutManager : LinearLayoutManager(null) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        }catch (ex :Exception){

        }
    }
}
