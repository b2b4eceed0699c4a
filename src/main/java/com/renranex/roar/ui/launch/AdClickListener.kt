/*
 * Opens the splash ad's target when it is tapped. The skip countdown is cancelled first so the
 * timer cannot also move on to the next page.
 */
package com.renranex.roar.ui.launch

import android.view.View
import com.renranex.roar.result.AdConfig
import kotlin.jvm.internal.Ref

/**
 * 广告点击监听
 */
class AdClickListener(
    private val config: AdConfig,
    private val activity: EntryActivity,
    private val clickedRef: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 1 needs a non-empty openUrl. Type 2 needs a positive roomID, which is passed on as
        // a string. Any other case ignores the tap and leaves the countdown running.
        if (config.openType == 1 && !config.openUrl.isNullOrEmpty()) {
            activity.downTimer?.cancel()
            activity.goConfigPage(config.openType, config.openUrl)
        } else if (config.openType == 2 && config.roomID > 0) {
            activity.downTimer?.cancel()
            activity.goConfigPage(config.openType, config.roomID.toString())
        }
    }
}
