/*
 * Calls onPositiveButtonOnClick on the listener held by the given wrapper when run.
 */
package com.renranex.roar.utils

internal class DialogDismissRunnable(private val wrapper: DelayedPositiveClickListener) : Runnable {
    override fun run() {
        wrapper.mListener.onPositiveButtonOnClick()
    }


}
