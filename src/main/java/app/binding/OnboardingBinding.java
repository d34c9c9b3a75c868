/*
 * Binds the onboarding screen. mapBindings fills four slots, and the constructor passes the
 * button, the DotsIndicator and the ViewPager2 to OnboardingBindingBase while keeping the root
 * FrameLayout in rootFrame. It then clears the root's layout tag, attaches the binding, sets
 * mDirtyFlags to 1 and requests a rebind. executeBindings only zeroes the flags. setVariable and
 * onFieldChange return false because nothing is bound or observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.mirerio.youtubestats.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding extends OnboardingBindingBase {

    /**
     * vpGetStarted is slot 1, btnGetStarted slot 2 and dotsIndicator slot 3. The root fills slot 0
     * without an entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, assigned once in the constructor.
     */
    public final FrameLayout rootFrame;

    public OnboardingBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private OnboardingBinding(View view, Object[] views) {
        // Order follows OnboardingBindingBase: getStartedButton from slot 2, pageDotsIndicator
        // from slot 3 and onboardingPager from slot 1.
        super(view, (MaterialButton) views[2], (DotsIndicator) views[3], (ViewPager2) views[1]);
        rootFrame = (FrameLayout) views[0];
        rootFrame.setTag(null);
        setRootTag(view);
        // Starts at 1, so hasPendingBindings stays true until executeBindings clears it. Every
        // mDirtyFlags access holds this lock.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vpGetStarted, 1);
        sViewsWithIds.put(R.id.btnGetStarted, 2);
        sViewsWithIds.put(R.id.dotsIndicator, 3);
    }
}
