/*
 * Routes clicks on RoarButtonView to its listener in the same way, passing the btnTextTv text
 * view. On a valid click it also starts decoding the bundled loading animation, handing this
 * listener to the callback that receives the result.
 */
package com.renranex.roar.widget

import android.view.View
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.utils.SvgaParserHolder

class RoarButtonClickListener(val button: RoarButtonView) : View.OnClickListener {

    override fun onClick(v: View?) {
        if(button.listener != null) {
            if(button.viewState == RoarButtonView.INVALID_STATE) {
                button.listener?.onInvalidValue()
            } else {
                button.listener?.onClick(button.findViewById<TextView>(R.id.btnTextTv))

                val parser = SvgaParserHolder.parser
                parser.decodeFromAssets("svga/next_step_loading.svga", RoarButtonLoadingSvgaCallback(
                    this
                ))
            }
        }
    }
}
