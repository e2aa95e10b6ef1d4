/*
 * Turns Android layout resource ids and root-view tags into binding objects for twenty layouts,
 * and turns bindable ids into names. A layout resource id is first translated through a static
 * sparse table into a local case number from 1 to 20. A view is bound only when that number is
 * positive and the root view's tag equals the expected "layout/<name>_0" string for that case.
 * Unknown layout ids yield null, and collectDependencies lists five further mappers from other
 * packages. getLayoutId runs the reverse way, from tag string to resource id, and
 * convertBrIdToString mirrors the four constants in BR. All tables are filled in static
 * initializers and only read afterward.
 */
package com.obtara.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.databinding.ActivityCommomWebBindingImpl;
import com.obtara.base.databinding.DialogActionBindingImpl;
import com.obtara.base.databinding.DialogBirthdayPickerBindingImpl;
import com.obtara.base.databinding.DialogCommonTipsBindingImpl;
import com.obtara.base.databinding.DialogCommonTipsTbBindingImpl;
import com.obtara.base.databinding.DialogGamePickerBindingImpl;
import com.obtara.base.databinding.DialogLivePlacePickerBindingImpl;
import com.obtara.base.databinding.DialogPermissionDescBindingImpl;
import com.obtara.base.databinding.DialogPhotoSelectBindingImpl;
import com.obtara.base.databinding.DialogSendGiftBindingImpl;
import com.obtara.base.databinding.DialogShareBindingImpl;
import com.obtara.base.databinding.FragmentCommomWebBindingImpl;
import com.obtara.base.databinding.ItemActionBindingImpl;
import com.obtara.base.databinding.ItemImageLabelBindingImpl;
import com.obtara.base.databinding.ItemShareBindingImpl;
import com.obtara.base.databinding.ItemShareGroupBindingImpl;
import com.obtara.base.databinding.LayoutAvatarViewBindingImpl;
import com.obtara.base.databinding.ViewGamePickerBindingImpl;
import com.obtara.base.databinding.ViewLivePlacePickerBindingImpl;
import com.obtara.base.databinding.ViewSendGiftBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYCOMMOMWEB = 1;

  private static final int LAYOUT_DIALOGACTION = 2;

  private static final int LAYOUT_DIALOGBIRTHDAYPICKER = 3;

  private static final int LAYOUT_DIALOGCOMMONTIPS = 4;

  private static final int LAYOUT_DIALOGCOMMONTIPSTB = 5;

  private static final int LAYOUT_DIALOGGAMEPICKER = 6;

  private static final int LAYOUT_DIALOGLIVEPLACEPICKER = 7;

  private static final int LAYOUT_DIALOGPERMISSIONDESC = 8;

  private static final int LAYOUT_DIALOGPHOTOSELECT = 9;

  private static final int LAYOUT_DIALOGSENDGIFT = 10;

  private static final int LAYOUT_DIALOGSHARE = 11;

  private static final int LAYOUT_FRAGMENTCOMMOMWEB = 12;

  private static final int LAYOUT_ITEMACTION = 13;

  private static final int LAYOUT_ITEMIMAGELABEL = 14;

  private static final int LAYOUT_ITEMSHARE = 15;

  private static final int LAYOUT_ITEMSHAREGROUP = 16;

  private static final int LAYOUT_LAYOUTAVATARVIEW = 17;

  private static final int LAYOUT_VIEWGAMEPICKER = 18;

  private static final int LAYOUT_VIEWLIVEPLACEPICKER = 19;

  private static final int LAYOUT_VIEWSENDGIFT = 20;

  /**
   * Maps a resource id to its local case number; the capacity of 20 matches the twenty puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once when the class loads; a layout missing here is never reached by the switch, so
    // getDataBinder returns null for it even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commom_web, LAYOUT_ACTIVITYCOMMOMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_action, LAYOUT_DIALOGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_birthday_picker, LAYOUT_DIALOGBIRTHDAYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tips, LAYOUT_DIALOGCOMMONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tips_tb, LAYOUT_DIALOGCOMMONTIPSTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_picker, LAYOUT_DIALOGGAMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_place_picker, LAYOUT_DIALOGLIVEPLACEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_desc, LAYOUT_DIALOGPERMISSIONDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_select, LAYOUT_DIALOGPHOTOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_gift, LAYOUT_DIALOGSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commom_web, LAYOUT_FRAGMENTCOMMOMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action, LAYOUT_ITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_label, LAYOUT_ITEMIMAGELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_group, LAYOUT_ITEMSHAREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_avatar_view, LAYOUT_LAYOUTAVATARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_picker, LAYOUT_VIEWGAMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_place_picker, LAYOUT_VIEWLIVEPLACEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_send_gift, LAYOUT_VIEWSENDGIFT);
  }

  /**
   * Example: for R.layout.dialog_share the table yields 11, the root tag must be exactly
   * "layout/dialog_share_0", and a DialogShareBindingImpl is built. Any other tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0 here and falls straight through to the null return
    // without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so an untagged view fails with the same
      // RuntimeException for every known layout rather than with a per-layout message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Tags are compared with equals on the constant string, so the match is exact, including
        // the "_0" suffix; "layout/activity_commom_web_1" would throw.
        case  LAYOUT_ACTIVITYCOMMOMWEB: {
          if ("layout/activity_commom_web_0".equals(tag)) {
            return new ActivityCommomWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commom_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTION: {
          if ("layout/dialog_action_0".equals(tag)) {
            return new DialogActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIRTHDAYPICKER: {
          if ("layout/dialog_birthday_picker_0".equals(tag)) {
            return new DialogBirthdayPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_birthday_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTIPS: {
          if ("layout/dialog_common_tips_0".equals(tag)) {
            return new DialogCommonTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTIPSTB: {
          if ("layout/dialog_common_tips_tb_0".equals(tag)) {
            return new DialogCommonTipsTbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tips_tb is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEPICKER: {
          if ("layout/dialog_game_picker_0".equals(tag)) {
            return new DialogGamePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEPLACEPICKER: {
          if ("layout/dialog_live_place_picker_0".equals(tag)) {
            return new DialogLivePlacePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_place_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONDESC: {
          if ("layout/dialog_permission_desc_0".equals(tag)) {
            return new DialogPermissionDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOSELECT: {
          if ("layout/dialog_photo_select_0".equals(tag)) {
            return new DialogPhotoSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDGIFT: {
          if ("layout/dialog_send_gift_0".equals(tag)) {
            return new DialogSendGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMOMWEB: {
          if ("layout/fragment_commom_web_0".equals(tag)) {
            return new FragmentCommomWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commom_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTION: {
          if ("layout/item_action_0".equals(tag)) {
            return new ItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELABEL: {
          if ("layout/item_image_label_0".equals(tag)) {
            return new ItemImageLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          if ("layout/item_share_0".equals(tag)) {
            return new ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREGROUP: {
          if ("layout/item_share_group_0".equals(tag)) {
            return new ItemShareGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAVATARVIEW: {
          if ("layout/layout_avatar_view_0".equals(tag)) {
            return new LayoutAvatarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_avatar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMEPICKER: {
          if ("layout/view_game_picker_0".equals(tag)) {
            return new ViewGamePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEPLACEPICKER: {
          if ("layout/view_live_place_picker_0".equals(tag)) {
            return new ViewLivePlacePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_place_picker is invalid. Received: " + tag);
        }
        // view_send_gift is the only layout whose binding is built from a View array.
        case  LAYOUT_VIEWSENDGIFT: {
          if ("layout/view_send_gift_0".equals(tag)) {
            // The single view is wrapped in a one-element array so this layout uses the same array
            // constructor as the other overload.
            return new ViewSendGiftBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_send_gift is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table; every known case either returns a
    // binding or throws.
    return null;
  }

  /**
   * Only view_send_gift is built here. For any other known layout id the tag is still checked, so
   * an untagged first view throws, while a tagged one falls out of the switch and gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the match; the remaining views are passed to the
      // constructor without being checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSENDGIFT: {
          if ("layout/view_send_gift_0".equals(tag)) {
            return new ViewSendGiftBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_send_gift is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks: tag string to resource id, with 0 for a null or unknown tag.
   * Example: "layout/item_share_0" gives R.layout.item_share, while "layout/item_share_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The holder class is initialized on first access, so its HashMap is built only when this
    // method is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null, since unboxing a missed key would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 2 gives "data". An id outside 0 to 3 gives null, since SparseArray.get returns null
   * for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds new instances of the five mappers, always in the same order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its ids and names must stay in step with the constants in BR; each name is spelled as its
   * field name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", the same value as BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Each key is the exact string a getDataBinder case compares against. Adding a layout means
   * adding it here, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch, or the two directions of
   * lookup disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // The capacity of 20 in the constructor matches these twenty entries, one per layout in the
      // forward table.
      sKeys.put("layout/activity_commom_web_0", R.layout.activity_commom_web);
      sKeys.put("layout/dialog_action_0", R.layout.dialog_action);
      sKeys.put("layout/dialog_birthday_picker_0", R.layout.dialog_birthday_picker);
      sKeys.put("layout/dialog_common_tips_0", R.layout.dialog_common_tips);
      sKeys.put("layout/dialog_common_tips_tb_0", R.layout.dialog_common_tips_tb);
      sKeys.put("layout/dialog_game_picker_0", R.layout.dialog_game_picker);
      sKeys.put("layout/dialog_live_place_picker_0", R.layout.dialog_live_place_picker);
      sKeys.put("layout/dialog_permission_desc_0", R.layout.dialog_permission_desc);
      sKeys.put("layout/dialog_photo_select_0", R.layout.dialog_photo_select);
      sKeys.put("layout/dialog_send_gift_0", R.layout.dialog_send_gift);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/fragment_commom_web_0", R.layout.fragment_commom_web);
      sKeys.put("layout/item_action_0", R.layout.item_action);
      sKeys.put("layout/item_image_label_0", R.layout.item_image_label);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_share_group_0", R.layout.item_share_group);
      sKeys.put("layout/layout_avatar_view_0", R.layout.layout_avatar_view);
      sKeys.put("layout/view_game_picker_0", R.layout.view_game_picker);
      sKeys.put("layout/view_live_place_picker_0", R.layout.view_live_place_picker);
      sKeys.put("layout/view_send_gift_0", R.layout.view_send_gift);
    }
  }
}
