/*
 * A bottom-sheet dialog for inviting friends to a room. It offers QQ, QZone, WeChat and WeChat
 * Moments share buttons, a QR-code save button and a close button. The share title and subtitle
 * come from the cached config plus the current room, and the poster request runs on every show.
 * Each share click first builds the target URL once, then wraps the text, URL and optional local
 * image into a ShareInfoResult for shareToTencent. Callers may switch the content with
 * setShareTargetUrl or saveQRCode; the qrSaved and savePath flags decide whether dismiss deletes
 * the saved image.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R.id
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.PromoterType
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ImageSaver
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.wxapi.ShareApiProvider
import com.renranex.roar.wxapi.ShareInfoResult
import com.draridex.hwpeiyuyin.R
import org.json.JSONObject
import unnamed.BaseDialog
import unnamed.WechatShareApi
import java.io.File

/**
 * The dialog listens to its own button clicks. The context must be an Activity, because
 * shareToTencent casts it to one when it asks for a share API.
 */
class ShareInviteDialog(private val context: Context) : BaseDialog(context, R.layout.share_and_invite_friend_join_app, -1, -2, 80), View.OnClickListener {

    private var roomInfo: LiveRoomInfoResult? = null

    /**
     * When this is non-empty, it replaces the text "domain" in the share URL that onClick builds.
     */
    private var shareDomain: String? = null

    private var shareTitle = ""
    private var shareSubTitle = ""
    private var customShareUrl = ""
    private var shareTargetUrl = ""
    /**
     * Holds the image path given with SHARE_LOCAL_IMG. It is passed to initShareInfo only while
     * shareType is that value.
     */
    private var localImagePath = ""
    /**
     * Only SHARE_URL and SHARE_LOCAL_IMG pick a share payload in onClick. With any other value a
     * share button sends nothing, but the analytics and follow-up steps still run.
     */
    private var shareType = SHARE_URL
    /**
     * Stays null until the first successful save. Later saves reuse this path and only show a
     * toast.
     */
    internal var qrCodePath: String? = null
    internal var promoterType = PromoterType.REGISTER_FROM_HOME_GROUP
    private var qrSaved = false //二维码是否保存成功
    private var savePath = "" //二维码保存成功的路径

    companion object {
        val SHARE_TYPE = "SHARE_TYPE"
        @JvmStatic
        val SHARE_LOCAL_IMG = "SHARE_LOCAL_IMG"
        @JvmStatic
        val SHARE_URL = "SHARE_URL"
    }

    /**
     * setReslut runs before initView, so the title and subtitle are already filled from config
     * when the buttons go live.
     */
    init {
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.BOTTOM, R.style.mobileGiftDialogWindowAnim, 0.3f)
        setOnDismissListener(EmptyDismissListener)

        setReslut(RoomStateHolder.mResult)

