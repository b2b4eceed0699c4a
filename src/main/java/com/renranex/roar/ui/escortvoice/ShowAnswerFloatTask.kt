/*
 * Shows the answer float through its builder when one exists; otherwise does nothing.
 */
package com.renranex.roar.ui.escortvoice

internal object ShowAnswerFloatTask : Runnable {
    override fun run() {
        EscortFloatManager.answerBuilder?.show()
    }
}
