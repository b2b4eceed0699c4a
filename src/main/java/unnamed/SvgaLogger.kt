/*
 * Backend that SvgaLog forwards to, with one method per level plus two error overloads taking a
 * throwable.
 */
package unnamed

interface SvgaLogger {
    fun debug(tag: String, msg: String)
    fun error(tag: String, msg: String)
    fun info(tag: String, msg: String)
    fun verbose(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun error(tag: String, msg: String, tr: Throwable)
    fun error(tag: String, tr: Throwable)
}
