package kotlin

import java.io.PrintStream
import java.io.PrintWriter
import unnamed.ImplementationsHolder

/**
 * These forward to the Java members and are private to this file.
 */
private fun printStackTrace(e: Throwable) = e.printStackTrace()

private fun printStackTrace(e: Throwable, writer: PrintWriter) = e.printStackTrace(writer)

private fun printStackTrace(e: Throwable, stream: PrintStream) = e.printStackTrace(stream)

/**
 * Retrieves the stack trace of this throwable as an array of [StackTraceElement].
 */
val Throwable.stackTrace: Array<StackTraceElement>
    get() = getStackTrace()!!

/**
 * Stores [exception] as a suppressed exception of this exception.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    // Delegates to the implementation held by ImplementationsHolder and adds no checks of its own.
    ImplementationsHolder.implementations.addSuppressed(this, exception)
}
