/*
 * Puts the received menu items into the room setting adapter. A null result throws.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.MenuManagerListResult

internal class RoomHDMenuObserver(val activity: RoomHDSettingActivity) : Observer<MenuManagerListResult?> {

    override fun onChanged(t: MenuManagerListResult?) {
        activity.mAdater.setNewData(t!!.items)
    }
}
