/*
 * Holds the three groups screen views that callers reach directly, each assigned once by the
 * constructor. The 0 passed to ViewDataBinding registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class GroupsBindingBase extends ViewDataBinding {

    /**
     * It is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant, and callers read it at run time.
     */
    public static final int NO_RESOURCE_ID;
    public final FrameLayout adViewContainer;
    public final RecyclerView groupsList;
    public final MaterialToolbar topAppBar;

    public GroupsBindingBase(View view, FrameLayout adViewContainer,
            RecyclerView groupsList,
            MaterialToolbar topAppBar) {
        super(null, view, 0);
        this.adViewContainer = adViewContainer;
        this.groupsList = groupsList;
        this.topAppBar = topAppBar;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
