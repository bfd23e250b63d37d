package coroutines.internal

import java.io.Serializable
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class BaseContinuationImpl(
    // Backing field is private on JVM; the value is exposed through a public getter.
    public val completion: Continuation<Any?>?
) : Continuation<Any?>, CoroutineStackFrame, Serializable {
    // This implementation is final. This fact is used to unroll resumeWith recursion.
    public final override fun resumeWith(result: Result<Any?>) {
        // The loop stands in for recursion. Each finished frame hands its outcome to its
        // completion within this same call, so a deep chain of finished suspend calls does not
        // grow the stack.
        var current = this
        var param = result
        while (true) {
            // Invoke "resume" debug probe on every resumed invocation
            probeCoroutineResumed(current)
            with(current) {
                val completion = completion!! // fail fast when trying to resume continuation without completion
                val outcome: Result<Any?> =
                    try {
                        val outcome = invokeSuspend(param)
                        // Returning here leaves the frame alive for a later resume and skips
                        // releaseIntercepted.
                        if (outcome === COROUTINE_SUSPENDED) return
                        Result.Companion.success(outcome)
                    } catch (exception: Throwable) {
                        Result.Companion.failure(exception)
                    }
                // Reached only once the frame has a final value or exception.
                releaseIntercepted() // this state machine instance is terminating
                if (completion is BaseContinuationImpl) {
                    // unrolling recursion via loop
                    current = completion
                    param = outcome
                } else {
                    // top-level completion reached -- invoke and return
                    completion.resumeWith(outcome)
                    return
                }
            }
        }
    }

    protected open fun releaseIntercepted() {
        // does nothing here, overridden in ContinuationImpl
    }

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    public open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }

    override val callerFrame: CoroutineStackFrame?
        get() = completion as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = getStackTraceElement(this)

    override fun toString(): String =
        "Continuation at ${getStackTraceElement() ?: this::class.java.name}"
}
