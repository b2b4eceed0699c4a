/*
 * Stores a resolved image path in MainActivity's shared image cache, keyed by the config's image
 * URL.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.RoomBackImgConfig
import com.renranex.roar.utils.ImageRequestUtils

class RoomBackImgPathCallback(private val config:RoomBackImgConfig) :
    ImageRequestUtils.ImagePathCallback {
    override fun setImagePath(s: String?) {
        val imageUrl = config.imageUrl
        // Nothing is stored when either value is null, and a later path for the same URL replaces
        // the earlier one.
        if(null != imageUrl && null != s) MainActivity.mImgCacheMap.put(imageUrl, s)
    }
}
