/*
 * Builds the koi reward popups pushed by room messages. Each method inflates its own layout, wraps
 * it in a ConfirmDialog on the tracker's current activity, wires the close icon to a listener
 * holding that dialog, fills the text and gift picture, and shows it. Every method except
 * showKoiComeDetail first checks that the room service is alive or an audio room is open, and
 * returns silently otherwise. No dialog is stored, so each message creates a new one.
 */
package com.renranex.roar.utils

import android.text.Html
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.renranex.roar.entity.KoiDetailResult
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.KoiComeDialog
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityTracker

object KoiDialogHelper {

    fun showHighReturnAwardDialog(koi: Message.KoiHighReturnAward) {
        if (RoomServiceHelper.instance.isAlive() || RoomServiceHelper.instance.isAudioRoom()) {
            val activity = ActivityTracker.instance().currentActivity
            // The layout is inflated with a null parent, so its root layout params are dropped and
            // the dialog sizes the content itself.
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_koi_fish_socket, null)
            val dialog = ConfirmDialog(activity)
            view.findViewById<ImageView>(R.id.koi_dialog_close).setOnClickListener(KoiDialogCloseClickListener(dialog))
            // The multiple is shown as a number plus a unit; for example, multiple 3 gives "3倍".
            view.findViewById<TextView>(R.id.dialog_koi_beishu_tv).text = "${koi.mData.multiple}倍"
            view.findViewById<TextView>(R.id.dialog_koi_fenbei_tv).text = "价值 ${koi.mData.rewardAmount} 分贝"
            // The gift picture loads into a 70dp square, with default_gift_icon shown until it
            // loads or when it fails.
            ImageLoadHelper.imageUrlImageView(koi.mData.giftPic, view.findViewById(R.id.dialog_koi_gift_img), R.drawable.default_gift_icon, ScreenUtil.dp2px(70), ScreenUtil.dp2px(70))
            dialog.setContentView(view)
            dialog.show()
        }
    }

    /**
     * No room check here, so the detail dialog appears whenever it is called; KoiComeDialog fills
     * its views from the result before show.
     */
    fun showKoiComeDetail(result: KoiDetailResult) {
        val activity = ActivityTracker.instance().currentActivity
        var koiDialog = KoiComeDialog(activity)
        koiDialog.showKoiDetail(result)
        koiDialog.show()
    }

    fun showKoiComeDialog(koi: Message.KoiCome) {
        if (RoomServiceHelper.instance.isAlive() || RoomServiceHelper.instance.isAudioRoom()) {
            val activity = ActivityTracker.instance().currentActivity
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_koi_fish_socket2, null)
            val dialog = ConfirmDialog(activity)
            view.findViewById<ImageView>(R.id.koi_dialog_close).setOnClickListener(OkCancelClickListener(dialog))
            // Unlike the other popups, this field shows only the raw reward amount, with no unit
            // text.
            view.findViewById<TextView>(R.id.dialog_koi_beishu_tv).text = koi.mData.rewardAmount.toString()
            ImageLoadHelper.imageUrlImageView(koi.mData.giftPic, view.findViewById(R.id.dialog_koi_gift_img), R.drawable.default_gift_icon, ScreenUtil.dp2px(70), ScreenUtil.dp2px(70))
            dialog.setContentView(view)
            dialog.show()
        }
    }

    /**
     * This popup sets no text; only the gift picture and close icon are filled.
     */
    fun showKoiNoPrizeDialog(koi: Message.KoiNoPrize) {
        if (RoomServiceHelper.instance.isAlive() || RoomServiceHelper.instance.isAudioRoom()) {
            val activity = ActivityTracker.instance().currentActivity
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_koi_fish_socket4, null)
            val dialog = ConfirmDialog(activity)
            view.findViewById<ImageView>(R.id.koi_dialog_close).setOnClickListener(OkCloseClickListener(dialog))
            ImageLoadHelper.imageUrlImageView(koi.mData.giftPic, view.findViewById(R.id.dialog_koi_gift_img), R.drawable.default_gift_icon, ScreenUtil.dp2px(70), ScreenUtil.dp2px(70))
            dialog.setContentView(view)
            dialog.show()
        }
    }

    fun showKoiTriggerComeDialog(koi: Message.KoiTriggerCome) {
        if (RoomServiceHelper.instance.isAlive() || RoomServiceHelper.instance.isAudioRoom()) {
            val activity = ActivityTracker.instance().currentActivity
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_koi_fish_socket5, null)
            val dialog = ConfirmDialog(activity)
            view.findViewById<ImageView>(R.id.koi_dialog_close).setOnClickListener(OkDismissClickListener(dialog))
            // Only the ratio sits in the colored font tag; for example, bonusRatio 20 renders
            // "*20%" in #FB6535 inside plain surrounding text.
            view.findViewById<TextView>(R.id.dialog_koi_fenbei_tv).text = Html.fromHtml("结束将获得总奖池 <font color=\"#FB6535\">*${koi.mData.bonusRatio}%</font> 的奖励")
            ImageLoadHelper.imageUrlImageView(koi.mData.giftPic, view.findViewById(R.id.dialog_koi_gift_img), R.drawable.default_gift_icon, ScreenUtil.dp2px(70), ScreenUtil.dp2px(70))
            dialog.setContentView(view)
            dialog.show()
        }
    }

    /**
     * Fills the same multiple and reward fields as the high return popup, using its own layout and
     * close listener.
     */
    fun showKoiUserDialog(koi: Message.KoiUser) {
        if (RoomServiceHelper.instance.isAlive() || RoomServiceHelper.instance.isAudioRoom()) {
            val activity = ActivityTracker.instance().currentActivity
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_koi_fish_socket3, null)
            val dialog = ConfirmDialog(activity)
            view.findViewById<ImageView>(R.id.koi_dialog_close).setOnClickListener(OkDismissOnClickListener(dialog))
            view.findViewById<TextView>(R.id.dialog_koi_beishu_tv).text = "${koi.mData.multiple}倍"
            view.findViewById<TextView>(R.id.dialog_koi_fenbei_tv).text = "价值 ${koi.mData.rewardAmount} 分贝"
            ImageLoadHelper.imageUrlImageView(koi.mData.giftPic, view.findViewById(R.id.dialog_koi_gift_img), R.drawable.default_gift_icon, ScreenUtil.dp2px(70), ScreenUtil.dp2px(70))
            dialog.setContentView(view)
            dialog.show()
        }
    }
}
