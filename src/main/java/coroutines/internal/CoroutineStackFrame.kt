package coroutines.internal

/**
 * Interface for stack-trace element extraction.
 */
interface CoroutineStackFrame {
    /**
     * Null when there is no caller frame to link to.
     */
    val callerFrame: CoroutineStackFrame?
    fun getStackTraceElement(): StackTraceElement?
}
