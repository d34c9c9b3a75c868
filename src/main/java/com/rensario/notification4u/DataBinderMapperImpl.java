/*
 * Maps the app's layout resource ids to the binding classes that wrap their inflated views. A
 * static table turns each of 22 R.layout ids into a local number from 1 to 22. getDataBinder looks
 * a layout id up in that table, checks the root view's tag against the one string expected for
 * that layout, and then either builds the matching binding or throws. Layouts missing from the
 * table yield null. Looking up a layout id from a tag is handed to a separate mapper instance, and
 * collectDependencies lists one more mapper from the data binding base adapters library.
 */
package com.rensario.notification4u;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityBlockNotificationBindingImpl;
import databinding.ActivityFavouritesBindingImpl;
import databinding.ActivityGroupNotificationsBindingImpl;
import databinding.ActivityIntroductionBindingImpl;
import databinding.ActivityMainBindingImpl;
import databinding.ActivitySearchBindingImpl;
import databinding.ActivitySettingBindingImpl;
import databinding.DialogAppIconBindingImpl;
import databinding.DialogConfirmationBindingImpl;
import databinding.DialogInputBindingImpl;
import databinding.DialogNotificationOptionsBindingImpl;
import databinding.DialogPreviewNotificationBindingImpl;
import databinding.DialogSelectAppsBindingImpl;
import databinding.FragmentNotificationsBindingImpl;
import databinding.FragmentThemeBindingImpl;
import databinding.RvItemAppIconBindingImpl;
import databinding.RvItemApplicationBindingImpl;
import databinding.RvItemApplicationDialogBindingImpl;
import databinding.RvItemGroupBindingImpl;
import databinding.RvItemNotificationBindingImpl;
import databinding.RvItemSelectedApplicationBindingImpl;
import databinding.VpItemIntroductionBindingImpl;

