/*
 * Publishes the fragment's pending love-match guide once through ObserverCenter, then clears it,
 * so a later run sends nothing until a new guide is set.
 */
package com.renranex.roar.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class LoveMatchGuideRunnable(val owner: GuideObserver) : Runnable {
    override fun run() {
        val guide = owner.fragment.loveMatchGuid
        if (guide != null) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_LOVE_MATCH_GUID, guide)
            owner.fragment.loveMatchGuid = null
        }
    }
}
