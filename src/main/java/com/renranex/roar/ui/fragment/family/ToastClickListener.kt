/*
 * Shows a fixed toast message on click; one shared lazily created instance serves all views.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.renranex.roar.utils.ToastUtils

class ToastClickListener : View.OnClickListener {

    companion object {
        /**
         * LazyThreadSafetyMode.NONE adds no locking, so instance should only be read from one
         * thread.
         */
        val instance by lazy(LazyThreadSafetyMode.NONE) {
            ToastClickListener()
        }
    }

    override fun onClick(v: View?) {
        ToastUtils.showToast("点击更过")
    }
}
