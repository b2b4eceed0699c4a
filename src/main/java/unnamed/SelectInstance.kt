/*
 * Contract a select clause works against for one running selection: it checks isSelected, tries to
 * win through trySelect or the atomic variants, hands over handles through disposeOnSelect, and
 * resumes through completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.AtomicDesc

/**
 * select 表达式的一次选择。
 */
interface SelectInstance<in R> {

    fun disposeOnSelect(handle: DisposableHandle)

    val completion: Continuation<R>

    val isSelected: Boolean

    fun performAtomicIfNotSelected(desc: AtomicDesc): Any?

    fun performAtomicTrySelect(desc: AtomicDesc): Any?

    fun resumeSelectCancellableWithException(exception: Throwable)

    fun trySelect(token: Any?): Boolean
}
