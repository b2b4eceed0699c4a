/*
 * Stateless click listener whose every click opens the love-match dialog, shareable across views.
 */
package com.renranex.roar.ui.adapter

import android.view.View

import com.renranex.roar.utils.LoveMatchDialogHelper

internal object LoveMatchClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        LoveMatchDialogHelper.showLoveMatchDialog()
    }

}
