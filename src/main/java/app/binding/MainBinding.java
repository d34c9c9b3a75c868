/*
 * Binds the main screen with its drawer, tabs and side menu. mapBindings fills sixteen slots from
 * the layout using sViewsWithIds, and the private constructor passes eight of them to
 * MainBindingBase. It then clears the root's layout tag, attaches itself to the view, sets
 * mDirtyFlags to 1 and requests a rebind. executeBindings only resets the flags, because no
 * variables or observable fields exist. For that reason setVariable and onFieldChange return false
 * for every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.mirerio.youtubestats.R;

public final class MainBinding extends MainBindingBase {

    /**
     * Maps fifteen layout ids to slots 1 to 15. Slot 0 is the root RelativeLayout and has no
     * entry. For example, R.id.rlSetting is slot 11, which becomes settingsLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays nonzero while a pass is pending. executeBindings writes 0 and invalidateAll writes 1.
     */
    public long mDirtyFlags = -1L;

    public MainBinding(View view) {
        // 16 slots cover indices 0 to 15. This size must grow if a higher slot is added.
        this(view, mapBindings(null, view, 16, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private MainBinding(View view, Object[] views) {
        // Arguments follow the parameter order of MainBindingBase: adViewContainer from slot 7,
        // drawerLayout 1, rootRelativeLayout 0, helpLayout 15, settingsLayout 11, shareLayout 14,
        // sideMenuLayout 8, topAppBar 4. Several parameters share the RelativeLayout type, so a
        // wrong index would swap views without any error.
        super(view, (FrameLayout) views[7], (DrawerLayout) views[1], (RelativeLayout) views[0],
                (RelativeLayout) views[15], (RelativeLayout) views[11], (RelativeLayout) views[14],
                (RelativeLayout) views[8], (MaterialToolbar) views[4]);
        AppBarLayout appBarLayout = (AppBarLayout) views[3];
        ConstraintLayout container = (ConstraintLayout) views[2];
        RelativeLayout quickLinksLayout = (RelativeLayout) views[9];
        RelativeLayout reachUsLayout = (RelativeLayout) views[12];
        TabLayout pagesTabs = (TabLayout) views[5];
        TextView quickLinksText = (TextView) views[10];
        TextView reachUsText = (TextView) views[13];
        ViewPager pagesPager = (ViewPager) views[6];
        // rootRelativeLayout is slot 0, so this clears the root's layout tag before setRootTag
        // attaches the binding to view.
        rootRelativeLayout.setTag(null);
        setRootTag(view);
        // 1 keeps hasPendingBindings true until executeBindings writes 0. mDirtyFlags is only
        // touched under this lock here.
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
        sparseIntArray.put(R.id.drawerLayout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.topAppBar, 4);
        sViewsWithIds.put(R.id.tbl_pages, 5);
        sViewsWithIds.put(R.id.vp_pages, 6);
        sViewsWithIds.put(R.id.ad_view_container, 7);
        sViewsWithIds.put(R.id.sideMenu, 8);
        sViewsWithIds.put(R.id.rl_quick_links, 9);
        sViewsWithIds.put(R.id.tv_quick_links, 10);
        sViewsWithIds.put(R.id.rlSetting, 11);
        sViewsWithIds.put(R.id.rl_reach_us, 12);
        sViewsWithIds.put(R.id.tv_reach_us, 13);
        sViewsWithIds.put(R.id.rl_share_withus, 14);
        sViewsWithIds.put(R.id.rl_help, 15);
    }
}
