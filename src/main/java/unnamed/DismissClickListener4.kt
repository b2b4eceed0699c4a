package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class DismissClickListener4(private val dialog: GiftDialog2) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to VdsAgent first, then dismisses the dialog.
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
