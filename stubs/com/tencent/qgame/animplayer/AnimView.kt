// Stand-in for Tencent VAP: a view that plays a VAP (mp4) file. Video frames are not decoded here:
// it reads the file's "vapc" config, fetches the mixed-in resources, and runs the frames at the frame
// rate for the set loops, reporting each step to its IAnimListener.
package com.tencent.qgame.animplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Each play reads the file's vapc box by walking the mp4 box headers and lets onVideoConfigReady
 * cancel the play. It then asks the fetcher for each slot's text or bitmap and posts a main-thread
 * task every 1000/rate ms, which is 50 ms at the default 20 fps. That task reports onVideoRender
 * and wraps frameIndex after totalFrames frames until loop plays are counted. finish, reached at
 * the end or through stopPlay while running, removes the pending task, releases the resources and
 * calls onVideoDestroy, and onVideoComplete comes only at the natural end. Read failures and a
 * missing config report onFailed with their error type.
 */
open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val ERROR_TYPE_FILE = 10001
        const val ERROR_TYPE_CONFIG = 10002
        private const val DEFAULT_FPS = 20
    }

    private val handler = Handler(Looper.getMainLooper())
    private var animListener: IAnimListener? = null
    private var fetchResource: IFetchResource? = null
    private var loop = 1
    private var fps = 0
    private var running = false
    private var config: AnimConfig? = null
    private var resources: List<Resource> = emptyList()
    private var frameIndex = 0
    private var playedLoops = 0
    private var frameTask: Runnable? = null

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    fun setFetchResource(fetchResource: IFetchResource?) {
        this.fetchResource = fetchResource
    }

    /** Number of plays. */
    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    /** Frame rate to use; 0 keeps the file's own. */
    fun setFps(fps: Int) {
        this.fps = fps
    }

    fun isRunning(): Boolean = running

    fun startPlay(file: File) {
        stopPlay()
        val parsed = try {
            readConfig(FileContainer(file))
        } catch (e: IOException) {
            animListener?.onFailed(ERROR_TYPE_FILE, "cannot read $file: ${e.message}")
            return
        }
        if (parsed == null) {
            animListener?.onFailed(ERROR_TYPE_CONFIG, "no vapc config in $file")
            return
        }
        val (animConfig, slots) = parsed
        config = animConfig
        if (animListener?.onVideoConfigReady(animConfig) == false) {
            return
        }
        resources = slots
        fetchResource?.let { fetcher ->
            slots.forEach { res ->
                if (res.type == Resource.TYPE_TEXT) fetcher.fetchText(res) { res.text = it }
                else fetcher.fetchImage(res) { res.bitmap = it }
            }
        }
        running = true
        frameIndex = 0
        playedLoops = 0
        animListener?.onVideoStart()
        scheduleFrame()
    }

    private fun scheduleFrame() {
        val animConfig = config ?: return
        val rate = if (fps > 0) fps else if (animConfig.fps > 0) animConfig.fps else DEFAULT_FPS
        val task = Runnable {
            if (!running) return@Runnable
            animListener?.onVideoRender(frameIndex, animConfig)
            frameIndex++
            if (frameIndex >= maxOf(animConfig.totalFrames, 1)) {
                frameIndex = 0
                playedLoops++
                if (playedLoops >= loop) {
                    finish(true)
                    return@Runnable
                }
            }
            scheduleFrame()
        }
        frameTask = task
        handler.postDelayed(task, 1000L / rate)
    }

    private fun finish(completed: Boolean) {
        running = false
        frameTask?.let { handler.removeCallbacks(it) }
        frameTask = null
        if (completed) animListener?.onVideoComplete()
        fetchResource?.releaseResource(resources)
        resources = emptyList()
        animListener?.onVideoDestroy()
    }

    fun stopPlay() {
        if (running) finish(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
    }

    /** Scans the mp4 boxes for "vapc" and reads its JSON: info (sizes, fps, frames) and src (slots). */
    private fun readConfig(container: FileContainer): Pair<AnimConfig, List<Resource>>? {
        container.startRandomRead()
        try {
            val header = ByteArray(8)
            while (true) {
                if (!readFully(container, header, 8)) return null
                var size = ((header[0].toLong() and 0xff) shl 24) or ((header[1].toLong() and 0xff) shl 16) or
                    ((header[2].toLong() and 0xff) shl 8) or (header[3].toLong() and 0xff)
                val type = String(header, 4, 4, Charsets.US_ASCII)
                var headerSize = 8L
                if (size == 1L) {
                    val large = ByteArray(8)
                    if (!readFully(container, large, 8)) return null
                    size = large.fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }
                    headerSize = 16L
                }
                if (size < headerSize) return null
                if (type == "vapc") {
                    val body = ByteArray((size - headerSize).toInt())
                    if (!readFully(container, body, body.size)) return null
                    return parseVapc(String(body, Charsets.UTF_8))
                }
                container.skip(size - headerSize)
            }
        } finally {
            container.closeRandomRead()
            container.close()
        }
    }

    private fun readFully(container: FileContainer, buffer: ByteArray, count: Int): Boolean {
        var done = 0
        while (done < count) {
            val n = container.read(buffer, done, count - done)
            if (n <= 0) return false
            done += n
        }
        return true
    }

    private fun parseVapc(json: String): Pair<AnimConfig, List<Resource>>? {
        val root = try {
            JSONObject(json)
        } catch (e: org.json.JSONException) {
            return null
        }
        val info = root.optJSONObject("info") ?: return null
        val animConfig = AnimConfig().apply {
            fps = info.optInt("fps", DEFAULT_FPS)
            totalFrames = info.optInt("f", 0)
            width = info.optInt("w", 0)
            height = info.optInt("h", 0)
            videoWidth = info.optInt("videoW", 0)
            videoHeight = info.optInt("videoH", 0)
        }
        val slots = ArrayList<Resource>()
        val src = root.optJSONArray("src")
        if (src != null) {
            for (i in 0 until src.length()) {
                val item = src.optJSONObject(i) ?: continue
                slots.add(Resource(item.optString("srcId"), item.optString("srcType"), item.optString("srcTag")))
            }
        }
        return Pair(animConfig, slots)
    }
}
