/*
 * Test screen for the animation view: initView gives the view a resource fetcher, makes this
 * activity its listener, then wires the start button to StartVapClickListener with a fixed video
 * URL. Every animation callback here is empty, so playback events, failures included, are ignored.
 */
package com.renranex.roar.ui.activity

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.renranex.roar.utils.CryptoUtils
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.vap_test_activity.*

import java.io.File

class VapTestActivity : FragmentActivity(),IAnimListener {

    /**
     * Main-thread handler, created on first use.
     */
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vap_test_activity)
        initView()
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {

    }

    override fun onVideoComplete() {

    }

    override fun onVideoDestroy() {

    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

    }

    override fun onVideoStart() {

    }

    private fun initView(){
        // The fetcher and listener are set before the start button is wired, so they are in place
        // before playback can be started.
        animView.setFetchResource(AnimFetchResource())
        animView.setAnimListener(this)
        val sdCard = Environment.getExternalStorageDirectory()
        val dir = sdCard.absolutePath + "/video"
        val url = "https://img.cdn.example/vap_mix.mp4"
        val file = CryptoUtils.md5(url) + ".mp4"
        val path = dir + File.separator + file
        // If the synthetic btnStart view is null, initView returns without attaching a click
        // listener.
        val start = btnStart ?: return
        start.setOnClickListener(StartVapClickListener(this, url))
    }
}
