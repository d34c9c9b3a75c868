/*
 * Uses the same state machine as the context-carrying variant, but on the restricted base class,
 * which takes only a completion. The first resume calls the lambda with the receiver and this
 * continuation. The lambda's later resume returns its value to the completion, and a third resume
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// One-shot continuation that starts a suspend lambda with its receiver on the first resume
class ReceiverCoroutine(
    @JvmField val receiver: Any?,
    completion: Continuation<*>?,
    @JvmField val block: Function2<*, *, *>?,
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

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
