/*
 * Shared click listener that shows team fight details, whatever view was clicked.
 */
package com.renranex.roar.utils

import android.view.View

object TeamFightDetailClickListener: View.OnClickListener {

    override fun onClick(v: View?) { //团战要求点击展示信息
        TeamFightHelper.showTeamFightDetail()
    }
}
