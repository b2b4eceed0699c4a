package com.renranex.roar.ui.dialog

internal class CommonWordsRunnable2(
    internal val owner: CommonWordsCallback,
) : Runnable {
    override fun run() {
        // Passes true to getCommonWords each time this runnable executes.
        owner.`this$0`.commonWordsOwner.getCommonWords(true)
    }
}
