/*
 * Zeroes one card state's wait time; CountdownObserver posts it to the notifier's handler.
 */
package unnamed

internal class WaitResetRunnable(
    private val item: InteractiveMenuNotifier.CardState
) : Runnable {
    override fun run() {
        item.waitTime = 0
    }
}
