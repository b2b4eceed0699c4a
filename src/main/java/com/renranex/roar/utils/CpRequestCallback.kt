/*
 * Handles a switch-state reply by showing a CP request banner, unless the switch is on. The banner
 * shows the requester's nickname and avatar. It has four click areas: chat, accept, ignore and an
 * agree toggle, each wired to its own listener that gets the inflated view. The banner is recorded
 * as the only entry in CpHelper.topMsgViews and added through the application. It is then animated
 * in and out, and HideViewAnimatorListener receives the animation's events.
 */
package com.renranex.roar.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renranex.roar.entity.Message
import com.renranex.roar.result.SwitchResult
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R

import unnamed.RoarCallback

/**
 * Shows the CP request top message when the switch result is off.
 */
class CpRequestCallback(val request: Message.UserCPRequest?, val activity: Activity?) : RoarCallback<SwitchResult>() {

    override fun onSuccess(result: SwitchResult) {
        super.onSuccess(result)

        // A true isSwitchRet means nothing is shown; only a false result leads to the banner.
        if (result.isSwitchRet) {
            return
        }
        try {
            // Without request data, or with no live activity to inflate from, nothing is shown.
            if (this.request?.data == null || activity == null || activity.isFinishing) {
                return
            }
            // Called before inflating a new banner, so it runs ahead of the list reset below.
            CpHelper.hideCPTopIfNeed()

            val inflater = LayoutInflater.from(activity)
            val layoutView = inflater.inflate(R.layout.cp_request_top_msg, null)
            val nickNameTv = layoutView.findViewById<TextView>(R.id.nickNameTv)
            val nickName = this.request?.data?.user?.nickname
            nickNameTv.setText(nickName)
            val iconAvatar = layoutView.findViewById<ImageView>(R.id.mIconAvatar)
            ImageRequestUtils.requestImage(iconAvatar, this.request?.data?.user?.avatar, R.drawable.default_user_bg)

            var itemView = layoutView.findViewById<View>(R.id.contentV)
            itemView.setOnClickListener(ChatEnterClickListener(this, layoutView))

            itemView = layoutView.findViewById<View>(R.id.acceptV)
            itemView.setOnClickListener(AcceptCpClickListener(this, layoutView))

            itemView = layoutView.findViewById<View>(R.id.denyV)
            itemView.setOnClickListener(IgnoreCpClickListener(this, layoutView))

            val agreeIcon = layoutView.findViewById<View>(R.id.agreeIcon)
            itemView = layoutView.findViewById<View>(R.id.agreeIconV)
            itemView.setOnClickListener(AgreeClickListener(agreeIcon, layoutView))
            // The slide distance is 80dp converted to pixels.
            val offsetTop = ScreenUtil.dp2px(80.0f).toFloat()
            val animShow = ObjectAnimator.ofFloat(layoutView, "translationY", 0.0f, -offsetTop).setDuration(500)
            val animHide = ObjectAnimator.ofFloat(layoutView, "translationY", -offsetTop, 0.0f).setDuration(500)

            val animSet = AnimatorSet()
            // animHide moves the view from -80dp to 0 over 500 ms. animShow waits for both
            // animHide and a 3000 ms delay, so it starts at 3000 ms. It moves the view back to
            // -80dp and ends at 3500 ms.
            animSet.play(animShow).after(animHide).after(3000)
            animSet.addListener(HideViewAnimatorListener(layoutView))
            // The list is created lazily, then cleared, so it holds just this banner.
            if (CpHelper.topMsgViews == null) {
                CpHelper.topMsgViews = ArrayList()
            }
            CpHelper.topMsgViews?.clear()
            CpHelper.topMsgViews?.add(layoutView)
            RoarBaseApplication.getApplication().showView(layoutView)

            animSet.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
