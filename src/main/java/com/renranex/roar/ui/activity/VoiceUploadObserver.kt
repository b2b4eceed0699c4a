/*
 * Hides the progress dialog on every change. Only a true value returns the view model's recSndUrl
 * as VOICE_URL with RESULT_OK and closes the activity.
 */
package com.renranex.roar.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

internal class VoiceUploadObserver<T>(private val activity: RecordSoundActivity) : Observer<Boolean> {

    override fun onChanged(it : Boolean?){
        ToastUtils.dismissProgressDialog()
        // A false or null value leaves the activity open so the user can try again.
        if(it == true) {
            val intent = Intent()
            intent.putExtra("VOICE_URL", activity.viewModel.recSndUrl)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
