/*
 * Opens PayActivity from the headdress decoration page, tagging the launch with a from extra
 * naming this personal-dress recharge entry.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.PayActivity

internal class PayClickListener(private val fragment: HeaddressDecorationFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // fragment.context must be non-null, so the fragment has to be attached when tapped.
        val intent = Intent(fragment.context, PayActivity::class.java)
        intent.putExtra("from", "个性装扮充值")
        fragment.startActivity(intent)
    }
}
