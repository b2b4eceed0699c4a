/*
 * Turns each upload status into a new map entry keyed by positionKey, holding the url with
 * position 0 when status is true and 2 otherwise, then redraws the adapter.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.UploadPublishStatus

internal class PublishDynamicStatusObserver(private val activity: PublishDynamicActivity) : Observer<UploadPublishStatus> {

    override fun onChanged(it: UploadPublishStatus?) {
        val item = UploadPublishStatus()
        item.url = it!!.url
        if (it.status) {
            item.position = 0
        } else {
            item.position = 2
        }
        activity.adapter?.map?.put(it.positionKey, item)
        activity.adapter?.notifyDataSetChanged()
    }
}