        initView()
    }

    /**
     * The image URL fills both image fields. A non-empty local path also turns on isShareLocalImg,
     * while a null or empty path leaves that flag at its default. roomType is set to 3 here, but
     * shareToTencent overwrites it with 11.
     */
    private fun initShareInfo(shareTitle: String, shareMessage: String, shareTargetUrl: String, picUrl: String, localImagePath: String?): ShareInfoResult {
        return ShareInfoResult().apply {
            shareImageUrl = picUrl
            shareStarPicUrl = picUrl
            this.shareTargetUrl = shareTargetUrl
            setmShareTitle(shareTitle)
            this.shareMessage = shareMessage
            roomType = 3
            loacalImagePath = localImagePath
            if (!TextUtils.isEmpty(loacalImagePath)) {
                isShareLocalImg = true
            }
        }
    }

    /**
     * Deletes the MediaStore image row whose DATA column equals the path, then broadcasts a
     * rescan. On KitKat and later it scans the single file; before that it sends a mount broadcast
     * for the whole external storage. Any exception is swallowed.
     */
    private fun removeLoadPic(path: String) {
        try {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cr = getContext().contentResolver
            val selection = MediaStore.Images.Media.DATA + "=?"

            cr.delete(uri, selection, arrayOf(path))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(File(path))
                getContext().sendBroadcast(intent)
            } else {
                getContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())))
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The title and subtitle change only when both the cached config and its publicData are
     * non-null; otherwise they stay empty. With a null room, String.format puts the text "null"
     * where the room title goes.
     */
    private fun setReslut(roomInfo: LiveRoomInfoResult?) {
        this.roomInfo = roomInfo

        CacheManager.getFlintConfigResult()?.let { flintConfigResult ->
            flintConfigResult.publicData?.let { publicData ->
                shareDomain = publicData.shareDomain

                shareSubTitle = String.format("我在陪陪语音App(%s)，这里的人都好有才啊～", roomInfo?.title)
                shareTitle = "快点来，一起玩"
            }
        }
    }

    /**
     * A null result does nothing. For the WeChat API the share goes out only when the app is
     * installed and supports sending to friends; otherwise a toast is shown. Any other API shares
     * straight away with the QQ listener.
     */
    private fun shareToTencent(result: ShareInfoResult?, type: KeyConfig.ShareType) {
        result?.let { shareInfoResult ->
            ShareHelper.instance.shareType = type
            shareInfoResult.roomType = 11
            shareInfoResult.isShareWebUrl = true

            val shareApi = ShareApiProvider.getInstance().getShareApi(type, context as Activity)
            if (shareApi is WechatShareApi) {
                if (shareApi.isInstalled) {
                    if (!shareApi.isSupportSendFriend) {
                        ToastUtils.showToast("NO_SUPPORT_SEND_FRIEND")
                    } else {
                        shareApi.share(shareInfoResult, WxShareResultListener)
                    }
                } else {
                    ToastUtils.showToast("WECHAT_NOT_INSTALLED")
                }
            } else {
                shareApi.share(shareInfoResult, QqShareListener)
            }
        }
    }

    /**
     * Requests the promoter poster for the current promoterType using the user's access token.
     * PromoterPosterCallback handles the result asynchronously.
     */
    private fun updateViewQRCodeImg() {
        val repository = UserServiceRepository.instance
        val accessToken = UserHelper.getAccessToken()
        repository.getPromoterSharePoster(promoterType.type, accessToken).enqueue(PromoterPosterCallback(this))
    }

    /**
     * Deletes the image at savePath unless the user pressed the save button, so an unsaved image
     * does not stay on the device.
     */
    override fun dismiss() {
        if (!qrSaved && savePath.isNotEmpty()) {
            ImageRequestUtils.removeLoadPic(savePath, getContext())
        }
        super.dismiss()
    }

    fun initView() {
        findViewById<TextView>(id.qq_friend)?.setOnClickListener(this)
        findViewById<TextView>(id.qq_space)?.setOnClickListener(this)
        findViewById<TextView>(id.webchat_friend)?.setOnClickListener(this)
        findViewById<TextView>(id.web_chat_friend_circle)?.setOnClickListener(this)
        findViewById<TextView>(id.saveQRCodeBtn)?.setOnClickListener(this)
        findViewById<ImageView>(id.closeBtn)?.setOnClickListener(this)
    }

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        if (TextUtils.isEmpty(this.shareTargetUrl)) {
            var currentShareTargetUrl = String.format(UrlConfig.getShareUrl(), RoomStateHolder.currRoomID.toString(), UserHelper.getUserId())
            if (!TextUtils.isEmpty(this.shareDomain)) {
                currentShareTargetUrl = currentShareTargetUrl.replace("domain", this.shareDomain!!, true)
            }
            if (customShareUrl.isNotEmpty()) currentShareTargetUrl = customShareUrl
            this.shareTargetUrl = currentShareTargetUrl
        }
        // Buttons are matched by comparing the clicked view with each looked-up view. A view that
        // matches none of them falls into the empty else branch.
        when (view) {
            findViewById<TextView>(id.qq_friend) -> {
                when (shareType) {
                    SHARE_LOCAL_IMG -> {
                        val shareInfo = initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", localImagePath)
                        // QQ friend shares set extraType 1, while the QZone branch below uses 0.
                        shareInfo.extraType = 1;
                        shareToTencent(shareInfo, KeyConfig.ShareType.QQ)
                    }
                    SHARE_URL -> {
                        val shareInfo = initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", null)
                        shareInfo.extraType = 1;
                        shareToTencent(shareInfo, KeyConfig.ShareType.QQ)
                    }
                }
                ShareDlg.isSharing = true
                if (AnalyticsEvents.getShareRoomButtonFlag()) {
                    val properties = JSONObject()
                    properties.put("ShareSource", "QQ")
                    AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties)
                }
                // This notification fires right after the share is handed off, without waiting for
                // the share listener's result.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHARE_SUCCESS)
            }
            findViewById<TextView>(id.qq_space) -> {
                when (shareType) {
                    SHARE_LOCAL_IMG -> {
                        val starPicUrl = RoomStateHolder.mResult?.cover ?: ""
                        val shareInfo = initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, starPicUrl, localImagePath)
                        shareInfo.extraType = 0;
                        shareToTencent(shareInfo, KeyConfig.ShareType.QZONE)
                    }
                    SHARE_URL -> {
                        val starPicUrl = RoomStateHolder.mResult?.cover ?: ""
                        val shareInfo = initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, starPicUrl, null)
                        shareInfo.extraType = 0;
                        shareToTencent(shareInfo, KeyConfig.ShareType.QZONE)
                    }
                }
                ShareDlg.isSharing = true

                // The QZone branch closes the dialog after 2000 ms on the Handler of the clicking
                // thread. The QQ and WeChat friend branches leave it open, and Moments closes it
                // at once.
                Handler().postDelayed({ dismiss() }, 2000)
                if (AnalyticsEvents.getShareRoomButtonFlag()) {
                    val properties = JSONObject()
                    properties.put("ShareSource", "QQ空间")
                    AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties)
                    // The share-success report is sent only when the analytics flag is on, and
                    // only from this branch.
                    ShareHelper.instance.shareSuccessGIOReport("QQ空间");
                }
            }
            findViewById<TextView>(id.webchat_friend) -> {
                when (shareType) {
                    SHARE_LOCAL_IMG -> {
                        shareToTencent(initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", localImagePath), KeyConfig.ShareType.WECHAT)
                    }
                    SHARE_URL -> {
                        shareToTencent(initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", null), KeyConfig.ShareType.WECHAT)
                    }
                }
                if (AnalyticsEvents.getShareRoomButtonFlag()) {
                    val properties = JSONObject()
                    properties.put("ShareSource", "微信")
                    AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties)
                }
            }
            findViewById<TextView>(id.web_chat_friend_circle) -> {
                when (shareType) {
                    SHARE_LOCAL_IMG -> {
                        shareToTencent(initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", localImagePath), KeyConfig.ShareType.WECHAT_FRIENDS)
                    }
                    SHARE_URL -> {
                        shareToTencent(initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", null), KeyConfig.ShareType.WECHAT_FRIENDS)
                    }
                }
                if (AnalyticsEvents.getShareRoomButtonFlag()) {
                    val properties = JSONObject()
                    properties.put("ShareSource", "朋友圈")
                    AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties)
                }
                dismiss()
            }
            findViewById<TextView>(id.saveQRCodeBtn) -> {
                // The flag is set before saving, so a later dismiss keeps the image even if it was
                // written to savePath.
                this.qrSaved = true
                if (savePath.isEmpty()) {
                    saveQRCode()
                } else {
                    ToastUtils.showToast("保存成功")
                }
            }
            findViewById<ImageView>(id.closeBtn) -> {
                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * The first call saves the QR image view through ImageSaver, and later calls just show a
     * toast. After any save that produced a path, the dialog switches to local-image sharing with
     * empty texts, so the current title and subtitle stay. The local-image branch of
     * setShareTargetUrl runs only if LiveRoomMoreActionDialog.SHARE_LOCAL_IMG equals this class's
     * SHARE_LOCAL_IMG string.
     */
    fun saveQRCode() {
        if (qrCodePath == null) {
            this.qrCodePath = ImageSaver.saveQRImg(findViewById<ImageView>(id.qrCodeImg), true)
        } else {
            ToastUtils.showToast("保存成功")
        }

        this.qrCodePath?.let {
            setShareTargetUrl(LiveRoomMoreActionDialog.SHARE_LOCAL_IMG, it, "", "")
        }
    }

    fun setPromoterType(type: PromoterType) {
        promoterType = type
    }

    /**
     * The url is always stored as shareTargetUrl, which stops onClick from building its own URL.
     * For SHARE_LOCAL_IMG it is also stored as the local image path. The texts are replaced
     * together when either one is non-empty. For example, ("t", "") sets the title to "t" and
     * clears the subtitle.
     */
    fun setShareTargetUrl(shareType: String, url: String, title: String, subTitle: String) {
        this.shareTargetUrl = url
        this.shareType = shareType
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(subTitle)) {
            this.shareTitle = title
            this.shareSubTitle = subTitle
        }

        // QZone stays visible only for URL shares and is hidden for local-image shares. Each
        // change is also reported through VdsAgent.
        if (shareType == SHARE_URL) {
            this.shareTargetUrl = url
            val qqSpace = findViewById<TextView>(id.qq_space)
            qqSpace.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(qqSpace, View.VISIBLE)
        } else if (shareType == SHARE_LOCAL_IMG) {
            this.localImagePath = url
            val qqSpace = findViewById<TextView>(id.qq_space)
            qqSpace.visibility = View.GONE
            VdsAgent.onSetViewVisibility(qqSpace, View.GONE)
        }
    }

    /**
     * The dialog is shown before the poster request goes out, and the request repeats on every
     * show.
     */
    override fun show() {
        super.show()
        updateViewQRCodeImg()
    }
}
