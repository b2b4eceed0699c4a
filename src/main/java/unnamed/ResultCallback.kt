package unnamed

/**
 * A screened Retrofit callback, the same as [ApiCallback], under the name some callers use.
 */
abstract class ResultCallback<T> : ApiCallback<T>()
