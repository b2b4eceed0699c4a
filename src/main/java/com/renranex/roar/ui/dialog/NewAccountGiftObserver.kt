/*
 * Reacts to a Boolean value by always playing the dialog's whole animation. Only when the value is
 * true, the dialog is enabled and it has an activity, it also stores summon_count as 1 and opens
 * OnekeyWattingReplyActivity.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent

import androidx.lifecycle.Observer

import com.renranex.roar.ui.activity.OnekeyWattingReplyActivity

import unnamed.SpHelper

internal class NewAccountGiftObserver(private val dialog: NewAccountGiftDialog) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        dialog.playWholeAni()
        if (t == true && dialog.enabled && dialog.activity != null) {
            SpHelper.edit().putInt("summon_count", 1).commit()
            dialog.startActivity(Intent(dialog.activity, OnekeyWattingReplyActivity::class.java))
        }
    }
}
