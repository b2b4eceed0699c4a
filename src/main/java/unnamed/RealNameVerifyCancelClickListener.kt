package unnamed

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class RealNameVerifyCancelClickListener(
    private val dialog: ConfirmDialog
) : View.OnClickListener {
    /**
     * Reports the click to VdsAgent first, then closes the dialog this listener was built with.
     */
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
