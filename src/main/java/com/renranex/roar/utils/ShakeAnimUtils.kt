/*
 * Plays the shake animation on a view and vibrates the device for 500 ms.
 */
package com.renranex.roar.utils

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import com.draridex.hwpeiyuyin.R

object ShakeAnimUtils {

    /**播放震动动画*/
    fun playAnim(view: View?) {

        // A null view or context does nothing at all.
        if(view != null && view.context != null) {
            val shake = AnimationUtils.loadAnimation(view.context, R.anim.shake)
            view.startAnimation(shake)
            virbate(view)//震动
        }
    }

    //让手机产生震动效果
    fun virbate(view: View?) {
        //播放震动提醒
        try {
            // Any exception here, such as one from a missing vibrate permission, is caught and
            // dropped.
            val service = view?.context?.getSystemService(Context.VIBRATOR_SERVICE)
            // The as? cast yields null when the service is absent or is not a Vibrator, and then
            // vibrate is skipped.
            val vibrator = (service as? Vibrator)
            vibrator?.vibrate(500)
        }catch (e: Exception){}

    }
}
