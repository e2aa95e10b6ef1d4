/*
 * Resolves data binding objects for this module's layouts and lists the mappers of its
 * dependencies. A layout resource id is first turned into a small local constant by
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that constant, checks the root view's
 * tag string and builds the matching BindingImpl. getLayoutId goes the other way, from a tag
 * string to a layout id, and convertBrIdToString turns BR ids into variable names. Layouts not in
 * the table give null or 0, which leaves them to the mappers returned by collectDependencies.
 */
package com.obtara.picapica.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.databinding.DialogHomeDistributeBindingImpl;
import com.obtara.picapica.home.databinding.FragmentHomeBindingImpl;
import com.obtara.picapica.home.databinding.FragmentHomeRoomBindingImpl;
import com.obtara.picapica.home.databinding.FragmentSearchHistoryBindingImpl;
import com.obtara.picapica.home.databinding.ItemHomeRoomBindingImpl;
import com.obtara.picapica.home.databinding.ItemHomeRoomSkeletonBindingImpl;
import com.obtara.picapica.home.databinding.LayoutHomeMarqueeBindingImpl;
import com.obtara.picapica.home.databinding.RoomCardViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_DIALOGHOMEDISTRIBUTE = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_FRAGMENTHOMEROOM = 3;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 4;

  private static final int LAYOUT_ITEMHOMEROOM = 5;

  private static final int LAYOUT_ITEMHOMEROOMSKELETON = 6;

  private static final int LAYOUT_LAYOUTHOMEMARQUEE = 7;

  private static final int LAYOUT_ROOMCARDVIEW = 8;

  /**
   * The R.layout fields are not final, so they cannot be case labels; this table turns each into a
   * constant the switch below can use. Only eight layouts are listed, so layout_home_room_empty is
   * not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_distribute, LAYOUT_DIALOGHOMEDISTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_room, LAYOUT_FRAGMENTHOMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_room, LAYOUT_ITEMHOMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_room_skeleton, LAYOUT_ITEMHOMEROOMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_marquee, LAYOUT_LAYOUTHOMEMARQUEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_card_view, LAYOUT_ROOMCARDVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 2. The view's tag must then equal
    // "layout/fragment_home_0", or an IllegalArgumentException is thrown; a match returns a new
    // FragmentHomeBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails here with a RuntimeException, before
      // any switch case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGHOMEDISTRIBUTE: {
          if ("layout/dialog_home_distribute_0".equals(tag)) {
            return new DialogHomeDistributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_distribute is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEROOM: {
          if ("layout/fragment_home_room_0".equals(tag)) {
            return new FragmentHomeRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHISTORY: {
          if ("layout/fragment_search_history_0".equals(tag)) {
            return new FragmentSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEROOM: {
          if ("layout/item_home_room_0".equals(tag)) {
            return new ItemHomeRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEROOMSKELETON: {
          if ("layout/item_home_room_skeleton_0".equals(tag)) {
            return new ItemHomeRoomSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_room_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMARQUEE: {
          if ("layout/layout_home_marquee_0".equals(tag)) {
            return new LayoutHomeMarqueeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_marquee is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMCARDVIEW: {
          if ("layout/room_card_view_0".equals(tag)) {
            return new RoomCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_card_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from the table, which returns null rather than throwing.
    return null;
  }

  /**
   * Handles layouts given as several root views. A null or empty array gives null, and a known
   * layout whose first view has no tag throws. Every other case returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The tag strings here are the same ones getDataBinder compares against, so a tag read from a
    // view leads back to its layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 3, so an unknown BR id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below; each covers the layouts and BR ids of its
    // own library or module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.base.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    result.add(new com.obtara.config.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class it is initialized on first access, so the name table is filled only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys and names mirror the constants in BR; a BR id added without an entry here makes
      // convertBrIdToString return null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; it is also initialized only on
   * first use, by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/dialog_home_distribute_0", R.layout.dialog_home_distribute);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_room_0", R.layout.fragment_home_room);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/item_home_room_0", R.layout.item_home_room);
      sKeys.put("layout/item_home_room_skeleton_0", R.layout.item_home_room_skeleton);
      sKeys.put("layout/layout_home_marquee_0", R.layout.layout_home_marquee);
      sKeys.put("layout/room_card_view_0", R.layout.room_card_view);
    }
  }
}
