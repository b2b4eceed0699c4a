package com.renranex.roar.utils

import android.app.Activity
import android.widget.ImageView

object ActionBarHelper {

    /**
     * 初始化ActionBar
     *  */
    fun initActionBar(activity: Activity?, ivBack: ImageView?) {
        // Finishes the Activity owning the button's context. If that context is not an Activity,
        // nothing happens.
        ivBack?.setOnClickListener { (it.context as? Activity)?.finish() }
    }
}
