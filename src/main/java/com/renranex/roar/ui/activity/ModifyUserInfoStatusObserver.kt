/*
 * Handles one upload status for the picture wall. It puts a new entry into the adapter map under
 * the status's positionKey and redraws the list. It adds the uploaded URL to picWallUrls once.
 * When no entry in the map is left at position 1, it passes the whole picWallUrls list to
 * updateUserInfo with PIC_URLS.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.result.UploadPublishStatus

internal class ModifyUserInfoStatusObserver(private val activity: ModifyUserInfoActivity) : Observer<UploadPublishStatus> {

    override fun onChanged(it: UploadPublishStatus?) {
        val item = UploadPublishStatus()
        item.url = it!!.imgPhotoUrl
        // A null errorCode stores position 0 and any error code stores 2, so this observer never
        // writes position 1 itself.
        if (it.errorCode == null) {
            item.position = 0
        } else {
            item.position = 2
        }
        activity.adapter?.map?.put(it.positionKey, item)
        activity.adapter?.notifyDataSetChanged()
        // The contains check stops the same URL from being added twice when a status is delivered
        // again. An empty or null URL is skipped.
        if (!TextUtils.isEmpty(it.imgPhotoUrl) && !activity.picWallUrls.contains(it.imgPhotoUrl)) {
            activity.picWallUrls.add(it.imgPhotoUrl!!)
        }
        // If the adapter or its map is null, updateUserInfo is not called at all.
        activity.adapter?.map?.let { map ->
            if (map.values.find { status -> status.position == 1 } == null) {
                activity.viewModel.updateUserInfo(UpdateUserInfoType.PIC_URLS, activity.picWallUrls)
            }
        }
    }
}
