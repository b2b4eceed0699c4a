package com.renranex.roar.utils

import android.content.Context
import com.renranex.roar.ui.dialog.PkSearchDialog
import com.renranex.roar.ui.dialog.PkSelectUserDialog

/**
 * Opening the search for a PK opponent in another room.
 */
object CommUtils {

    /**
     * Shows the user search for [side]; the picked user is reported to [listener] as a
     * cross-room pick.
     */
    @JvmStatic
    fun showOtherRoomPkPeopleDialog(
        context: Context, side: String, vsMap: MutableMap<String, Int>?, listener: PkSelectUserDialog.OnSelectListener?
    ) {
        PkSearchDialog(context, side, vsMap, object : PkSearchDialog.OnSelectListener {
            override fun onSelect(userId: String?, avatar: String?) {
                listener?.onSelect(avatar, null, true)
            }
        }).show()
    }
}
