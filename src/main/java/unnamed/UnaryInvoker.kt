package unnamed

/**
 * A function of one argument.
 */
interface UnaryInvoker<in P, out R> : (P) -> R
