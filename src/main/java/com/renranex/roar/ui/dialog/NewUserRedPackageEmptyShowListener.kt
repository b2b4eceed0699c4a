package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Stateless no-op show listener, shared as a single instance.
 */
object NewUserRedPackageEmptyShowListener :  DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
        }
    }
