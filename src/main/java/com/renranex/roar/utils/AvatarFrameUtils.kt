/*
 * Loads a user's avatar frame into an SVGAImageView by looking up the frame id in a cached list of
 * tool items, which is filled from CacheManager on first use. Both entry points fill headFrameList
 * if it is null and then find the item by id. An item with an svga_url is decoded as an animation
 * through the shared parser; otherwise its pic_url is loaded as a static image. setHeadFrameOnView
 * hides the view with GONE when nothing matches. updateHeadFrame uses INVISIBLE instead and skips
 * animation in emulator-channel builds.
 */
package com.renranex.roar.utils

import android.text.TextUtils
import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.storage.cache.CacheManager
import com.draridex.hwpeiyuyin.R
import java.net.MalformedURLException
import java.net.URL

/**
 * 加载头像框
 */
object AvatarFrameUtils {

    // 使用kotlin的get set方法构建了查询结果的变量
    var headFrameListResult: List<MyToolItem>?
        get() = headFrameList
        set(value) {
            // Both entry points read this cache, so assigning null makes the next call reload it
            // from CacheManager.
            headFrameList = value
        }
    private var headFrameList: List<MyToolItem>? = null

    /**
     * 使用 SVGA 流程加载头像框资源
     * 不能强制刷新
     */
    fun setHeadFrameOnView(view: SVGAImageView, userFrame: Int) {
        // The view stays GONE unless a static image is found, so a null list or an unknown id
        // leaves it hidden.
        view.visibility = View.GONE // 初始不显示

        if (headFrameList == null) {
            headFrameList = CacheManager.getHeadFrameList()
        }
        headFrameList?.let {
            CacheManager.findToolItemById(userFrame, it)?.run {
                // 显示动态
                view.visibility = View.GONE
                // On the animated path the view is left GONE here, and the view and userFrame are
                // handed to HeadFrameSvgaLoadCallback.
                if (!TextUtils.isEmpty(svga_url)) {
                    try {
                        val url = URL(svga_url)
                        SvgaParserHolder.getParser()
                            .decodeFromURL(url, HeadFrameSvgaLoadCallback(userFrame, view))
                    } catch (e: MalformedURLException) {
                        // A malformed svga_url shows nothing and does not fall back to pic_url.
                        e.printStackTrace()
                    }
                } else {
                    // 显示静态
                    if (pic_url != null) {
                        view.visibility = View.VISIBLE
                        ImageRequestUtils.requestImage(view, pic_url, R.drawable.default_user_bg)
                    }
                }
            }
        }
    }
    /**
     * 更新头像框
     * */
    fun updateHeadFrame(view: SVGAImageView?, userFrame: Int) {
        view ?: return
        if (headFrameList == null) {
            headFrameList = CacheManager.getHeadFrameList()
        }
        if (headFrameList == null) {
            // INVISIBLE keeps the frame's layout space, unlike GONE in setHeadFrameOnView.
            view.visibility = View.INVISIBLE // 不显示
            return
        }
        val item = CacheManager.findToolItemById(userFrame, headFrameList!!)
        if (item == null) {
            view.visibility = View.INVISIBLE // 不显示
            return
        }

        try {
            if (AppEnvironmentUtils.isEmulatorChannel()) {
                // 如果是模拟器专用包
                // 不加载 SVGA 动态
                if (!TextUtils.isEmpty(item.pic_url)) {
                    view.visibility = View.VISIBLE
                    ImageRequestUtils.requestImage(view, item.pic_url, R.drawable.transparent)
                } else {
                    view.visibility = View.INVISIBLE
                }
            } else if (!TextUtils.isEmpty(item.svga_url)) {
                val url = URL(item.svga_url)
                SvgaParserHolder.getParser()
                    .decodeFromURL(url, SvgaImageCallback(view))
            } else {
                // 显示静态
                view.visibility = View.VISIBLE
                // This branch is reached whenever svga_url is empty, even if pic_url is empty too,
                // and the view is made visible either way.
                ImageRequestUtils.requestImage(view, item.pic_url, R.drawable.transparent)
            }
        } catch (e: MalformedURLException) {
            // On a malformed svga_url, visibility stays as it was before this call.
            e.printStackTrace()
        }
    }
}
