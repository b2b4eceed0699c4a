/*
 * Acts on PublishDynamicActivity's photos list for preview and delete events from the photo list
 * adapter.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.ui.adapter.PublishPhotoListAdapter

class PublishPhotoActionListener(private val activity: PublishDynamicActivity) :
    PublishPhotoListAdapter.OnImageActionListener {
    override fun imagePreview(i: Int) {
        activity.previewList.clear()
        activity.previewList.addAll(activity.photos)
        // photos may end with an "add" entry; it is dropped so the preview gets only real paths,
        // and index i is passed unchanged.
        if ("add" == activity.previewList[activity.previewList.size - 1]) {
            activity.previewList.removeAt(activity.previewList.size - 1)
        }
        activity.startMyAlbum(
            activity.previewList,
            i
        )
    }

    /**
     * i and path must name the same photo, because the list is trimmed by index and the adapter
     * map by path before checkoutPhotos refreshes the state.
     */
    override fun imageDelete(i: Int, path: String) {
        activity.photos.removeAt(i)
        activity.adapter?.map?.remove(path)
        activity.checkoutPhotos()
    }
}