/**
 * Holds no instance state: every lookup goes through the static table below, which is filled once
 * when the class is loaded and is shared by all instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 22 with no gaps and never use 0. SparseIntArray.get returns 0
   * for a key it does not hold, so 0 must stay free to mean an unknown layout. Adding a layout
   * needs the next unused number, a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYBLOCKNOTIFICATION = 1;

  private static final int LAYOUT_ACTIVITYFAVOURITES = 2;

  private static final int LAYOUT_ACTIVITYGROUPNOTIFICATIONS = 3;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_DIALOGAPPICON = 8;

  private static final int LAYOUT_DIALOGCONFIRMATION = 9;

  private static final int LAYOUT_DIALOGINPUT = 10;

  private static final int LAYOUT_DIALOGNOTIFICATIONOPTIONS = 11;

  private static final int LAYOUT_DIALOGPREVIEWNOTIFICATION = 12;

  private static final int LAYOUT_DIALOGSELECTAPPS = 13;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 14;

  private static final int LAYOUT_FRAGMENTTHEME = 15;

  private static final int LAYOUT_RVITEMAPPICON = 16;

  private static final int LAYOUT_RVITEMAPPLICATION = 17;

  private static final int LAYOUT_RVITEMAPPLICATIONDIALOG = 18;

  private static final int LAYOUT_RVITEMGROUP = 19;

  private static final int LAYOUT_RVITEMNOTIFICATION = 20;

  private static final int LAYOUT_RVITEMSELECTEDAPPLICATION = 21;

  private static final int LAYOUT_VPITEMINTRODUCTION = 22;

  /**
   * The initial capacity equals the 22 entries added below; adding a layout beyond that only makes
   * the array grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(22);

  static {
    // The order of the puts does not matter, because SparseIntArray keeps its keys sorted for
    // binary search.
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.activity_block_notification, LAYOUT_ACTIVITYBLOCKNOTIFICATION);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.activity_favourites, LAYOUT_ACTIVITYFAVOURITES);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.activity_group_notifications, LAYOUT_ACTIVITYGROUPNOTIFICATIONS);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.dialog_app_icon, LAYOUT_DIALOGAPPICON);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.dialog_notification_options, LAYOUT_DIALOGNOTIFICATIONOPTIONS);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.dialog_preview_notification, LAYOUT_DIALOGPREVIEWNOTIFICATION);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.dialog_select_apps, LAYOUT_DIALOGSELECTAPPS);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.rv_item_app_icon, LAYOUT_RVITEMAPPICON);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.rv_item_application, LAYOUT_RVITEMAPPLICATION);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.rv_item_application_dialog, LAYOUT_RVITEMAPPLICATIONDIALOG);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.rv_item_group, LAYOUT_RVITEMGROUP);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.rv_item_notification, LAYOUT_RVITEMNOTIFICATION);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.rv_item_selected_application, LAYOUT_RVITEMSELECTEDAPPLICATION);
    INTERNAL_LAYOUT_IDS.put(com.mirerio.youtubestats.R.layout.vp_item_introduction, LAYOUT_VPITEMINTRODUCTION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_input maps to 10 and reaches the LAYOUT_DIALOGINPUT case. An id
    // missing from the table maps to 0, skips the whole block and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from layouts outside the table
      // never need to carry one.
      final Object tag = view.getTag();
      // A known layout with a null tag throws instead of returning null, so a view without a tag
      // is kept apart from a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. The tag must equal exactly "layout/<name>_0" for that
      // layout, and equals is called on the literal, so a tag that is not a String simply fails
      // the match. A match builds the binding from the component and the view; any other tag
      // throws IllegalArgumentException naming the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLOCKNOTIFICATION: {
          // Example: a view from activity_block_notification tagged
          // "layout/activity_block_notification_1" fails this comparison and reaches the throw
          // below.
          if ("layout/activity_block_notification_0".equals(tag)) {
            return new ActivityBlockNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVOURITES: {
          if ("layout/activity_favourites_0".equals(tag)) {
            return new ActivityFavouritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favourites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNOTIFICATIONS: {
          if ("layout/activity_group_notifications_0".equals(tag)) {
            return new ActivityGroupNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRODUCTION: {
          if ("layout/activity_introduction_0".equals(tag)) {
            return new ActivityIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPICON: {
          if ("layout/dialog_app_icon_0".equals(tag)) {
            return new DialogAppIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATION: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            return new DialogConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONOPTIONS: {
          if ("layout/dialog_notification_options_0".equals(tag)) {
            return new DialogNotificationOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWNOTIFICATION: {
          if ("layout/dialog_preview_notification_0".equals(tag)) {
            return new DialogPreviewNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAPPS: {
          if ("layout/dialog_select_apps_0".equals(tag)) {
            return new DialogSelectAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME: {
          if ("layout/fragment_theme_0".equals(tag)) {
            return new FragmentThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMAPPICON: {
          if ("layout/rv_item_app_icon_0".equals(tag)) {
            return new RvItemAppIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_app_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMAPPLICATION: {
          if ("layout/rv_item_application_0".equals(tag)) {
            return new RvItemApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_application is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMAPPLICATIONDIALOG: {
          if ("layout/rv_item_application_dialog_0".equals(tag)) {
            return new RvItemApplicationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_application_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMGROUP: {
          if ("layout/rv_item_group_0".equals(tag)) {
            return new RvItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATION: {
          if ("layout/rv_item_notification_0".equals(tag)) {
            return new RvItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSELECTEDAPPLICATION: {
          if ("layout/rv_item_selected_application_0".equals(tag)) {
            return new RvItemSelectedApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_selected_application is invalid. Received: " + tag);
        }
        // There is no default branch because every number stored in the table has a case here. A
        // number added to the table without a matching case would skip the switch and return null.
        case  LAYOUT_VPITEMINTRODUCTION: {
          if ("layout/vp_item_introduction_0".equals(tag)) {
            return new VpItemIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vp_item_introduction is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is absent from the table; for a known layout, each case above has
    // already returned a binding or thrown.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for an empty array before any lookup, so the views[0] read below stays in
    // bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    // For a known layout only the first view's tag is checked, and a null tag throws as it does in
    // the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null, whether or not the
    // layout is in the table.
    return null;
  }

  /**
   * The R.layout id whose root carries this tag, or 0. The 22 layouts and their "layout/<name>_0"
   * tags are the app mapper's, so the lookup is its own.
   */
  @Override
  public int getLayoutId(String tag) {
    // Builds a new instance of the other mapper on each call and uses it for this single lookup
    // only.
    return new com.mirerio.youtubestats.DataBinderMapperImpl().getLayoutId(tag);
  }

  // No binding here has variables, so there are no BR ids to name.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added. The list is built fresh on every
    // call, so one caller's changes never reach another.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
