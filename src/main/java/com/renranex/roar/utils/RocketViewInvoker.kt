/*
 * Stores the float's view in RocketFloatManager, where CountdownHandler later looks up
 * tvRocketTime. It then applies the rocket info for the given activity.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.view.View
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.renranex.roar.entity.RocketInfo

internal class RocketViewInvoker(
    private val activity: Activity,
    private val rocketInfo: RocketInfo?
) : OnInvokeView {

    override fun invoke(view: View) {
        RocketFloatManager.mFloatView = view
        RocketFloatManager.setRocketInfo(activity, rocketInfo)
    }
}
