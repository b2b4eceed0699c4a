/*
 * A click listener that reports the click to GrowingIO's VdsAgent, broadcasts
 * ISSUE_KEY_COMMENT_DELETE through ObserverCenter, then dismisses the given
 * DynamicCommentDeletePopup.
 */
package unnamed

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class NotifyDismissClickListener(val popup: DynamicCommentDeletePopup) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_COMMENT_DELETE)
        popup.dismiss()
    }
}
