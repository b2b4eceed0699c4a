/*
 * A dialog show listener that does nothing; as an object, one instance is shared.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * OnShowListener的实现类
 */
internal object NoOpShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
    }
}
