/*
 * Click handler that opens PayActivity from the floating screen decoration fragment so the user
 * can recharge.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.PayActivity

class FloatingRechargeClickListener(private val floatingFragment: FloatingScreenDecorationFragment): View.OnClickListener {


    override fun onClick(v: View) {
        val mIntent = Intent(floatingFragment.context, PayActivity::class.java)
        // The from extra is a fixed label that tells PayActivity which entry point opened it.
        mIntent.putExtra("from", "个性装扮充值")
        floatingFragment.startActivity(mIntent)
    }
}
