package com.renranex.roar.ui.activity

import android.Manifest
import com.renranex.roar.ui.adapter.ModifyUserPhotoWallAdapter

/**
 * The photo wall's actions on the profile editor: the "add" cell asks for camera and storage
 * access (the photo choice follows), a delete drops the photo from the wall, a tap previews the
 * wall's photos from that one.
 */
class PhotoWallCallbackImpl(private val activity: ModifyUserInfoActivity) : ModifyUserPhotoWallAdapter.PhotoWallListener {
    override fun add() {
        activity.permsType = activity.permsPhoto
        activity.requestPermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    override fun imageDelete(position: Int, path: String) {
        activity.picWallPhotos.remove(path)
        activity.checkPhotos()
        activity.adapter?.setNewData(activity.picWallPhotos)
    }

    override fun imagePreview(position: Int) {
        val photos = ArrayList(activity.picWallPhotos.filter { it != "add" })
        activity.startMyAlbum(photos, position)
    }
}
