/*
 * Listens for gift and team-fight animation events while the fragment is alive. Gift messages go
 * into GiftQueueManager, which is bound to this layout's views in initView. A room change empties
 * that queue. Team-fight animations go straight to their own views through SvgaDisplayUtils.
 * onDestroy unregisters every key from initData and releases the queue manager.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.GiftViewModule
import com.renranex.roar.utils.GiftQueueManager
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.SvgaDisplayUtils
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.live_room_svga_fragment.*
import java.net.MalformedURLException
import java.net.URL

/**
 * @Description : 礼物svga面板
 */
class LiveRoomSVGAFragment : BaseViewModelFragment<GiftViewModule>(), DataObserver {

    override fun getLayoutId(): Int = R.layout.live_room_svga_fragment

    override fun initData() {
        // Each registration is undone by the single removeObserver(this) call in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_SHOW_GIFT_SVGA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_SVGA_GIFT_QUEUE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CHANGE_ROOM, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_PLAY_SVGA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_PLAY_MVP_SVGA, this)
    }

    override fun initView() {
        // Hands the three layout views to GiftQueueManager, so the addGift calls below work on
        // this fragment's views.
        GiftQueueManager.init(svgaView, tailViewLayout, animView)
    }

    override fun providerVMClass(): Class<GiftViewModule>? = GiftViewModule::class.java

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        // With the gift-effect switch off, every key is ignored, including ISSUE_KEY_CHANGE_ROOM,
        // so the queue is not cleared in that case.
        if (!RoomStateHolder.isShowGiftEffectSwitch()) {
            return
        }
        when (key) {
            IssueKey.MESSAGE_SHOW_GIFT_SVGA -> {
                // The value must be a Message.GiftSvgaData; any other type throws
                // ClassCastException.
                GiftQueueManager.addGift(value as Message.GiftSvgaData)
            }

            IssueKey.ISSUE_KEY_ADD_SVGA_GIFT_QUEUE -> {
                val data = value as Message.SVGAData
                // Copies svga into svgaUrl and fixes coins at 10000000000 for every entry from
                // this key before queuing.
                data.svgaUrl = data.svga
                data.coins = 10000000000
                GiftQueueManager.addGift(data)
            }

            IssueKey.ISSUE_KEY_CHANGE_ROOM -> {
                GiftQueueManager.clear()
            }
            IssueKey.ISSUE_KEY_TEAM_FIGHT_PLAY_SVGA -> {
                val url = value as String
                // Any value starting with "http" (https included) is loaded by URL. Anything else,
                // such as a bare file name, is loaded from assets.
                if (url.startsWith("http")) {
                    SvgaDisplayUtils.showSvga(teamFightSvgaView, url, 1)
                } else {
                    SvgaDisplayUtils.showSvgaFromAssert(teamFightSvgaView, url, 1)
                }
            }
            IssueKey.ISSUE_KEY_TEAM_FIGHT_PLAY_MVP_SVGA -> {
                val url = value as String
                // The MVP animation is only played for http-prefixed values; other values are
                // silently ignored.
                if (url.startsWith("http")) {
                    SvgaDisplayUtils.showMvpSvga(teamFightMvpSvgaView, url, 1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
        GiftQueueManager.release()
    }

    /**
     * URL(url) throws MalformedURLException for an unparseable string, and this method passes it
     * to its caller. Decoding results go to a LiveRoomSvgaLoadListener holding this fragment.
     */
    @Throws(MalformedURLException::class)
    fun playSVGA(url: String) {
        SvgaParserHolder.parser.decodeFromURL(
                URL(url),
                LiveRoomSvgaLoadListener(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
