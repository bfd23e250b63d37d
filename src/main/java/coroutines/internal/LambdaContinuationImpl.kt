/*
 * Continuation for suspend lambdas that also reports its arity as a function; it prints as a
 * lambda while it has no completion.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaContinuationImpl : ContinuationImpl, FunctionBase<Any?> {
    override val arity: Int

    public constructor(arity: Int, completion: Continuation<Any?>?) : super(completion) {
        this.arity = arity
    }

    override fun toString(): String =
        if (completion === null) Reflection.renderLambdaToString(this) // this is lambda
        else super.toString() // this is continuation
}
