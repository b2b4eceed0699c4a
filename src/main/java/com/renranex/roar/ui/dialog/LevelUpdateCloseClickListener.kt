package com.renranex.roar.ui.dialog

import android.view.View

class LevelUpdateCloseClickListener(private val dialog: LevelUpdateDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only closes the dialog; no other action is taken.
        dialog.dismiss()
    }
}
