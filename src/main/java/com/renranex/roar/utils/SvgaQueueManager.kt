/*
 * Plays team-fight attack SVGA animations one at a time. addTask plays a task at once when the
 * queue is empty and nothing is running, and queues it otherwise; the stating flag marks a running
 * playback. showSvga, reached through timerAction, starts the head of the queue only when nothing
 * is playing. init takes the target view, resets the queue and posts message 256 to
 * SvgaTimerHandler after 100 ms.
 */
package com.renranex.roar.utils

import android.os.Handler
import android.os.Looper
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.TeamFightAttackAnimTask
import java.net.URL

object SvgaQueueManager {
    var mView: SVGAImageView? = null

    var list: MutableList<TeamFightAttackAnimTask> = mutableListOf()

    var stating = false

    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    var mHandler: Handler? = SvgaTimerHandler()

    fun addTask(gift: TeamFightAttackAnimTask) {
        if (list.isEmpty() && !stating) {
            playSVGA(gift)
        } else {
            list.add(gift)
        }

    }

    fun timerAction() {
        showSvga()
    }

    fun clear() {
        mView?.stopAnimation()
        mView?.clearAnimation()
        stating = false
        list.clear()
    }

    fun init(view: SVGAImageView) {
        mView = view
        stating = false
        list.clear()
        mHandler?.sendEmptyMessageDelayed(256, 100)
    }

    fun playSVGA(data: TeamFightAttackAnimTask) {
        stating = true
        // Paths starting with http are decoded from a URL and all other paths from assets, each
        // with its own callback type.
        if (data.svgaPath.startsWith("http")) {
            val parser = SvgaParserHolder.getParser()
            parser.decodeFromURL(URL(data.svgaPath), TeamFightAttackAnimCallback(data))
        } else {
            val parser = SvgaParserHolder.getParser()
            parser.decodeFromAssets(data.svgaPath, TeamFightRedFlipAttackAnimCallback(data))
        }
    }

    fun showSvga() {
        if (!stating) {
            if (list.isEmpty()) return
            val gift = list[0]
            if (gift is TeamFightAttackAnimTask) {
                playSVGA(gift)
            }
        }
    }

    //用到的时候记得在Activity的onDestroy()中释放资源
    fun release() {
        list.clear()
        mHandler?.removeCallbacksAndMessages(null)
        mView = null
    }
}
