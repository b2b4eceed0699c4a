/*
 * Acts on the answer to the floating-window permission request. When permission is granted and no
 * window tagged FLOAT_TAG exists, it builds one on the top activity, aligned to the end edge at
 * the activity's vertical offset and filtered out on LiveAudioRoomActivity. Its content is filled
 * later through FloatInvokeListener. When such a window already exists, it is shown again and
 * refilled directly. When permission is refused, the live audio service is stopped. Both granted
 * paths set MainActivity.isFloatShow to true.
 */
package com.renranex.roar.ui.main

import android.view.Gravity
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityTracker

class FloatPermissionResultListener(val wrapper:RequestFloatPermissionClickListener) : OnPermissionResult {
    override fun permissionResult(isOpen: Boolean) {
        if (isOpen) {
            if (EasyFloat.getAppFloatView(MainActivity.FLOAT_TAG) == null) {
                EasyFloat.with(ActivityTracker.instance().topActivity)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setShowPattern(ShowPattern.FOREGROUND)
                    .setFilter(LiveAudioRoomActivity::class.java)
                        .setGravity(Gravity.END, 0, wrapper.activity.getOffsetY())
                        .setTag(MainActivity.FLOAT_TAG)
                    .setLayout(R.layout.float_main, FloatInvokeListener(this))
                        .show()
                MainActivity.isFloatShow = true
            } else {
                MainActivity.isFloatShow = true
                // An existing window is not inflated again, so its invoke callback does not run;
                // fillToFloatView is therefore called here by hand.
                EasyFloat.showAppFloat(MainActivity.FLOAT_TAG)
                wrapper.activity.fillToFloatView()
            }
        } else {
            wrapper.activity.stopLiveAudioService()
        }
    }
}
