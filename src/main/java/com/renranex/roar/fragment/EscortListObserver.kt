/*
 * Replaces the escort fragment's data list with each emitted result and hands that same list to
 * its adapter.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.EscortListResult

class EscortListObserver(val fragment: MakeFriendEscortFragment) : Observer<EscortListResult> {
    override fun onChanged(t: EscortListResult) {
        fragment.dataList!!.clear()
        // A null items list clears the rows without showing the empty view.
        if (t.items != null && t.items!!.isEmpty()) {
            fragment.setEmptyView(0)
        }
        fragment.dataList!!.addAll(t.items?:emptyList())
        fragment.escortAdapter?.setNewData(fragment.dataList)
    }
}
