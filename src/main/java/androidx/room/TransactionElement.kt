package d.x

import kotlin.coroutines.ContinuationInterceptor as d_2
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that carries a [d_2] value, keyed by its companion object.
 */
class z0 : CoroutineContext.Element {

    @JvmField
    var o: d_2? = null

    fun a(): d_2? = o

    override val key: CoroutineContext.Key<z0>
        get() = a

    companion object a : CoroutineContext.Key<z0>
}
