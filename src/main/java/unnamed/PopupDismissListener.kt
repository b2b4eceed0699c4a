/*
 * Click handler that passes the click to VdsAgent, then dismisses the HelpPopupWindow it belongs
 * to.
 */
package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PopupDismissListener(private val popup: HelpPopupWindow) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        popup.dismiss()
    }
}
