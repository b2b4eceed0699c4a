package com.renranex.roar.utils

import android.content.Intent
import android.view.View

import com.renranex.roar.ui.activity.DecorateActivity

/**
 * 装饰点击
 * */
object DecorateClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens DecorateActivity from the clicked view's context.
        val intent = Intent(v.context, DecorateActivity::class.java)
        v.context.startActivity(intent)
    }
}
