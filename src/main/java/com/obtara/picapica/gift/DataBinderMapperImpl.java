package com.obtara.picapica.gift;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.databinding.FragmentGiftBoxDialogBindingImpl;
import com.obtara.picapica.gift.databinding.FragmentGiftBoxListBindingImpl;
import com.obtara.picapica.gift.databinding.FragmentGiftBoxMainBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxActivityBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxBottomBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxComboItemBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxComboPopwindowBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxExperienceBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxGiftPagerBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxItemBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxSelectorBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxSendToBindingImpl;
import com.obtara.picapica.gift.databinding.ViewGiftBoxUserListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and layout tags to their binding classes. Anything else
 * is left to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTGIFTBOXDIALOG = 1;

  private static final int LAYOUT_FRAGMENTGIFTBOXLIST = 2;

  private static final int LAYOUT_FRAGMENTGIFTBOXMAIN = 3;

  private static final int LAYOUT_VIEWGIFTBOXACTIVITY = 4;

  private static final int LAYOUT_VIEWGIFTBOXBOTTOM = 5;

  private static final int LAYOUT_VIEWGIFTBOXCOMBOITEM = 6;

  private static final int LAYOUT_VIEWGIFTBOXCOMBOPOPWINDOW = 7;

  private static final int LAYOUT_VIEWGIFTBOXEXPERIENCE = 8;

  private static final int LAYOUT_VIEWGIFTBOXGIFTPAGER = 9;

  private static final int LAYOUT_VIEWGIFTBOXITEM = 10;

  private static final int LAYOUT_VIEWGIFTBOXSELECTOR = 11;

  private static final int LAYOUT_VIEWGIFTBOXSENDTO = 12;

  private static final int LAYOUT_VIEWGIFTBOXUSERLISTITEM = 13;

  /**
   * Maps a layout resource id to a local case number from 1 to 13. The numbers must match the
   * LAYOUT_ constants used in both switches.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_box_dialog, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_box_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_box_main, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_activity, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_bottom, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_combo_item, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_combo_popwindow, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_experience, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_gift_pager, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_item, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_selector, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_send_to, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_box_user_list_item, 13);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, so 0 means the layout is not one of
    // these and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag of the form "layout/<name>_0". A missing tag throws, and a
      // tag naming another layout throws IllegalArgumentException rather than building the wrong
      // binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGIFTBOXDIALOG: {
          if("layout/fragment_gift_box_dialog_0".equals(tag)) {
            return new FragmentGiftBoxDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_box_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTBOXLIST: {
          if("layout/fragment_gift_box_list_0".equals(tag)) {
            return new FragmentGiftBoxListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_box_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTBOXMAIN: {
          if("layout/fragment_gift_box_main_0".equals(tag)) {
            return new FragmentGiftBoxMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_box_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXACTIVITY: {
          if("layout/view_gift_box_activity_0".equals(tag)) {
            // This layout's binding takes an array of root views, so a single root is wrapped in a
            // one-element array.
            return new ViewGiftBoxActivityBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_gift_box_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXBOTTOM: {
          if("layout/view_gift_box_bottom_0".equals(tag)) {
            return new ViewGiftBoxBottomBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_gift_box_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXCOMBOITEM: {
          if("layout/view_gift_box_combo_item_0".equals(tag)) {
            return new ViewGiftBoxComboItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_combo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXCOMBOPOPWINDOW: {
          if("layout/view_gift_box_combo_popwindow_0".equals(tag)) {
            return new ViewGiftBoxComboPopwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_combo_popwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXEXPERIENCE: {
          if("layout/view_gift_box_experience_0".equals(tag)) {
            return new ViewGiftBoxExperienceBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_gift_box_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXGIFTPAGER: {
          if("layout/view_gift_box_gift_pager_0".equals(tag)) {
            return new ViewGiftBoxGiftPagerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_gift_box_gift_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXITEM: {
          if("layout/view_gift_box_item_0".equals(tag)) {
            return new ViewGiftBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXSELECTOR: {
          if("layout/view_gift_box_selector_0".equals(tag)) {
            return new ViewGiftBoxSelectorBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_gift_box_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXSENDTO: {
          if("layout/view_gift_box_send_to_0".equals(tag)) {
            return new ViewGiftBoxSendToBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_gift_box_send_to is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXUSERLISTITEM: {
          if("layout/view_gift_box_user_list_item_0".equals(tag)) {
            return new ViewGiftBoxUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_user_list_item is invalid. Received: " + tag);
        }
        // Only reached if the lookup holds a number with no case here; every number from 1 to 13
        // has one.
        default: return null;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are passed on
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId)  {
        case  LAYOUT_VIEWGIFTBOXACTIVITY: {
          if("layout/view_gift_box_activity_0".equals(tag)) {
            return new ViewGiftBoxActivityBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXBOTTOM: {
          if("layout/view_gift_box_bottom_0".equals(tag)) {
            return new ViewGiftBoxBottomBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXEXPERIENCE: {
          if("layout/view_gift_box_experience_0".equals(tag)) {
            return new ViewGiftBoxExperienceBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXGIFTPAGER: {
          if("layout/view_gift_box_gift_pager_0".equals(tag)) {
            return new ViewGiftBoxGiftPagerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_gift_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXSELECTOR: {
          if("layout/view_gift_box_selector_0".equals(tag)) {
            return new ViewGiftBoxSelectorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOXSENDTO: {
          if("layout/view_gift_box_send_to_0".equals(tag)) {
            return new ViewGiftBoxSendToBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_box_send_to is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0 rather than an exception.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_gift_box_item_0" gives R.layout.view_gift_box_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 3, so an unknown variable id comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, which cover layouts from the other
    // modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.base.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    // config's mapper binds only its env page, whose com.obtara.config.env.EnvSettingActivity is not in
    // the build yet; the line comes back with it (the root mapper adds config's mapper then too).
    // result.add(new com.obtara.config.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built only when convertBrIdToString first touches it, since a
   * nested class is initialised on first use.
   */
  private static class InnerBrLookup {
    /**
     * Keys and names must match the constants in BR; adding a variable means changing both places.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Holder class like InnerBrLookup, built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key must equal the tag tested in getDataBinder, and each value must be a layout id
     * keyed in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_gift_box_dialog_0", com.obtara.picapica.gift.R.layout.fragment_gift_box_dialog);
      sKeys.put("layout/fragment_gift_box_list_0", com.obtara.picapica.gift.R.layout.fragment_gift_box_list);
      sKeys.put("layout/fragment_gift_box_main_0", com.obtara.picapica.gift.R.layout.fragment_gift_box_main);
      sKeys.put("layout/view_gift_box_activity_0", com.obtara.picapica.gift.R.layout.view_gift_box_activity);
      sKeys.put("layout/view_gift_box_bottom_0", com.obtara.picapica.gift.R.layout.view_gift_box_bottom);
      sKeys.put("layout/view_gift_box_combo_item_0", com.obtara.picapica.gift.R.layout.view_gift_box_combo_item);
      sKeys.put("layout/view_gift_box_combo_popwindow_0", com.obtara.picapica.gift.R.layout.view_gift_box_combo_popwindow);
      sKeys.put("layout/view_gift_box_experience_0", com.obtara.picapica.gift.R.layout.view_gift_box_experience);
      sKeys.put("layout/view_gift_box_gift_pager_0", com.obtara.picapica.gift.R.layout.view_gift_box_gift_pager);
      sKeys.put("layout/view_gift_box_item_0", com.obtara.picapica.gift.R.layout.view_gift_box_item);
      sKeys.put("layout/view_gift_box_selector_0", com.obtara.picapica.gift.R.layout.view_gift_box_selector);
      sKeys.put("layout/view_gift_box_send_to_0", com.obtara.picapica.gift.R.layout.view_gift_box_send_to);
      sKeys.put("layout/view_gift_box_user_list_item_0", com.obtara.picapica.gift.R.layout.view_gift_box_user_list_item);
    }
  }
}
