/*
 * Receives the result of parsing an SVGA animation for one gift message. On success it stores the
 * entity on the manager and plays it in one of two SVGA views inside the given view; a parse error
 * does nothing.
 */
package unnamed

import android.view.View

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.LogUtils
import com.draridex.hwpeiyuyin.R

class SvgaLoadCallback internal constructor(
    private val owner: GiftStripeManager,
    private val giftModel: Message.SendGiftModel,
    private val view: View
) : SVGAParser.ParseCompletion {
    override fun onError() {

    }
    override fun onComplete(videoItem: SVGAVideoEntity) {
        owner.explodeSVGAEntity = videoItem
        LogUtils.d(owner.logTag, "showRightDigitLayout,explodeSVGADrawable = null,decode success")
        val target = giftModel.data.target
        // A target of SEAT_ALL_USER plays in svgaView1; any other target, including null, plays in
        // svgaView.
        if("SEAT_ALL_USER" == target){
            owner.showSVGAView(view.findViewById<View>(R.id.svgaView1) as SVGAImageView, SVGADrawable(videoItem))
        }else{
            owner.showSVGAView(view.findViewById<View>(R.id.svgaView) as SVGAImageView, SVGADrawable(videoItem))
        }
    }
}
