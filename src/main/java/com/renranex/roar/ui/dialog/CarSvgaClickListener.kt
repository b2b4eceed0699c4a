/*
 * Forwards roundLayout taps to the owning dialog's playSvga with the car's svga_url. An empty
 * string is passed when the car or its URL is null.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CarSvgaClickListener internal constructor(private val owner: CarDetailDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        owner.playSvga(if (owner.carData == null) "" else owner.carData!!.svga_url?:"")
    }
}
