/*
 * A continuation whose context is always the shared empty context. The constructor accepts a null
 * completion, or one whose context is that exact instance compared by identity, and throws
 * IllegalArgumentException for any other.
 */
package continuations;

import execution.EmptyExecutionContext;
import execution.ExecutionContext;
import execution.Resumable;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(Resumable completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyExecutionContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
