/*
 * Finds the data-binding object for each of this app's layouts. A layout resource id goes through
 * layoutIds to an index from 1 to 22. getDataBinder then uses that index to check the root view's
 * tag and build the matching binding class. getLayoutId runs the same mapping the other way,
 * rebuilding each expected tag from LAYOUT_NAMES. For every layout, the index stored in layoutIds,
 * its switch case and its position in LAYOUT_NAMES must agree, and the static block fills the
 * table once at class load before any method reads it.
 */
package com.mirerio.youtubestats;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.AppListBinding;
import app.binding.GroupsBinding;
import app.binding.NotificationsBinding;
import app.binding.NotificationsActivityBinding;
import app.binding.AppItemBinding;
import app.binding.OnboardingBinding;
import app.binding.SelectableAppItemBinding;
import app.binding.SelectableAppCardBinding;
import app.binding.GroupItemBindingImpl;
import app.binding.MainBinding;
import app.binding.NotificationItemBindingImpl;
import app.binding.SearchBarBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.IconCardBindingImpl;
import app.binding.TitleItemBindingImpl;
import app.binding.ImageItemBindingImpl;
import app.binding.ActionDialogBindingImpl;
import app.binding.InputDialogBindingImpl;
import app.binding.MenuBindingImpl;
import app.binding.NotificationPreviewBinding;
import app.binding.SelectAppsBinding;
import app.binding.ThemeDialogBinding;

