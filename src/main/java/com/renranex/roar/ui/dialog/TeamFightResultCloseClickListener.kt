package com.renranex.roar.ui.dialog

import android.view.View

internal class TeamFightResultCloseClickListener(private val dialog: TeamFightResultDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any click on the attached view closes the team fight result.
        dialog.dismiss()
    }
}
