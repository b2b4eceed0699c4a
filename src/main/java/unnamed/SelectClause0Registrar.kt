/*
 * Registers a no-argument select clause whose block receives only the select's continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * 不带参数的 select 子句。
 */
interface SelectClause0Registrar {

    fun <R> registerSelectClause0(select: SelectInstance<R>, block: UnaryInvoker<Continuation<R>, Any?>)
}
