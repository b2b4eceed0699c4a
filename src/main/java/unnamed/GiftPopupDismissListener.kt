/*
 * Click listener that reports the tap to GrowingIO's VdsAgent, then dismisses the
 * GiftNumPopupWindow it was given.
 */
package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class GiftPopupDismissListener(private val owner: GiftNumPopupWindow) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        owner.dismiss()
    }
}
