/*
 * Logs a GrowingIO track event, then opens BannerActivity for the pending intimacy privileges
 * page, passing a title and the URL held in a shared Ref.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import kotlin.jvm.internal.Ref

class IntimacyUnlockClickListener(private val activity: MyIntimacyActivity, private val urlRef: Ref.ObjectRef<*>):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(activity, BannerActivity::class.java).apply {
            putExtra("title", "亲密关系特权")
            // The Ref is untyped, so element is cast to String?; a null value passes through, but
            // a non-string value throws ClassCastException at click time.
            putExtra("click_url", urlRef.element as String?)
            putExtra("false", true)
        }
        activity.growingIOTrack("待解锁特权")
        activity.startActivity(intent)
    }

}
