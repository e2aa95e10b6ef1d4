/*
 * Turns this module's layout resource ids and view tags into concrete binding classes for the
 * data-binding runtime. A layout id is first converted to a local code from 1 to 8 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching BindingImpl. getLayoutId does the reverse step
 * from tag to resource id, and convertBrIdToString turns BR ids into names. collectDependencies
 * lists other modules' mappers for the runtime to consult as well.
 */
package com.obtara.picapica.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.search.databinding.ActivitySearchBindingImpl;
import com.obtara.picapica.search.databinding.ActivitySearchMoreBindingImpl;
import com.obtara.picapica.search.databinding.ItemSearchHistoryBindingImpl;
import com.obtara.picapica.search.databinding.ItemViewSearchTypeRoomBindingImpl;
import com.obtara.picapica.search.databinding.ItemViewSearchTypeTitleBindingImpl;
import com.obtara.picapica.search.databinding.ItemViewSearchTypeUserBindingImpl;
import com.obtara.picapica.search.databinding.LayoutHistorySearchBindingImpl;
import com.obtara.picapica.search.databinding.LayoutSearchBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 1;

  private static final int LAYOUT_ACTIVITYSEARCHMORE = 2;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 3;

  private static final int LAYOUT_ITEMVIEWSEARCHTYPEROOM = 4;

  private static final int LAYOUT_ITEMVIEWSEARCHTYPETITLE = 5;

  private static final int LAYOUT_ITEMVIEWSEARCHTYPEUSER = 6;

  private static final int LAYOUT_LAYOUTHISTORYSEARCH = 7;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 8;

  /**
   * Sized for the eight layouts; keys are R.layout ids and values are the local codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.search.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.search.R.layout.activity_search_more, LAYOUT_ACTIVITYSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.search.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.search.R.layout.item_view_search_type_room, LAYOUT_ITEMVIEWSEARCHTYPEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.search.R.layout.item_view_search_type_title, LAYOUT_ITEMVIEWSEARCHTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.search.R.layout.item_view_search_type_user, LAYOUT_ITEMVIEWSEARCHTYPEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.search.R.layout.layout_history_search, LAYOUT_LAYOUTHISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.search.R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_search_bar yields 8, while a layout from another module yields 0
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's "_0" tag; any other tag on a known layout throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMORE: {
          if ("layout/activity_search_more_0".equals(tag)) {
            return new ActivitySearchMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSEARCHTYPEROOM: {
          if ("layout/item_view_search_type_room_0".equals(tag)) {
            return new ItemViewSearchTypeRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_search_type_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSEARCHTYPETITLE: {
          if ("layout/item_view_search_type_title_0".equals(tag)) {
            return new ItemViewSearchTypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_search_type_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSEARCHTYPEUSER: {
          if ("layout/item_view_search_type_user_0".equals(tag)) {
            return new ItemViewSearchTypeUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_search_type_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYSEARCH: {
          if ("layout/layout_history_search_0".equals(tag)) {
            return new LayoutHistorySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBAR: {
          if ("layout/layout_search_bar_0".equals(tag)) {
            return new LayoutSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null, and only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case builds a binding here, so a known, tagged layout still ends in null, while a missing
    // tag still throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for an unknown tag, matching the not-found value of the forward lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer; a tag not in the map, such as one from another module, returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 3, since SparseArray.get yields null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.base.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the array is built only when convertBrIdToString first touches it;
   * the entries mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Same lazy holder; maps each tag string to its R.layout id, the inverse of the tag checks in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_search_0", com.obtara.picapica.search.R.layout.activity_search);
      sKeys.put("layout/activity_search_more_0", com.obtara.picapica.search.R.layout.activity_search_more);
      sKeys.put("layout/item_search_history_0", com.obtara.picapica.search.R.layout.item_search_history);
      sKeys.put("layout/item_view_search_type_room_0", com.obtara.picapica.search.R.layout.item_view_search_type_room);
      sKeys.put("layout/item_view_search_type_title_0", com.obtara.picapica.search.R.layout.item_view_search_type_title);
      sKeys.put("layout/item_view_search_type_user_0", com.obtara.picapica.search.R.layout.item_view_search_type_user);
      sKeys.put("layout/layout_history_search_0", com.obtara.picapica.search.R.layout.layout_history_search);
      sKeys.put("layout/layout_search_bar_0", com.obtara.picapica.search.R.layout.layout_search_bar);
    }
  }
}
