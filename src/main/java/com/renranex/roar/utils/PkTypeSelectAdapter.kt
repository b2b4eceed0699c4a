/*
 * Stores each style the PK start dialog reports as PkManager's current type.
 */
package com.renranex.roar.utils

import com.renranex.roar.ui.dialog.PkStartDialog

internal class PkTypeSelectAdapter : PkStartDialog.PkStyleSelectListener {
    override fun onSelect(type: String) {
        PkManager.pkType = type
    }
}
