package com.renranex.roar.utils

import android.app.Activity
import android.widget.ImageView

object ActionBarHelper {

    /**
     * 初始化ActionBar
     *  */
    fun initActionBar(activity: Activity?, ivBack: ImageView?) {
        // Finishes the given Activity, or else the Activity owning the button's context. If neither
        // is available, nothing happens.
        ivBack?.setOnClickListener { (activity ?: it.context as? Activity)?.finish() }
    }
}
