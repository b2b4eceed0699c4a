/*
 * Holds the global logger and enable flag that SvgaLog reads; both setters return this so calls
 * can be chained.
 */
package unnamed

object SvgaLogConfig {

    var SVGALogger: SvgaLogger? = AndroidLogger()
        private set
    var isLogEnabled: Boolean = false
        private set

    fun injectSVGALoggerImp(logImp: SvgaLogger): SvgaLogConfig {
        SVGALogger = logImp
        return this
    }

    fun setLogEnabled(b: Boolean): SvgaLogConfig {
        isLogEnabled = b
        return this
    }
}
