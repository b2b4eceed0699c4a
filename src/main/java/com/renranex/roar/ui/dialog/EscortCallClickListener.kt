/*
 * Starts an escort call from a click once microphone permission is available. With RECORD_AUDIO
 * granted, it shows LoveDialogManager's room dialog with a PositiveButtonListener built from this
 * listener and the view when a room service is alive or an audio room is active, and otherwise
 * hands the call straight to EscortCallDialog.startCallActivity. Without the permission it
 * requests it from the current activity, and CallPermissionResultListener continues from there.
 */
package com.renranex.roar.ui.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.renranex.mvvmlibrary.base.AppManager
import com.renranex.roar.entity.Message
import com.renranex.roar.fragment.CusPermissionFragment
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.LoveDialogManager
import com.renranex.roar.utils.RoomServiceHelper

class EscortCallClickListener(
        internal val escortCall: Message.EscortCall,
        internal val launcher: EscortCallDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {

            // Permission state is app-wide, so the application context is enough for this check.
            val result = ContextCompat.checkSelfPermission(
                RoarBaseApplication.getApplication(),
                Manifest.permission.RECORD_AUDIO
            )
            if (result == PackageManager.PERMISSION_GRANTED) {
                if (RoomServiceHelper.isAlive() || RoomServiceHelper.isAudioRoom()) {
                    LoveDialogManager.showRoomDialog(PositiveButtonListener(this@EscortCallClickListener, v))
                } else {
                    launcher.startCallActivity(this@EscortCallClickListener.escortCall, v)
                }
            } else {
                // Without the permission, ask for it; CallPermissionResultListener carries on with the same
                // view, and request code 1000 tags the request.
                val perms = arrayOf<String>(Manifest.permission.RECORD_AUDIO)
                // requestPermission takes a FragmentActivity, so the current activity from
                // AppManager is cast; a null or other activity type makes the cast throw.
                val activity = AppManager.getAppManager().currentActivity();
                CusPermissionFragment.requestPermission(
                    activity as FragmentActivity, perms,
                    1000,
                    CallPermissionResultListener(this@EscortCallClickListener, v)
                )
            }
        }
    }
