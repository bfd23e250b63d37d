/*
 * Adds a coroutine context and a cached interceptor wrapper to the base continuation. The context
 * is either passed in or taken from the completion, and reading it throws if it ended up null.
 * intercepted() asks the context's interceptor once and caches the answer, falling back to this
 * continuation. On termination releaseIntercepted returns a distinct wrapper to that interceptor.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl : BaseContinuationImpl {
    private val _context: CoroutineContext?

    constructor(completion: Continuation<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    constructor(completion: Continuation<Any?>?) : super(completion) {
        this._context = completion?.context
    }

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    protected override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
