/*
 * Adds one throwable to another's suppressed list through reflection, and supplies the default
 * suppression strategy; subclasses can replace either, as both methods are open.
 */
package app.exceptions

import java.lang.reflect.Method
import app.suppression.DefaultSuppressionStrategy
import app.suppression.SuppressionStrategy

open class ThrowableSuppressor {
    // Resolved reflectively; null when Throwable has no addSuppressed(Throwable)
    private object AddSuppressedHolder {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressedMethod = Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }

    /**
     * The lookup runs once, on first use of the holder. When no matching method was found, this
     * call does nothing.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): SuppressionStrategy {
        val strategy = DefaultSuppressionStrategy()
        return strategy
    }
}
