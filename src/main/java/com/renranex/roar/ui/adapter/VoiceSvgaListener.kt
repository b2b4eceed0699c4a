/*
 * Toggles two views of one row, voiceSvga and voiceLine. Only the error path touches voiceLine, so
 * after a successful parse a voiceLine shown earlier keeps its visibility.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager

/**
 * 语音房内，播放声浪SVGA动画；加载失败时改为显示静止图片并重新开启音频
 */
class VoiceSvgaListener(
    private val holder: BaseViewHolder
) : com.opensource.svgaplayer.SVGAParser.ParseCompletion {

    override fun onError() {
        holder.getView<View>(R.id.voiceLine)?.apply {
            visibility = View.VISIBLE
        }
        holder.getView<SVGAImageView>(R.id.voiceSvga)?.apply {
            visibility = View.GONE
        }
        // The Agora singleton is fetched with the application context, and both switches are set
        // to true on every parse error, whatever their earlier state.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
    }

    override fun onComplete(videoItem: com.opensource.svgaplayer.SVGAVideoEntity) {
        holder.getView<SVGAImageView>(R.id.voiceSvga)?.apply {
            val d1 = com.opensource.svgaplayer.SVGADrawable(videoItem)
            visibility = View.VISIBLE
            setImageDrawable(d1)
            // A loop count of 0 repeats the animation without end.
            loops = 0
            startAnimation()
        }
    }

}
