package com.renranex.roar.ui.dialog

internal class ChatUpCommonWordsRunnable(
    internal val owner: ChatUpSendClickListener,
) : Runnable {
    override fun run() {
        // Passes true to getCommonWords each time this runnable executes.
        owner.chatUpDialog.getCommonWords(true)
    }
}
