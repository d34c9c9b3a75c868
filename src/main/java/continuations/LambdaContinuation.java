/*
 * A continuation for lambdas that records a fixed arity, reported through HasArity. With a
 * completion, toString keeps the parent's text. Without one, it renders the lambda through
 * LambdaRenderer and checks that the result is not null.
 */
package continuations;

import execution.Resumable;

import functions.HasArity;
import functions.LambdaRenderer;

import support.Checks;

public abstract class LambdaContinuation extends ContextContinuation implements HasArity {
    public final int arity;

    public LambdaContinuation(int arity, Resumable completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.completion != null) {
            return super.toString();
        }
        String rendered = LambdaRenderer.render(this);
        Checks.checkExpressionNotNull(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
