/*
 * Starts coroutine blocks on the calling thread without dispatching, using kotlinx internal
 * helpers that the file-level suppression makes reachable. startCoroutineUndispatched reports each
 * outcome through the completion continuation. runUndispatchedWithReceiver instead completes a
 * ScopeCoroutine and returns its value or COROUTINE_SUSPENDED, or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

object CoroutineRunner {

    fun <R, T> startCoroutineUndispatched(block: (R, Continuation<T>) -> Any?, receiver: R, completion: Continuation<T>) {
        val originalCoroutine = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The context's thread elements are installed only while the block runs, and the
            // finally restores them even if it throws.
            val oldState = updateThreadContext(context, null)
            try {
                block(receiver, originalCoroutine)
            } finally {
                restoreThreadContext(context, oldState)
            }
        } catch (e: Throwable) {
            // A block that throws is reported through the continuation instead of to the caller.
            originalCoroutine.resumeWith(Result.failure(e))
            return
        }
        // If the block suspended, it resumes the continuation itself later.
        if (result !== COROUTINE_SUSPENDED) {
            originalCoroutine.resumeWith(Result.success(result as T))
        }
    }


    fun <T, R> runUndispatchedWithReceiver(
        uContinuation: ScopeCoroutine<T>,
        receiver: R,
        block: (R, Continuation<T>) -> Any?
    ): Any? {
        var result = try {
            block(receiver, uContinuation)
        } catch (e: Throwable) {
            // Exceptions become a completed-exceptionally state, so they go through the same
            // completion path as normal results.
            CompletedExceptionally(e)
        }
        if (result !== COROUTINE_SUSPENDED) {
            val state = uContinuation.makeCompletingOnce(result)
            // While children are still running, the caller sees a suspension, and the result comes
            // once they finish.
            if (state === COMPLETING_WAITING_CHILDREN)
                result = COROUTINE_SUSPENDED
            else {
                if (state is CompletedExceptionally) {
                    val cause = state.cause
                    val exception = uContinuation.uCont
                    // The cause is rethrown with its stack trace recovered against uCont.
                    result = throw recoverStackTrace(cause, exception)
                } else {
                    result = state.unboxState()
                }
            }
        }
        return result
    }

}
