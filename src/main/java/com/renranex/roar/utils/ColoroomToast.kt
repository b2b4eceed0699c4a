package com.renranex.roar.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Shows a short toast with the string resource. A null context falls back to the application
 * context that ToastUtils was set up with.
 */
fun coloroomToast(context: Context?, @StringRes resId: Int) {
    if (context == null) {
        ToastUtils.showToast(resId)
    } else {
        ToastUtils.showToast(context, context.getString(resId))
    }
}

/** Shows a short toast with the given text; blank text shows nothing. */
fun coloroomToast(context: Context?, text: CharSequence?) {
    if (text.isNullOrBlank()) return
    if (context == null) ToastUtils.showToast(text.toString()) else ToastUtils.showToast(context, text.toString())
}
