/*
 * Used as the float layout's invoke callback; it reaches MainActivity through the permission
 * result listener and its click listener.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.lzf.easyfloat.interfaces.OnInvokeView

class FloatInvokeListener(private val wrapper:FloatPermissionResultListener) : OnInvokeView {
    override fun invoke(view: View) {
        // The view is stored on the activity before fillToFloatView runs.
        wrapper.wrapper.activity.floatView = view
        wrapper.wrapper.activity.fillToFloatView()
    }
}
