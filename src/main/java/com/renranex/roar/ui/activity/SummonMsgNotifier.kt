/*
 * Posts the summon message held in a Kotlin object reference under ISSUE_KEY_SUMMON_MSG.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import kotlin.jvm.internal.Ref

class SummonMsgNotifier constructor(private val ref: Ref.ObjectRef<*>
) : Runnable {

    override fun run() {
        // ref.element must be a non-null Message.SummonMsg when this runs, or the cast throws.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SUMMON_MSG, ref.element as Message.SummonMsg)
    }

}
