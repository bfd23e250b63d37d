/*
 * Starts coroutines through their dispatcher with a cancellable first resume. Any failure thrown
 * while starting goes to a continuation instead of the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object CoroutineStarter {

    fun startUnitCoroutine(completion: Continuation<Unit>, receiver: Continuation<*>) {
        try {
            val originalCoroutine = completion.intercepted()
            // Resumes the already-created coroutine with Unit; an exception thrown here goes to
            // receiver, not to completion.
            originalCoroutine.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            receiver.resumeWith(Result.failure(e))
        }
    }

    fun <R, T> startCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            // Creates the coroutine from the suspend lambda with receiver as its this, then wraps
            // it with its context's interceptor.
            val originalCoroutine = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            originalCoroutine.resumeCancellableWith(
                Result.success(Unit),
                onCancellation
            )
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }
    }
}
