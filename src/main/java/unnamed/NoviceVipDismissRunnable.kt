/*
 * Runnable that dismisses the tip popup, posted by it as its delayed auto-close.
 */
package unnamed

internal class NoviceVipDismissRunnable(private val popup: NoviceVipTipsPopupWindow) : Runnable {
    override fun run() {
        popup.dismiss()
    }
}
