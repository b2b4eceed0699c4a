/*
 * Decides from the cached Flint Android config whether room features are hidden for this build.
 * Both checks take the same path: find the entry for the app's package name, then walk its prefix
 * and flag pairs, reporting hidden as soon as a flagged prefix begins the app's channel.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.RoomNoticeConfigItem
import com.renranex.roar.result.FlintAndroidResult
import com.renranex.roar.storage.cache.CacheManager

object RoomNoticeFilter {

    /**
     * Governs the interactive menu, using the hidden_interactive_menu map.
     */
    fun isHiddenInteractiveMenu(): Boolean {
        val flintAndroidResult = CacheManager.getFlintAndroidResult()
        if (flintAndroidResult != null && flintAndroidResult.hidden_interactive_menu != null) {
            val hiddenInteractiveMenu = flintAndroidResult.hidden_interactive_menu
            if (hiddenInteractiveMenu!!.containsKey(AppEnvironmentUtils.getPackageName())) {
                val list = hiddenInteractiveMenu[AppEnvironmentUtils.getPackageName()]
                if (list != null) {
                    // The first match wins, and pairs whose flag is false never hide anything; for
                    // example, prefix abc flagged true hides the menu for channel abc_01 but not
                    // for xabc.
                    for ((prefix, isHidden) in list) {
                        if (isHidden && AppEnvironmentUtils.channel.startsWith(prefix)) {
                            return true
                        }
                    }
                }
            }
        }
        // No cached config, no entry for the package, a null list or no flagged match all mean the
        // feature stays shown.
        return false
    }

    // 是否隐藏 房间公告 功能
    fun isHiddenNotice(): Boolean {
        // Same logic as isHiddenInteractiveMenu, applied to the hidden_room_notice map.
        val flintAndroidResult = CacheManager.getFlintAndroidResult()
        if (flintAndroidResult != null && flintAndroidResult.hidden_room_notice != null) {
            val hiddenRoomNotice = flintAndroidResult.hidden_room_notice
            if (hiddenRoomNotice!!.containsKey(AppEnvironmentUtils.getPackageName())) {
                val list = hiddenRoomNotice[AppEnvironmentUtils.getPackageName()]
                if (list != null) {
                    for ((prefix, isHidden) in list) {
                        if (isHidden && AppEnvironmentUtils.channel.startsWith(prefix)) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
}
