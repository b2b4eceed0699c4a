package unnamed

/**
 * Per-activity start options, read by the base activity. The single positional argument is
 * [isNeedEvent].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ActivityFlag(
    val isNeedEvent: Boolean = true,
    val isRoom: Boolean = false,
    val isFitSystemWindows: Boolean = true,
    val isFullScreen: Boolean = false
)
