/*
 * When the PK select dialog closes, reports its selectAvatar, selectNickname and across to the
 * listener, if one is set.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

class SelectDismissListener(private val owner: PkSelectUserDialog) : DialogInterface.OnDismissListener{
    override fun onDismiss(d: DialogInterface?) {
        if (owner.listener != null) {
            owner.listener?.onSelect(owner.selectAvatar, owner.selectNickname, owner.across)
        }
    }

}
