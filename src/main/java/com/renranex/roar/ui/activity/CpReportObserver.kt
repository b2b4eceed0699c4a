/*
 * Fills CPReportActivity's report screen from each CPReportResult the LiveData delivers. The score
 * goes into activity.cpValue first, because the heart image, fillCpValue and the hint text all
 * read that field afterwards. The requester's avatar, nickname and border color go to the left
 * views, and the other user's go to the right. A null result leaves the screen untouched.
 */
package com.renranex.roar.ui.activity

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.result.CPReportResult
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView

internal class CpReportObserver(internal val activity: CPReportActivity) :
    Observer<CPReportResult> {

    override fun onChanged(result: CPReportResult?) {
        result?.apply {
            activity.cpValue = score
            // The full heart appears only when the score equals CpHelper.topestCPValue exactly;
            // any other value, even a higher one, gets the unfull image.
            if (activity.cpValue == CpHelper.topestCPValue) {
                activity.findViewById<ImageView>(R.id.heartBgIv)
                    ?.setImageResource(com.draridex.hwpeiyuyin.R.drawable.cp_report_heart_full)
            } else {
                activity.findViewById<ImageView>(R.id.heartBgIv)
                    ?.setImageResource(com.draridex.hwpeiyuyin.R.drawable.cp_report_heart_unfull)
            }
            ImageRequestUtils.requestImage(
                activity.findViewById<RoundImageView>(R.id.leftAvatarIv),
                result.request_user.avatar,
                com.draridex.hwpeiyuyin.R.drawable.default_user_bg
            )
            ImageRequestUtils.requestImage(
                activity.findViewById<RoundImageView>(R.id.rightAvatarIv),
                result.user.avatar,
                com.draridex.hwpeiyuyin.R.drawable.default_user_bg
            )
            activity.findViewById<TextView>(R.id.leftNick)?.text = result.request_user.nickname
            activity.findViewById<TextView>(R.id.rightNick)?.text = result.user.nickname
            activity.findViewById<TextView>(R.id.timeTv)?.text = result.time

            // cpTargetNameTv names the logged-in user's partner: if the current user sent the
            // request it shows user's nickname, otherwise request_user's nickname.
            if (UserHelper.getUserId() == result.request_user.id) {
                activity.findViewById<TextView>(R.id.cpTargetNameTv)?.text = result.user.nickname
            } else {
                activity.findViewById<TextView>(R.id.cpTargetNameTv)?.text = result.request_user.nickname
            }
            UserHelper.setAvatarBoarderColor(
                activity.findViewById<RoundImageView>(R.id.leftAvatarIv),
                result.request_user.sex
            )
            UserHelper.setAvatarBoarderColor(
                activity.findViewById<RoundImageView>(R.id.rightAvatarIv),
                result.user.sex
            )
            // These calls run after cpValue is set at the top; fillCardCount gets the "你们一起完成了 "
            // prefix ("you completed together") and clock_ok_count, and fillExceed gets odds.
            activity.fillCardCount("你们一起完成了 ", result.clock_ok_count)
            activity.fillCpValue()
            activity.fillExceed(result.odds)
            activity.findViewById<TextView>(R.id.otherTv).text =
                CpHelper.getCpHintString(activity.cpValue)
            // Inside apply, this is the result, so the save listener receives the result, this
            // observer and the result again.
            activity.findViewById<Button>(R.id.saveShardTv)?.setOnClickListener(
                CPReportSaveClickListener(this, this@CpReportObserver, result)
            )
        }
    }
}
