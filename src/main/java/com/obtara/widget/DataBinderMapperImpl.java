/*
 * Lets the data binding runtime find the concrete binding class for a layout in this module.
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds the binding.
 * getLayoutId runs the other way, from a tag string to a layout id, and convertBrIdToString turns
 * variable ids into names. Layouts not listed here get null or 0, so the runtime can ask the
 * mappers from collectDependencies.
 */
package com.obtara.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.widget.databinding.LayoutCustomTitleBindingImpl;
import com.obtara.widget.databinding.LayoutGenderLabelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings for the widget library's two layouts; other layouts go through the mappers
 * listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because the lookup returns 0 for an id it does not know.
   */
  private static final int LAYOUT_LAYOUTCUSTOMTITLE = 1;

  private static final int LAYOUT_LAYOUTGENDERLABEL = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_title, LAYOUT_LAYOUTCUSTOMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gender_label, LAYOUT_LAYOUTGENDERLABEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for an unknown id, so layouts from other modules fall through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag did not come from a binding layout and is refused before any tag is
      // compared.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTCUSTOMTITLE: {
          // The match is exact. A view handed in with this layout id but carrying another layout's
          // tag fails with IllegalArgumentException.
          if ("layout/layout_custom_title_0".equals(tag)) {
            return new LayoutCustomTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_title is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTGENDERLABEL: {
          if ("layout/layout_gender_label_0".equals(tag)) {
            return new LayoutGenderLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gender_label is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views. A known layout only gets the missing-tag
    // check, and null is always returned.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which means no layout.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder; for example,
    // "layout/layout_gender_label_0" gives R.layout.layout_gender_label.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that has no name here, such as any id above 3.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built anew on every call, with the base adapters' mapper first and the common
    // module's second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Must hold the same tag strings that getDataBinder compares against, or getLayoutId and
     * getDataBinder disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_custom_title_0", R.layout.layout_custom_title);
      sKeys.put("layout/layout_gender_label_0", R.layout.layout_gender_label);
    }
  }

  private static class InnerBrLookup {
    /**
     * The keys mirror the constants in BR, so a new variable needs an entry in both.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }
}
