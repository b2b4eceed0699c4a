/*
 * Plays an SVGA animation when a CP or other relation is unlocked, then reveals close and share
 * controls. The fragment registers for MESSAGE_SHOW_CP_SUC_SVGA in initData. Each notification
 * stores its RelationInvite in relationInvite, picks an asset by relationType, decodes it, and
 * schedules the display and the controls on one shared Handler. Every later step reads
 * relationInvite: it sets the animation and button text, decides whether the current user sees the
 * share button or the other-actions row, and sets the analytics type. Pending handler posts are
 * cleared in onDestroyView, and the observer is removed in onDestroy.
 */
package com.renranex.roar.ui.live.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.StrictMode
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.download.DownloadManager
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.LiveRoomMoreActionDialog
import com.renranex.roar.ui.viewmodule.GiftViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.reach_cp_layout.*
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveReachCpFragment : BaseViewModelFragment<GiftViewModule>(), DataObserver {
    override fun getLayoutId(): Int {
        return R.layout.reach_cp_layout
    }

    /**
     * Holds the last invite received and stays null until the first notification. While it is
     * null, playSVGA and shareEvent do nothing, and the ownership check in toogleMainView falls to
     * the non-owner branch.
     */
    internal var relationInvite: Message.RelationInvite? = null
    internal var autoFinishTime = 1500L
    /**
     * Delay from scheduling to revealing the controls. Both posts in showSVGAView start at the
     * same moment, so the controls appear 7500 ms after the animation starts (8000 - 500).
     */
    private var hideDelay = 8000L
    /**
     * Created with the Looper of the thread that constructs the fragment. Both delayed posts in
     * showSVGAView go through this handler.
     */
    internal var handler: Handler = Handler()
    override fun providerVMClass(): Class<GiftViewModule>? {
        return GiftViewModule::class.java
    }

    override fun onDestroyView() {
        // Drops every pending post, so the delayed show and reveal steps never run against view
        // references after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Wait before the decoded animation is made visible and started.
     */
    private val shortDelay = 500L
    override fun initData() {
        initPhotoError()
        // This registration pairs with removeObserver in onDestroy. initPhotoError runs first, so
        // the VM policy is already replaced before any share.
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_SHOW_CP_SUC_SVGA, this)
    }

    /**
     * Checked with EasyPermissions before btnShare starts the save. Request code 0 is used when
     * asking for it.
     */
    internal val storagePermissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE);

    private fun getAndSaveCurrentImage() {
        // Hides the close button and both action areas, then runs a task on the DownloadManager
        // executor. That task only dismisses the progress dialog on the UI thread. The controls
        // stay hidden until toogleMainView(true) runs again.
        ivClose?.visibility = View.GONE
        layoutOtherOper?.visibility = View.GONE
        btnShare?.visibility = View.GONE
        DownloadManager.instance().execute(Runnable {
            activity?.runOnUiThread {
                ToastUtils.dismiss()
            }
        })
    }

    /**
     * Replaces the VM policy with an empty one, so sharing file URIs does not throw.
     */
    private fun initPhotoError() {
        // On API levels below 9 no builder is created and the policy is left as it is.
        val builder: StrictMode.VmPolicy.Builder? = if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.VmPolicy.Builder()
        } else {
            null
        }
        if (builder == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.setVmPolicy(builder.build())
        }
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure()
        }
    }

    override fun initView() {
        // Close stops the animation, then switches to the control view through
        // toogleMainView(true).
        ivClose?.setOnClickListener {
            svgaCp?.visibility = View.GONE
            svgaCp?.stopAnimation()
            toogleMainView(true)
        }
        btnShare?.setOnClickListener {
            // If the permission is already granted, the save runs at once. Otherwise
            // EasyPermissions shows the rationale text and requests the permission with request
            // code 0.
            if (EasyPermissions.hasPermissions(requireContext(), *storagePermissions)) {
                onPermissionGranted();
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    "需开启读写权限",
                    0,
                    *storagePermissions
                );
            }
        }

        // Both of these buttons log the share analytics event and then call shareImage with a null
        // path.
        btnShare2?.setOnClickListener {
            shareEvent()
            shareImage(requireContext(), null)
        }
        btnCongratulation?.setOnClickListener {
            shareEvent()
            shareImage(requireContext(), null)
        }
    }

    override fun onPermissionGranted() {
        // Shows a progress dialog, which the background task in getAndSaveCurrentImage later
        // dismisses.
        ToastUtils.showProgressDialog(activity, getString(R.string.waiting))
        getAndSaveCurrentImage()
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        if (key === IssueKey.MESSAGE_SHOW_CP_SUC_SVGA) {
            // The payload must be a Message.RelationInvite. A null or other object throws
            // ClassCastException here.
            val msg = o as Message.RelationInvite
            relationInvite = msg
            playSVGA()
            relationInvite?.data?.relationType?.let {
                // A relationType of "CP" is reported as "CP", and any other non-null value as
                // "密友". A null type sends no event.
                val type: String =
                    if (it == "CP") "CP" else "密友"
                val propertiesData = JSONObject()
                propertiesData.put("IntimacyType", type)
                AbstractGrowingIO.getInstance()
                    .track(AnalyticsEvents.D_ShowUnlockIntimacy, propertiesData)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    fun playSVGA() {
        // Does nothing while relationInvite is null. For example, relationType "CP" loads
        // svga/intimacy_cp.svga with the CP share text, and any other value, including null, loads
        // svga/intimacy_friend.svga. A decode failure leaves the view unchanged.
        relationInvite?.let {
            val animationAssetsFile: String
            if (relationInvite?.data?.relationType == "CP") {
                animationAssetsFile = "svga/intimacy_cp.svga"
                btnShare?.text = "分享秀恩爱"
            } else {
                animationAssetsFile = "svga/intimacy_friend.svga"
                btnShare?.text = "分享秀友谊"
            }
            SvgaParserHolder.getParser()
                .decodeFromAssets(animationAssetsFile, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        showSVGAView(videoItem)
                    }

                    override fun onError() {
                    }
                })
        }
    }

    internal fun showSVGAView(videoItem: SVGAVideoEntity) {
        // If svgaCp is null because the view does not exist, nothing is scheduled.
        svgaCp?.let { imageView ->
            handler.postDelayed({
                imageView.visibility = View.VISIBLE
                imageView.setVideoItem(videoItem)
                imageView.startAnimation()
            }, shortDelay)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    toogleMainView(true)
                }
            }, hideDelay)
        }
    }

    /**
     * With true, shows the animation view, the share layout and the close button, then either
     * btnShare or layoutOtherOper depending on ownership. With false, stops the animation and
     * hides every one of these views.
     */
    internal fun toogleMainView(isShow: Boolean) {
        if (isShow) {
            svgaCp?.visibility = View.VISIBLE
            shareLayout?.let {
                it.visibility = View.VISIBLE
            }
            ivClose?.let {
                it.visibility = View.VISIBLE
            }
            val invite = relationInvite?.data?.inviteUser
            val reciver = relationInvite?.data?.receiveUser
            // Because && binds tighter than ||, the user counts as an owner if they are the
            // receiver or the inviter, and each side is checked only when it is non-null. For
            // example, a user id equal to receiveUser.id shows btnShare and hides layoutOtherOper.
            if (reciver != null && reciver.id == UserHelper.getUserId() ||
                invite != null && invite.id == UserHelper.getUserId()
            ) { //当前为亲密周主人
                btnShare?.visibility = View.VISIBLE
                layoutOtherOper?.visibility = View.GONE
            } else {
                layoutOtherOper?.visibility = View.VISIBLE
                btnShare?.visibility = View.GONE
            }
        } else {
            svgaCp?.visibility = View.GONE
            svgaCp?.stopAnimation()
            shareLayout?.let {
                it.visibility = View.GONE
            }
            ivClose?.let {
                it.visibility = View.GONE
            }
            btnShare?.let {
                it.visibility = View.GONE
            }
            layoutOtherOper?.let {
                it.visibility = View.GONE
            }
        }
    }

    internal fun shareEvent() {
        // Uses the same type mapping as onDataChanged but logs it under the share event. Nothing
        // is sent when there is no relationType.
        relationInvite?.data?.relationType?.let {
            val type: String = if (it == "CP") "CP" else "密友"
            val propertiesData = JSONObject()
            propertiesData.put("IntimacyType", type)
            AbstractGrowingIO.getInstance()
                .track(AnalyticsEvents.D_ShowUnlockIntimacy_Share, propertiesData)
        }
    }

    internal fun shareImage(mContext: Context, path: String?) {
        // The != false test treats a null activity like a finishing one, so the method also
        // returns when the fragment is detached.
        if (activity?.isFinishing != false) {
            return
        }
        // The share dialog opens only for a non-null path and only when the context is an
        // Activity. A null path, which both share buttons pass, shows nothing.
        if (path != null) {
            (mContext as? Activity)?.let {
                ShareHelper.showDlg(
                    it,
                    LiveRoomMoreActionDialog.SHARE_LOCAL_IMG, path, "", ""
                )
            }
        }
    }

    /**
     * Formatted once on first read and then fixed for the fragment's lifetime, in year-month-day
     * order with Chinese unit characters.
     */
    internal val mCurrentTime: String by lazy {
        SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(
            Date(
                System.currentTimeMillis()
            )
        )
    }
}
