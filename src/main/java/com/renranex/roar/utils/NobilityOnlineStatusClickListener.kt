package com.renranex.roar.utils

import android.view.View
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class NobilityOnlineStatusClickListener(val layout:LinearLayout):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Uses the layout's context, not the clicked view's, to open the nobility modify page.
        NobilityViewHelper.showModifyNobilityPage(layout.context)
    }
}
