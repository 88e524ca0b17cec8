package androidx.room

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that carries a [ContinuationInterceptor] value, keyed by its companion object.
 */
class TransactionElement : CoroutineContext.Element {

    @JvmField
    var transactionDispatcher: ContinuationInterceptor? = null

    fun getTransactionDispatcher(): ContinuationInterceptor? = transactionDispatcher

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key

    companion object Key : CoroutineContext.Key<TransactionElement>
}
