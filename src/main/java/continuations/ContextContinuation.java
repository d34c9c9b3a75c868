/*
 * A base continuation that carries an execution context, by default its completion's, and tracks
 * an intercepted continuation. Releasing waits until the intercepted dispatched task's state is no
 * longer the CLAIMED sentinel. It then releases that state if it is a cancellable task and finally
 * marks this continuation as released.
 */
package continuations;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import dispatch.DispatchedTask;

import execution.ContextElement;
import execution.ExecutionContext;
import execution.Interceptor;
import execution.Resumable;

import keys.ContextKeys;

import scheduling.CancellableTask;
import scheduling.Sentinels;

import support.Checks;

public abstract class ContextContinuation extends BaseContinuation {
    public final ExecutionContext context;
    /**
     * Transient, so Java serialization skips it. A value of null or this means there is nothing to
     * release.
     */
    public transient Resumable intercepted;

    public ContextContinuation(Resumable completion, ExecutionContext _context) {
        super(completion);
        this.context = _context;
    }

    public ContextContinuation(Resumable completion) {
        // A null completion leaves the context null, which getContext then hands to
        // Checks.checkNotNull.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public ExecutionContext getContext() {
        ExecutionContext result = this.context;
        Checks.checkNotNull(result);
        return result;
    }

    @Override
    public void releaseIntercepted() {
        Resumable current = this.intercepted;
        if (!(current == null || current == this)) {
            ExecutionContext context = getContext();
            int marker = Interceptor.MARKER;
            ContextElement element = context.get(ContextKeys.INTERCEPTOR);
            Checks.checkNotNull(element);
            // The interceptor element must be present in the context and be an Interceptor, or the
            // checks and cast here fail.
            Interceptor interceptor = (Interceptor) element;
            DispatchedTask task = (DispatchedTask) current;
            AtomicReferenceFieldUpdater updater;
            // Wait while the task's state is still claimed
            do {
                updater = DispatchedTask.STATE_UPDATER;
            } while (updater.get(task) == Sentinels.CLAIMED);
            // After the wait the state is read once more, and only a CancellableTask state is
            // released. Any other state, including null, is left alone.
            Object state = updater.get(task);
            CancellableTask cancellable;
            if (state instanceof CancellableTask) {
                cancellable = (CancellableTask) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.release();
            }
        }
        // Set on every path, including when nothing was intercepted.
        this.intercepted = ReleasedMarker.INSTANCE;
    }
}
