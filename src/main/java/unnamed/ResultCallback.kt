package unnamed

/**
 * A screened Retrofit callback, the same as [ApiCallback].
 */
abstract class ResultCallback<T> : ApiCallback<T>()
