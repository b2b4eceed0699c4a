/*
 * Launches ID verification in VerifyIDWithNoActivity, prefilled with the name, ID card number and
 * family id passed in from the web side.
 */
package com.renranex.roar.ui.hybrid

import android.app.Activity
import android.content.Intent
import com.renranex.roar.ui.activity.VerifyIDWithNoActivity
import kotlin.jvm.internal.Ref

/**
 * Values sit in Ref.ObjectRef boxes, so each is read when run executes rather than when the task
 * is built.
 */
internal class StartVerifyIdTask(private val host: JsBridge, private val name: Ref.ObjectRef<String?>, private val idCard: Ref.ObjectRef<String?>, private val familyId: Ref.ObjectRef<String?>) : Runnable {
    override fun run() {
        val context: Activity = host.mContext
        val intent = Intent(host.mContext, VerifyIDWithNoActivity::class.java)
        intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
        intent.putExtra(VerifyIDWithNoActivity.INTENT_NAME_FOR_WEB, name.element)
        intent.putExtra(VerifyIDWithNoActivity.INTENT_IDCARD_FOR_WEB, idCard.element)
        intent.putExtra(VerifyIDWithNoActivity.INTENT_FAMILY_ID_FOR_WEB, familyId.element)
        context.startActivity(intent)
    }
}
