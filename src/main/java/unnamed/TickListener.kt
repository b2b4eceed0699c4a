package unnamed

/**
 * Called once a second while a countdown runs.
 */
interface TickListener {
    fun onTick()
}
