/*
 * Runnable that calls getCommonWords(true) on the owner's owner's host.
 */
package com.renranex.roar.ui.dialog

internal class CommonWordsRunnable(private val owner: LoadingResultCallback) : Runnable {
    override fun run() {
        owner.owner.host.getCommonWords(true)
    }
}
