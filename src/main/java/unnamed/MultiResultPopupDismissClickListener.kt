package unnamed

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

//关闭窗口的监听器。
internal class MultiResultPopupDismissClickListener(val popup: MultiResultPopupWindow) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        // The click is passed to VdsAgent first, and then the popup closes.
        VdsAgent.onClick(this, v)
        popup.dismiss()
    }
}
