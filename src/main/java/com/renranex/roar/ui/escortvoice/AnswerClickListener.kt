/*
 * Handles a tap on the answer control. Without microphone permission it only asks the current
 * foreground activity for RECORD_AUDIO. With permission, it blocks answering while a room session
 * is active and shows a long toast. Otherwise it only records an analytics event.
 */
package com.renranex.roar.ui.escortvoice

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.mvvmlibrary.base.AppManager
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.RoomServiceHelper
import com.renranex.roar.utils.ToastUtils

object AnswerClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val permission = ContextCompat.checkSelfPermission(RoarBaseApplication.getApplication(),
                Manifest.permission.RECORD_AUDIO)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The click ends after this request, and nothing here resumes answering when the grant
            // arrives. Request code 1000 is what the activity's permission result handler
            // receives.
            ActivityCompat.requestPermissions(AppManager.getAppManager().currentActivity(),
                    arrayOf(Manifest.permission.RECORD_AUDIO), 1000)
        } else {
            // Either check alone is enough to block answering, so a live room or an audio room
            // both lead to the toast.
            if (RoomServiceHelper.isAlive() || RoomServiceHelper.isAudioRoom()) {
                ToastUtils.showLongToast("正在房间连麦，请先退出房间再语音通话")
            } else {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.F_AnswerVoiceCall)
            }
        }

    }

}
