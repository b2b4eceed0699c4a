package com.renranex.roar.ui.dialog

/**
 * SearchClickListener posts this to dismiss the PkSearchDialog after the keyboard has been hidden.
 */
internal class PkSearchDismissRunnable(internal val owner: SearchClickListener) : Runnable {

    override fun run() {
        owner.owner.dismiss()
    }
}
