package unnamed

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Reports the click to the GrowingIO agent, then dismisses the popup.
 */
internal class SummonRuleNoticeDismissListener(private val popup: SummonRuleNoticePopup) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        popup.dismiss()
    }
}
