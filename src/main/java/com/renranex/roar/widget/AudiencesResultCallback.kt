/*
 * Takes a successful audience query and pushes it into a LianmaiJiaoyouOnlineUsersView: the total
 * goes into the audienceCount text, and a new mutable copy of the list goes to setAudincesList.
 */
package com.renranex.roar.widget

import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.result.LianmaiJiaoyouAudiencesResult

import unnamed.ResultCallback

class AudiencesResultCallback(private val view: LianmaiJiaoyouOnlineUsersView): ResultCallback<LianmaiJiaoyouAudiencesResult>() {

    override fun onSuccess(result: LianmaiJiaoyouAudiencesResult) {
        super.onSuccess(result)
        view.findViewById<TextView>(R.id.audienceCount).text = "${result.total}"
        val list = result.list
        view.setAudincesList(list.toMutableList())
    }
}
