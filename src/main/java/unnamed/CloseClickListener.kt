/*
 * Click handler that reports the click to the GrowingIO agent and dismisses the intimacy help
 * popup.
 */
package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CloseClickListener(
    private val pop: IntimacyHelpPopupWindow
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        pop.dismiss()
    }
}
