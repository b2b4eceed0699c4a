/*
 * Click handler that reports the click to the VdsAgent analytics hook and then dismisses the given
 * popup.
 */
package unnamed

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DismissClickListener(private val popup: FireTipPopup) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        popup.dismiss()
    }
}
