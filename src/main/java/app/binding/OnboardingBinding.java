package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.e_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.mirerio.youtubestats.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding extends OnboardingBindingBase {

    /**
     * R.id.vpGetStarted is slot 1 and becomes onboardingPager. Slot 0 has no entry and is read as
     * rootFrame.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public OnboardingBinding(View view) {
        // 4 is one past slot 3, R.id.dotsIndicator, the highest slot read.
        this(view, e_2.d0(view, 4, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private OnboardingBinding(View view, Object[] views) {
        super(view, (MaterialButton) views[2], (DotsIndicator) views[3], (ViewPager2) views[1]);
        rootFrame = (FrameLayout) views[0];
        rootFrame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Starts at 1, so a0 stays true until Z clears it. Every mDirtyFlags access holds this
        // lock.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        e0();
    }

    @Override
    public final void Z() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vpGetStarted, 1);
        sViewsWithIds.put(R.id.btnGetStarted, 2);
        sViewsWithIds.put(R.id.dotsIndicator, 3);
    }
}
