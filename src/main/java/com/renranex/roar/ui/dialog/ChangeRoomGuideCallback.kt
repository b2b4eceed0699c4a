/*
 * Receives the result of parsing an SVGA animation for the change-room dialog. If parsing fails,
 * it hides the guide view and dismisses the dialog. If it succeeds, it shows the view and plays
 * the animation without end.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R.id

class ChangeRoomGuideCallback(private val dialog: ChangeRoomDialog) : SVGAParser.ParseCompletion {
    override fun onError() {
        dialog.findViewById<ImageView>(id.changeRoomGuide).visibility = View.GONE
        dialog.dismiss()
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // If the layout has no guide view, the parsed animation is dropped and the dialog is left
        // as it is, unlike onError, which dismisses it.
        if (dialog.findViewById<SVGAImageView>(id.changeRoomGuide) != null) {
            dialog.findViewById<ImageView>(id.changeRoomGuide).visibility = View.VISIBLE
            val drawable = SVGADrawable(videoItem)
            dialog.findViewById<SVGAImageView>(id.changeRoomGuide).setImageDrawable(drawable)
            // SVGAImageView treats a loop count of zero or below as repeat forever.
            dialog.findViewById<SVGAImageView>(id.changeRoomGuide).loops = -1
            dialog.findViewById<SVGAImageView>(id.changeRoomGuide).startAnimation()
        }
    }
}
