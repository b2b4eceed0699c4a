/*
 * Passes Retrofit's callbacks to a private RoarCallback, which decides from each response or
 * failure which hook fires. That RoarCallback forwards to hooks taking non-null values. A null
 * result meant for onSuccess or onFail(result) is dropped silently, while onFail(code) is always
 * passed through.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback screened like [RoarCallback] (session and server error codes), whose
 * hooks receive non-null results.
 */
abstract class ApiCallback<T> : Callback<T> {

    private val screen = ScreenedCallback(this)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        screen.onResponse(call, response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        screen.onFailure(call, t)
    }

    open fun onSuccess(result: T) {}

    open fun onFail(code: Int) {}

    open fun onFail(result: T) {}

    private class ScreenedCallback<T>(private val owner: ApiCallback<T>) : RoarCallback<T>() {
        override fun onSuccess(t: T?) {
            if (t != null) owner.onSuccess(t)
        }

        override fun onFail(code: Int) {
            owner.onFail(code)
        }

        override fun onFail(t: T?) {
            if (t != null) owner.onFail(t)
        }
    }
}
