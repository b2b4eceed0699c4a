/*
 * Click listener for the customer-service dialog: reports the click, asks the dialog to save its
 * image to the system album, then tracks a named GrowingIO event.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented

class SaveQrClickListener(private val dialog: CustomerServiceDialog) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.saveImageToSysAlbum()
        AbstractGrowingIO.getInstance().track("G_CustomerService_SaveQRCode")
    }
}
