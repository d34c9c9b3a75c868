/*
 * Holds the eight main screen views that callers use directly: the drawer, the side menu rows, the
 * ad container and the toolbar. MainBinding fills them from its mapped slots, and each field is
 * set once. The 0 given to ViewDataBinding registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class MainBindingBase extends ViewDataBinding {

    /**
     * It is assigned in the static block, not at its declaration, so it is not a compile-time
     * constant and is read at run time.
     */
    public static final int NO_RESOURCE_ID;
    public final FrameLayout adViewContainer;
    public final DrawerLayout drawerLayout;
    public final RelativeLayout rootRelativeLayout;
    public final RelativeLayout helpLayout;
    public final RelativeLayout settingsLayout;
    public final RelativeLayout shareLayout;
    public final RelativeLayout sideMenuLayout;
    public final MaterialToolbar topAppBar;

    public MainBindingBase(View view, FrameLayout adViewContainer,
            DrawerLayout drawerLayout,
            RelativeLayout rootRelativeLayout,
            RelativeLayout helpLayout,
            RelativeLayout settingsLayout,
            RelativeLayout shareLayout,
            RelativeLayout sideMenuLayout,
            MaterialToolbar topAppBar) {
        // No binding component is passed, and no local fields are tracked.
        super(null, view, 0);
        this.adViewContainer = adViewContainer;
        this.drawerLayout = drawerLayout;
        this.rootRelativeLayout = rootRelativeLayout;
        this.helpLayout = helpLayout;
        this.settingsLayout = settingsLayout;
        this.shareLayout = shareLayout;
        this.sideMenuLayout = sideMenuLayout;
        this.topAppBar = topAppBar;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
