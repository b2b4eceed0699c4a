/*
 * Forwards each log level to the logger held by SvgaLogConfig and drops the call when logging is
 * disabled or no logger is set. Every message variant defaults its tag to SVGALog; the
 * throwable-only error overload needs an explicit tag.
 */
package unnamed

/**
 * SVGA设置日志
 */
object SvgaLog {
    fun debug(tag: String = "SVGALog", msg: String) {
        // The flag starts false, so nothing is logged until setLogEnabled(true) is called.
        if (SvgaLogConfig.isLogEnabled) {
            SvgaLogConfig.SVGALogger?.debug(tag, msg)
        }
    }

    fun error(tag: String = "SVGALog", msg: String) {
        if (SvgaLogConfig.isLogEnabled) {
            SvgaLogConfig.SVGALogger?.error(tag, msg)
        }
    }

    fun info(tag: String = "SVGALog", msg: String) {
        if (SvgaLogConfig.isLogEnabled) {
            SvgaLogConfig.SVGALogger?.info(tag, msg)
        }
    }

    fun verbose(tag: String = "SVGALog", msg: String) {
        if (SvgaLogConfig.isLogEnabled) {
            SvgaLogConfig.SVGALogger?.verbose(tag, msg)
        }
    }

    fun warn(tag: String = "SVGALog", msg: String) {
        if (SvgaLogConfig.isLogEnabled) {
            SvgaLogConfig.SVGALogger?.warn(tag, msg)
        }
    }

    fun error(tag: String = "SVGALog", msg: String, tr: Throwable) {
        if (SvgaLogConfig.isLogEnabled) {
            SvgaLogConfig.SVGALogger?.error(tag, msg, tr)
        }
    }

    fun error(tag: String, tr: Throwable) {
        if (SvgaLogConfig.isLogEnabled) {
            SvgaLogConfig.SVGALogger?.error(tag, tr)
        }
    }
}
