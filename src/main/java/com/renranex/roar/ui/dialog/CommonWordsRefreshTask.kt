/*
 * Runnable that calls getCommonWords(true) on its CommonWordsDialog when run.
 */
package com.renranex.roar.ui.dialog

 class CommonWordsRefreshTask(val owner: CommonWordsDialog) : Runnable {
    override fun run() {
        owner.getCommonWords(true)
    }
}
