/*
 * Dismiss listener that removes the NoviceVipTipsPopupWindow from ObserverCenter's observers once
 * the popup closes.
 */
package unnamed

import android.widget.PopupWindow
import com.renranex.roar.control.observer.ObserverCenter

internal class NoviceVipDismissObserverRemover(private val popup: NoviceVipTipsPopupWindow) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        ObserverCenter.getInstance().removeObserver(popup)
    }
}
