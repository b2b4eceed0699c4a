/*
 * Registers a select clause whose block receives a value of type Q together with the select's
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * 带一个参数的 select 子句。
 */
interface SelectClause1Registrar<Q> {

    fun <R> registerSelectClause1(select: SelectInstance<R>, block: BinaryInvoker<Q, Continuation<R>, Any?>)
}
