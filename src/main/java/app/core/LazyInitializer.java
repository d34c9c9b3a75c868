package app.core;

import androidx.databinding.DataBindingUtil;

import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.IntroductionActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy value's initializer. Kind 2, the only one in use, inflates the introduction screen's
 * binding.
 */
public final class LazyInitializer extends Lambda implements Function0 {
    private final int kind;
    private final Object target;

    public LazyInitializer(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Inflated with a null parent and not attached, leaving the caller to place the root view.
        return DataBindingUtil.inflate(((IntroductionActivity) this.target).getLayoutInflater(), R.layout.activity_introduction, null, false);
    }
}
