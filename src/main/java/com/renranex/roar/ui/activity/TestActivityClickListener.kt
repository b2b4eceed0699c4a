/*
 * Click handler on TestActivity that opens OnekeyWattingReplyActivity with a plain intent carrying
 * no extras.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

class TestActivityClickListener(val activity: TestActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        var it : Intent
        it = Intent(activity, OnekeyWattingReplyActivity::class.java)
        activity.startActivity(it)
    }
}
