package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class GiftCountPopupDismissClickListener(private val dialog: GiftCountPopup) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to VdsAgent first, then dismisses the dialog.
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
