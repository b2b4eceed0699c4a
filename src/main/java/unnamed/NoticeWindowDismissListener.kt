package unnamed

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class NoticeWindowDismissListener(private val popup: NoticePopupWindow) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to the GrowingIO agent, then dismisses the popup.
        VdsAgent.onClick(this, v)
        popup.dismiss()
    }
}
