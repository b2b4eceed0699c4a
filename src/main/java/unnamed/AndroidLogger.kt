/*
 * Routes every SvgaLogger call to android.util.Log, mapping each severity method to the matching
 * Log level and passing the tag and message through unchanged.
 */
package unnamed

import android.util.Log

class AndroidLogger : SvgaLogger {

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    /**
     * With only a throwable, an empty message is logged so Log.e still prints the stack trace.
     */
    override fun error(tag: String, error: Throwable) {
        Log.e(tag, "", error)
    }

    override fun error(tag: String, msg: String, error: Throwable) {
        Log.e(tag, msg, error)
    }
}
