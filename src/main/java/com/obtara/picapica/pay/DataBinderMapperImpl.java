/*
 * Tells the data binding library which binding class to build for each of this module's four
 * layouts. A layout resource id is first turned into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding is constructed. getLayoutId and
 * convertBrIdToString answer the reverse questions from two nested tables, and collectDependencies
 * lists other modules' mappers so their layouts resolve too. Layout ids from other modules give
 * null or 0 rather than an error, but a known layout whose view lacks the right tag throws.
 */
package com.obtara.picapica.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.pay.databinding.DialogRechargeBindingImpl;
import com.obtara.picapica.pay.databinding.FragmentRechargeBindingImpl;
import com.obtara.picapica.pay.databinding.ItemPayWayListBindingImpl;
import com.obtara.picapica.pay.databinding.ItemRechargeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_DIALOGRECHARGE = 1;

  private static final int LAYOUT_FRAGMENTRECHARGE = 2;

  private static final int LAYOUT_ITEMPAYWAYLIST = 3;

  private static final int LAYOUT_ITEMRECHARGELIST = 4;

  /**
   * Keys are R.layout ids and values are the local codes above; the capacity of 4 matches the four
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.pay.R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.pay.R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.pay.R.layout.item_pay_way_list, LAYOUT_ITEMPAYWAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.pay.R.layout.item_recharge_list, LAYOUT_ITEMRECHARGELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_pay_way_list gives 3 and reaches the ItemPayWayListBindingImpl
    // case, while a layout id from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails loudly instead of building a binding over
      // views it cannot verify.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGRECHARGE: {
          // The tag must name this exact layout; a view tagged for any other layout reaching this
          // case throws IllegalArgumentException.
          if ("layout/dialog_recharge_0".equals(tag)) {
            return new DialogRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYWAYLIST: {
          if ("layout/item_pay_way_list_0".equals(tag)) {
            return new ItemPayWayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_way_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGELIST: {
          if ("layout/item_recharge_list_0".equals(tag)) {
            return new ItemRechargeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is ever read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no case here builds a binding from a view array, so
      // after that check the result is null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the switch above: "layout/dialog_recharge_0" gives R.layout.dialog_recharge, and
    // an unknown tag gives 0, the same value a null tag gets.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 2 gives "data"; an id outside 0 to 3 gives null, because SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added; each mapper resolves the layouts of its own
    // module.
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
   * A nested holder, so the JVM builds this table only when convertBrIdToString first reads it.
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

  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings that getDataBinder compares against, so a tag resolved
     * here also passes that check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_recharge_0", com.obtara.picapica.pay.R.layout.dialog_recharge);
      sKeys.put("layout/fragment_recharge_0", com.obtara.picapica.pay.R.layout.fragment_recharge);
      sKeys.put("layout/item_pay_way_list_0", com.obtara.picapica.pay.R.layout.item_pay_way_list);
      sKeys.put("layout/item_recharge_list_0", com.obtara.picapica.pay.R.layout.item_recharge_list);
    }
  }
}
