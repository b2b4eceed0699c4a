/*
 * Invoke callback for a floating layout that stores the inflated view on the activity and then
 * fills it.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.lzf.easyfloat.interfaces.OnInvokeView

class FloatViewInvokeListener(private val activity:MainActivity) : OnInvokeView {
    override fun invoke(view: View) {
        activity.floatView = view
        activity.fillToFloatView()
    }
}
