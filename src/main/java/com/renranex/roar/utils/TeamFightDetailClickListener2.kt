/*
 * Singleton click listener that opens team fight detail through TeamFightHelper.
 */
package com.renranex.roar.utils

import android.view.View

/**
 * 点击查看战队pk详情
 */

internal object TeamFightDetailClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        TeamFightHelper.showTeamFightDetail()
    }
}
