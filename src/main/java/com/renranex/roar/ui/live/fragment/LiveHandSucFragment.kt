/*
 * Shows the animation that plays when a hand-in-hand pairing succeeds, and lets the user save and
 * share a snapshot of it. A success message arrives through ObserverCenter under
 * MESSAGE_SHOW_HAND_SUC and is stored in handSuccessMsg. playSVGA then decodes the effect's SVGA
 * file from its URL. showSVGAView fills the animation's named slots with both avatars, hats,
 * nicknames and today's date, and plays it once. The save button goes through a permission
 * request. Once permission is granted, the controls are hidden and a screenshot task runs on
 * DownloadManager's executor. The observer is registered in initData and removed in onDestroy.
 */
package com.renranex.roar.ui.live.fragment

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.StrictMode
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.download.DownloadManager
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.LiveRoomMoreActionDialog
import com.renranex.roar.ui.viewmodule.GiftViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.roundview.RoundTextView
import org.json.JSONObject
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveHandSucFragment : BaseViewModelFragment<GiftViewModule>(), DataObserver {
    private var handSuccessMsg: Message.HandSuccessMsg? = null
    internal var shareInProgress: Boolean = false
    private var roomId: Int = 0
    private val svgaDelayMillis = 3000L
    /**
     * The no-argument Handler is bound to the Looper of the thread that creates the fragment, so
     * the delayed runnable runs on that thread.
     */
    internal var mHandler = Handler()
    internal val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * The date is formatted once, on first use, as year年month月day日 in the China locale. Every
     * later playback within this fragment reuses that same string.
     */
    private val currentTimeLazy = lazy {
        SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date(System.currentTimeMillis()))
    }


    private val mCurrentTime by currentTimeLazy

    private fun getAndSaveCurrentImage() {
        // The close and save controls are hidden before the background save task is queued, so
        // they are already gone when it runs.
        view?.findViewById<ImageView>(R.id.mCloseBtn)?.visibility = View.GONE
        view?.findViewById<RoundTextView>(R.id.saveShardTv)?.let {
            it.visibility = View.GONE
        }
        DownloadManager.instance().execute(SaveScreenshotRunnable(this))
    }

    private fun initPhotoError() {
        if (Build.VERSION.SDK_INT >= 9) {
            val builder = if (Build.VERSION.SDK_INT >= 9) StrictMode.VmPolicy.Builder() else null
            if (builder != null) {
                if (Build.VERSION.SDK_INT >= 9) {
                    StrictMode.setVmPolicy(builder.build())
                }

                if (Build.VERSION.SDK_INT >= 18) {
                    builder.detectFileUriExposure()
                }
            }

        }

    }

    /**
     * Shares only when the hosting activity is not finishing, imagePath is non-null, and context
     * is an Activity. If any check fails, the method returns silently.
     */
    internal fun shareImage(context: Context?, imagePath: String?) {
        activity?.run {
            if (!this.isFinishing) {
                if (imagePath != null) {
                    (context as? android.app.Activity)?.run {
                        ShareHelper.instance.showDlg(this, LiveRoomMoreActionDialog.SHARE_LOCAL_IMG, imagePath, "", "");
                    }
                }
            }
        }
    }

    internal fun showSVGAView(videoItem: SVGAVideoEntity) {
        view?.findViewById<SVGAImageView>(R.id.svgaView)?.run {
            // If an animation is already running, a new message does not restart it or rebind its
            // slots.
            if (isAnimating) {
                return
            }
        }
        view?.findViewById<SVGAImageView>(R.id.svgaView)?.run {
            val dynamicItem = SVGADynamicEntity()
            // The slots are filled only when both users are present. Otherwise the animation still
            // plays, with its default content.
            handSuccessMsg?.data?.run {
                if (userInfo1 != null && userInfo2 != null) {
                    Glide.with(context)
                            .asBitmap()
                            .load(userInfo1?.avatar)
                            .apply(bitmapTransform(CircleCrop()))
                            .into(LeftAvatarTarget(dynamicItem))

                    Glide.with(context)
                            .asBitmap()
                            .load(userInfo2?.avatar)
                            .apply(bitmapTransform(CircleCrop()))
                            .into(RightAvatarTarget(dynamicItem))

                    //设置头饰
                    if (user1Hat != null) {
                        var wearIcon = user1Hat?.iconMan
                        // A missing sex counts as 1. For example, sex 2 selects iconWoman, while
                        // sex 1 or null keeps iconMan.
                        if ((userInfo1?.sex ?: 1) == 2) {
                            wearIcon = user1Hat?.iconWoman
                        }
                        Glide.with(context)
                                .asBitmap()
                                .load(wearIcon)
                                .apply(bitmapTransform(CircleCrop()))
                                .into(LeftHatTarget(dynamicItem))
                    }

//设置头饰
                    if (user2Hat != null) {
                        var wearIcon = user2Hat?.iconMan
                        if ((userInfo2?.sex ?: 1) == 2) {
                            wearIcon = user2Hat?.iconWoman
                        }
                        Glide.with(context)
                                .asBitmap()
                                .load(wearIcon)
                                .apply(bitmapTransform(CircleCrop()))
                                .into(RightHatTarget(dynamicItem))
                    }
                    val textPaint = TextPaint()
                    textPaint.color = Color.parseColor("#FEFFFE")

                    // A non-empty fontColor replaces the default color. It must be a string
                    // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
                    if (effect?.fontColor != null && !effect?.fontColor.isNullOrEmpty())
                        textPaint.color = Color.parseColor(effect?.fontColor)
                    // The text size is 6 dp, converted to pixels for the current screen density.
                    textPaint.textSize = ScreenUtil.dp2px(6).toFloat()
                    // The keys "L-text", "R-text" and "img_108" must match element names inside
                    // the SVGA file, or the text is not drawn.
                    dynamicItem.setDynamicText(userInfo1?.nickname ?: "", textPaint, "L-text")
                    dynamicItem.setDynamicText(userInfo2?.nickname ?: "", textPaint, "R-text")
                    dynamicItem.setDynamicText(mCurrentTime, textPaint, "img_108")
                }
            }
            setImageDrawable(SVGADrawable(videoItem, dynamicItem))
            visibility = View.VISIBLE
            // The animation plays a single loop, and clearsAfterStop = false keeps its final frame
            // visible after it stops.
            loops = 1
            clearsAfterStop = false
            startAnimation()
            // After 3000 ms a LiveHandSucRunnable is posted for this video, independent of the
            // animation callback set on the next line.
            mHandler.postDelayed(LiveHandSucRunnable(this@LiveHandSucFragment, videoItem), svgaDelayMillis)
            callback = SvgaAnimCallback(this@LiveHandSucFragment, videoItem)
        }
    }

    //显示或隐藏主界面控件
    internal fun toogleMainView(show: Boolean) {
        if (show) {
            view?.findViewById<ImageView>(R.id.mCloseBtn)?.visibility = View.VISIBLE
            view?.findViewById<RoundTextView>(R.id.saveShardTv)?.run {
                visibility = View.VISIBLE
            }
            view?.findViewById<TextView>(R.id.roomIdTv)?.run {
                visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<ImageView>(R.id.mCloseBtn)?.run {
                visibility = View.GONE
            }
            view?.findViewById<RoundTextView>(R.id.saveShardTv)?.run {
                visibility = View.GONE
            }
            view?.findViewById<TextView>(R.id.roomIdTv)?.run {
                visibility = View.GONE
            }
            view?.findViewById<SVGAImageView>(R.id.svgaView)?.run {
                visibility = View.GONE
            }
        }
    }

    override fun onPermissionGranted() {
        // The flag is set before the progress dialog and the save task start.
        shareInProgress = true
        ToastUtils.showProgressDialog(activity, getString(com.draridex.hwpeiyuyin.R.string.waiting))
        getAndSaveCurrentImage()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("RoomID", roomId)
            // The pair level may be null.
            val integer = handSuccessMsg?.data?.effect?.level
            jsonObject.put("PairLevel", integer)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_PairShare(), jsonObject)
        } catch (e: Exception) {

        }
    }

    override fun initData() {
        initPhotoError()
        // Registration happens here, and onDataChanged fires only while the fragment stays
        // registered, until onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_SHOW_HAND_SUC, this)
        // The room ID is read once. A later room change does not update roomId or the label.
        roomId = RoomStateHolder.currRoomID
        view?.findViewById<TextView>(R.id.roomIdTv)?.run {
            text = "我们在蓝鲸电台-房间ID $roomId"
        }
    }

    override fun initView() {
        view?.findViewById<ImageView>(R.id.mCloseBtn)?.setOnClickListener(HideMainViewClickListener(this))
        view?.findViewById<RoundTextView>(R.id.saveShardTv)?.run {
            setOnClickListener(RequestPermissionClickListener(this@LiveHandSucFragment))
        }

    }

    override fun onDataChanged(key: IssueKey, o: Any?) {
        if (key == IssueKey.MESSAGE_SHOW_HAND_SUC) {
            // The payload must be a non-null Message.HandSuccessMsg, or this cast throws. Each new
            // message replaces the previous one before playback.
            handSuccessMsg = o as Message.HandSuccessMsg
            //播放动画
            playSVGA()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    fun playSVGA() {//播放CP动画
        val parser = SvgaParserHolder.getParser()
        val svgaUrl = handSuccessMsg?.data?.effect?.svgaUrl
        // With no svgaUrl there is no animation to play.
        if (svgaUrl == null || svgaUrl.isEmpty()) return
        // The URL constructor throws for a malformed address. The parse result is delivered to
        // LiveHandSucSvgaPlaybackCallback.
        parser.decodeFromURL(URL(svgaUrl), LiveHandSucSvgaPlaybackCallback(this))
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.hand_success_layout
    }

    override fun providerVMClass(): Class<GiftViewModule>? {
        return GiftViewModule::class.java
    }
}
