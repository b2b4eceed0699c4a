/*
 * On any change, including a null value, it posts a LoveMatchGuideRunnable to run five seconds
 * later.
 */
package com.renranex.roar.fragment

import android.os.Handler
import androidx.lifecycle.Observer

class GuideObserver(val fragment: UserGuideFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        Handler().postDelayed(LoveMatchGuideRunnable(this), 5000) //延时五秒后执行
    }
}
