/*
 * Runs a suspend lambda against a stored receiver as a one-shot continuation that carries its own
 * context. The first resume calls the lambda with this object as its continuation. When the lambda
 * later resumes it, the result passes on to the completion. Any third resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// One-shot continuation with its own context that starts a suspend lambda with its receiver on the first resume
class LambdaCoroutine(
    completion: Continuation<*>?,
    context: CoroutineContext?,
    @JvmField val block: Function2<*, *, *>?,
    @JvmField val receiver: Any?,
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
