package com.renranex.roar.ui.dialog

import android.content.DialogInterface

class PkSearchSelectDismissListener internal constructor(private val owner: PkSearchDialog) : DialogInterface.OnDismissListener {
    /**
     * On dismiss, passes the owner's selected avatar and nickname to its listener, if one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (owner.selectListener != null) {
            owner.selectListener?.onSelect(owner.selectAvatar, owner.selectNickname)
        }
    }
}
