/*
 * Shows a dimmed, non-cancelable-by-outside-touch guide popup for one traffic guide item.
 * showDialog stores the item and, when it may show, tracks the event, fills the views through
 * initView, shows the dialog and records when it was shown. initView picks a GIF or a static
 * image, sets the texts and the go button listener, then starts the countdown timer. dismiss
 * cancels that timer. initView and setDownTimer both read guideItem, so it must be set before they
 * run.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.UserTrafficGuideItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomServiceHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog
import unnamed.SpHelper

class UserTrafficGuideDialog(private val context: Context) : BaseDialog(context, R.layout.user_traffic_guide_dialog) {

    /**
     * Null until showDialog sets it. While it is null, initView fills nothing and starts no timer.
     */
    internal var guideItem: UserTrafficGuideItem? = null
    /**
     * Created in initView and cleared on dismiss, so each showing gets its own timer.
     */
    private var downTimer: CountDownTimer? = null

    init {
        setCanceledOnTouchOutside(false)
        window?.let {
            it.setBackgroundDrawable(context.resources.getDrawable(R.drawable.transparent))
            val wd = it.attributes
            wd.dimAmount = 0.90f
            it.attributes = wd
            it.decorView.setPadding(0, 0, 0, 0)
        }
        // The close button is wired once, at construction.
        findViewById<ImageView>(R.id.btnClose).setOnClickListener(TrafficGuideCloseClickListener(this))
    }

    private fun setDownTimer() {
        // Countdown length in seconds comes from popupData, or is 1 when there is no item or no
        // popup data.
        val duration = if (guideItem != null && guideItem!!.popupData != null) {
            guideItem!!.popupData!!.duration.toInt()
        }else {
            1
        }
        // For example, a duration of 5 gives 5 * 1000 + 100 = 5100 ms, ticking every 1000 ms.
        downTimer = ButtonCountdownTimer(this, (100 + duration * 1000).toLong(), 1000)
        downTimer?.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the timer from firing after the popup is gone.
        downTimer?.apply {
            cancel()
            downTimer = null
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView(){
        guideItem?.apply {
            // The check is case-sensitive: only ".gif" and ".GIF" go to the GIF view, while ".Gif"
            // takes the static image path.
            if (popupData?.picUrl?.endsWith(".gif") == true || popupData?.picUrl?.endsWith(".GIF") == true) {
                findViewById<ImageView>(R.id.ivGif)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<RoundImageView>(R.id.ivPic)?.apply {
                    visibility = View.GONE
                }
                Glide.with(context)
                        .asGif()
                        .load(popupData?.picUrl)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.default_photo_img)
                        .error(R.drawable.icon_image_error)
                        .into(findViewById<ImageView>(R.id.ivGif))
            }else {
                findViewById<ImageView>(R.id.ivGif)?.apply {
                    visibility = View.GONE
                }
                findViewById<RoundImageView>(R.id.ivPic)?.apply {
                    visibility = View.VISIBLE
                }
                // A missing URL is requested as an empty string, at a 269dp square target size.
                ImageRequestUtils.requestImage2(findViewById(R.id.ivPic), popupData?.picUrl
                        ?: "",
                        ScreenUtil.dp2px(269),
                        ScreenUtil.dp2px(269),
                        R.drawable.default_photo_img)
            }
            findViewById<TextView>(R.id.titleTv)?.apply {
                text = "Hi~${UserHelper.getUserInfo()?.nickname}"
            }
            findViewById<TextView>(R.id.titleContent)?.apply {
                text = popupData?.content?.toString() ?: ""
            }
            findViewById<TextView>(R.id.btnGo)?.apply {
                text = popupData?.btnText?.toString() ?: ""
            }
            // Inside apply, the first argument is the guide item and the second is the dialog.
            findViewById<TextView>(R.id.btnGo)?.setOnClickListener(TrafficGuideClickListener(this,this@UserTrafficGuideDialog))
            setDownTimer()
        }
    }

    fun showDialog(data: UserTrafficGuideItem){
        this.guideItem = data
        // Inside a live room the guide only shows when the item allows it
        if (data.showInRoom || !RoomServiceHelper.instance.isAlive()){
            AbstractGrowingIO.getInstance().track("J_DrainageWindow")
            initView()
            show()
            // Saved per user, under a key ending in the user id, as "<group name>#<current
            // millis>".
            SpHelper.edit().putString("last_traffic_guide_show_time" + UserHelper.getUserId(), "${data.userGroup.name}#${System.currentTimeMillis()}").apply()
        }
    }
}
