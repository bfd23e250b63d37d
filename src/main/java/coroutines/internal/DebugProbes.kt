package coroutines.internal

import kotlin.coroutines.Continuation

// No-op debug probes invoked at coroutine lifecycle points.

fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion

/**
 * Ignores the frame and returns Unit, so calls cost nothing.
 */
fun probeCoroutineResumed(frame: Continuation<*>) = Unit

fun probeCoroutineSuspended(frame: Continuation<*>) = Unit
