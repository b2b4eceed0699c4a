/*
 * Groups share and invite entry points: GrowingIO tracking events, plus opening the live-room
 * action dialog or the invite dialog. shareType is shared mutable state with no logic of its own.
 * The showDlg overload that takes a URL clears AnalyticsEvents.shareRoomButtonFlag, and
 * shareSuccessGIOReport reads that flag before it reports.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.text.TextUtils
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.entity.PromoterType
import com.renranex.roar.ui.dialog.LiveRoomMoreActionDialog
import com.renranex.roar.ui.dialog.ShareInviteDialog
import org.json.JSONObject

object ShareHelper {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: ShareHelper = this

    /**
     * The property accessors are renamed for the JVM so that they do not clash with the explicit
     * getShareType and setShareType functions below, which have the same JVM signatures.
     */
    @get:JvmName("shareTypeValue")
    @set:JvmName("shareTypeAssign")
    var shareType: KeyConfig.ShareType? = null
    fun getShareType(): KeyConfig.ShareType? = shareType
    fun setShareType(value: KeyConfig.ShareType?) {
        shareType = value
    }

    fun clickInvitePage(source: String) {
        val property = JSONObject()
        property.put("EnterInviteSource", source)
        AbstractGrowingIO.getInstance().track("J_ClickInvitePage", property)
    }

    /**
     * Reports only while the flag is true; it is false right after the URL-taking showDlg has run.
     */
    fun shareSuccessGIOReport(source: String) {
        if (AnalyticsEvents.shareRoomButtonFlag) {
            val property = JSONObject()
            property.put("ShareSource", source)
            AbstractGrowingIO.getInstance().track("D_ShareRoomSuccess", property)
        }
    }

    fun showDlg(activity: Activity) {
        LiveRoomMoreActionDialog(activity).show()
    }

    /**
     * promoterType is assigned before show() is called.
     */
    fun showInviteFriendJoinAppDlg(activity: Activity, type: PromoterType) {
        ShareInviteDialog(activity).apply {
            this.promoterType = type
            show()
        }
    }

    fun showDlg(activity: Activity, shareType: String, url: String, title: String, subTitle: String) {
        AnalyticsEvents.shareRoomButtonFlag = false
        val actionDialog = LiveRoomMoreActionDialog(activity)
        actionDialog.setShareTargetUrl(shareType, url, title, subTitle)
        // Only a non-empty url marks the dialog as coming from a web share; an empty url leaves
        // that flag unset.
        if (!TextUtils.isEmpty(url)) {
            actionDialog.setFromWebFlag(true) //判断是否来自于h5分享
        }
        actionDialog.show()
    }
}