/**
 * Holds no instance state; every lookup reads the shared static layoutIds table, so one instance
 * can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding index used below.
    public static final SparseIntArray layoutIds;

    // The layout names by index (index 1 first); each root tag is "layout/<name>_0".
    private static final String[] LAYOUT_NAMES = {"activity_block_notification",
            "activity_favourites", "activity_group_notifications", "activity_introduction",
            "activity_main", "activity_search", "activity_setting", "dialog_app_icon",
            "dialog_confirmation", "dialog_input", "dialog_notification_options",
            "dialog_preview_notification", "dialog_select_apps", "fragment_notifications",
            "fragment_theme", "rv_item_app_icon", "rv_item_application",
            "rv_item_application_dialog", "rv_item_group", "rv_item_notification",
            "rv_item_selected_application", "vp_item_introduction"};

    static {
        // The capacity of 22 equals the number of entries below. Adding a layout needs a new
        // unique index above 0 here, a matching case in getDataBinder and its name in LAYOUT_NAMES;
        // an index with no case falls through to null.
        SparseIntArray sparseIntArray = new SparseIntArray(22);
        // The field is assigned before the puts, but this all runs in the static initializer, so
        // no other code can see the table half filled.
        layoutIds = sparseIntArray;
        // Keys are resource ids from R and values are the indices the switch in getDataBinder
        // tests. Each index n also names LAYOUT_NAMES[n - 1]; for example, 1 pairs with
        // activity_block_notification at position 0.
        sparseIntArray.put(R.layout.activity_block_notification, 1);
        sparseIntArray.put(R.layout.activity_favourites, 2);
        sparseIntArray.put(R.layout.activity_group_notifications, 3);
        sparseIntArray.put(R.layout.activity_introduction, 4);
        sparseIntArray.put(R.layout.activity_main, 5);
        sparseIntArray.put(R.layout.activity_search, 6);
        sparseIntArray.put(R.layout.activity_setting, 7);
        sparseIntArray.put(R.layout.dialog_app_icon, 8);
        sparseIntArray.put(R.layout.dialog_confirmation, 9);
        sparseIntArray.put(R.layout.dialog_input, 10);
        sparseIntArray.put(R.layout.dialog_notification_options, 11);
        sparseIntArray.put(R.layout.dialog_preview_notification, 12);
        sparseIntArray.put(R.layout.dialog_select_apps, 13);
        sparseIntArray.put(R.layout.fragment_notifications, 14);
        sparseIntArray.put(R.layout.fragment_theme, 15);
        sparseIntArray.put(R.layout.rv_item_app_icon, 16);
        sparseIntArray.put(R.layout.rv_item_application, 17);
        sparseIntArray.put(R.layout.rv_item_application_dialog, 18);
        sparseIntArray.put(R.layout.rv_item_group, 19);
        sparseIntArray.put(R.layout.rv_item_notification, 20);
        sparseIntArray.put(R.layout.rv_item_selected_application, 21);
        // The highest index, 22, must not exceed LAYOUT_NAMES.length, or getLayoutId would read
        // past the end of that array.
        sparseIntArray.put(R.layout.vp_item_introduction, 22);
    }

    /**
     * Mappers returned here are asked about layouts this one does not recognise, which is why
     * getDataBinder returns null for them.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, holding only the library's base-adapters mapper.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the binding for a single inflated root view. A layout with no entry in layoutIds
     * gives null before the view is touched. For a known layout, a missing tag throws
     * RuntimeException, and a tag other than "layout/<name>_0" throws IllegalArgumentException
     * naming the layout and the tag received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // SparseIntArray.get gives 0 for an absent key, and every stored index is at least 1, so 0
        // can only mean the layout is not handled here.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is compared with String.equals, so a tag of any other type, such as an
            // Integer, never matches and throws below rather than being converted.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case checks one fixed tag and builds one binding class. The class is chosen
            // only by the case and not derived from the layout name; for example, index 8,
            // dialog_app_icon, yields TitleItemBindingImpl. No case falls through: each either
            // returns or throws.
            switch (localizedLayoutId) {
                case 1:
                    // The "_0" suffix must match exactly, so a view tagged for the same layout
                    // with any other suffix is rejected here.
                    if ("layout/activity_block_notification_0".equals(tag)) {
                        return new AppListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_block_notification is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_favourites_0".equals(tag)) {
                        return new GroupsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_favourites is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_group_notifications_0".equals(tag)) {
                        return new NotificationsActivityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_notifications is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_introduction_0".equals(tag)) {
                        return new OnboardingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 8:
                    if ("layout/dialog_app_icon_0".equals(tag)) {
                        return new TitleItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_icon is invalid. Received: " + tag);
                case 9:
                    if ("layout/dialog_confirmation_0".equals(tag)) {
                        return new ActionDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
                case 10:
                    if ("layout/dialog_input_0".equals(tag)) {
                        return new InputDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
                case 11:
                    if ("layout/dialog_notification_options_0".equals(tag)) {
                        return new MenuBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_notification_options is invalid. Received: " + tag);
                case 12:
                    if ("layout/dialog_preview_notification_0".equals(tag)) {
                        return new NotificationPreviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_preview_notification is invalid. Received: " + tag);
                case 13:
                    if ("layout/dialog_select_apps_0".equals(tag)) {
                        return new SelectAppsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_apps is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_notifications_0".equals(tag)) {
                        return new NotificationsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_theme_0".equals(tag)) {
                        return new ThemeDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
                case 16:
                    if ("layout/rv_item_app_icon_0".equals(tag)) {
                        return new AppItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for rv_item_app_icon is invalid. Received: " + tag);
                case 17:
                    if ("layout/rv_item_application_0".equals(tag)) {
                        return new SelectableAppItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for rv_item_application is invalid. Received: " + tag);
                case 18:
                    if ("layout/rv_item_application_dialog_0".equals(tag)) {
                        return new SelectableAppCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for rv_item_application_dialog is invalid. Received: " + tag);
                case 19:
                    if ("layout/rv_item_group_0".equals(tag)) {
                        return new GroupItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for rv_item_group is invalid. Received: " + tag);
                case 20:
                    if ("layout/rv_item_notification_0".equals(tag)) {
                        return new NotificationItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for rv_item_notification is invalid. Received: " + tag);
                case 21:
                    if ("layout/rv_item_selected_application_0".equals(tag)) {
                        return new IconCardBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for rv_item_selected_application is invalid. Received: " + tag);
                case 22:
                    if ("layout/vp_item_introduction_0".equals(tag)) {
                        return new ImageItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for vp_item_introduction is invalid. Received: " + tag);
                // No index stored in layoutIds reaches this, since each of the 22 has a case; it
                // only catches an index added to the table without a matching case.
                default:
                    break;
            }
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    /**
     * The multi-view variant never builds a binding. For a known layout it still requires the
     * first view to carry a tag, and throws RuntimeException otherwise. An empty array, an unknown
     * layout or a tagged first view all give null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // The length check comes first and && short-circuits, so views[0] is read only when the
        // array has at least one element.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    // Turns a root tag back into its layout resource id; 0 for a tag of no layout here.
    @Override
    public final int getLayoutId(String tag) {
        // A linear scan over every entry in the table's key order, so a call makes at most 22
        // string comparisons.
        for (int i = 0; i < layoutIds.size(); i++) {
            // The name comes from the stored index, not the loop position. For activity_main, the
            // value 5 selects LAYOUT_NAMES[4] and builds "layout/activity_main_0", and a match
            // returns that entry's key, R.layout.activity_main. A null tag never equals the built
            // string, so it falls through to 0.
            if (("layout/" + LAYOUT_NAMES[layoutIds.valueAt(i) - 1] + "_0").equals(tag)) {
                return layoutIds.keyAt(i);
            }
        }
        return 0;
    }

    // No binding here has variables, so there are no BR ids to name.
    @Override
    public final String convertBrIdToString(int brId) {
        // The brId argument is ignored, so every input, valid or not, gives null.
        return null;
    }
}
