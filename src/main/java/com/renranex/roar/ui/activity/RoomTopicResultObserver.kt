/*
 * On any change, whatever the isSuccess value, sets result code 100 and finishes
 * RoomTopicActivity.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

internal class RoomTopicResultObserver(private val activity: RoomTopicActivity) :
    Observer<Boolean> {

    override fun onChanged(isSuccess: Boolean?) {
        activity.apply {
            setResult(100)
            finish()
        }
    }
}
