/*
 * Lowers its card state's wait time by one each time it runs.
 */
package unnamed

internal class CountdownTask(
    private val state: InteractiveMenuNotifier.CardState,
) : Runnable {
    override fun run() {
        state.apply { waitTime-- }
    }
}
