package unnamed

/**
 * Receives top-3 pushes. The last top list received is kept in [topListCache] until a screen
 * has used it and clears it.
 */
abstract class TopListCache {

    abstract fun onTop3Receive(data: Top3Message)

    /** Keeps the list and hands the message on. */
    fun receive(message: Top3Message) {
        topListCache = message.topList
        onTop3Receive(message)
    }

    companion object {
        @JvmStatic
        var topListCache: String = ""
    }
}
