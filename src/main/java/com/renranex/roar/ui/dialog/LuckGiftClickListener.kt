package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * Instead of opening the page itself, it publishes a show-web-page event through the observer
 * center with the lucky gift info URL. As an object with no state, one instance can serve every
 * view.
 */
object LuckGiftClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_WEB_PAGE, UrlConfig.luckGiftInfoUrl)
    }
}
