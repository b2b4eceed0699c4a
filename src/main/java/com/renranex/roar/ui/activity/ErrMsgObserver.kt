/*
 * A single shared observer that shows each posted error string as a toast.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

object ErrMsgObserver : Observer<String> {
    override fun onChanged(msg: String?) {
        ToastUtils.showToast(msg)
    }

}
