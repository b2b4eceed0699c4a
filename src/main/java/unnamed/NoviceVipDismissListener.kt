/*
 * Click listener that reports the tap to GrowingIO's VdsAgent, then dismisses its
 * NoviceVipTipsPopupWindow.
 */
package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class NoviceVipDismissListener(private val popup: NoviceVipTipsPopupWindow) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        popup.dismiss()
    }
}
