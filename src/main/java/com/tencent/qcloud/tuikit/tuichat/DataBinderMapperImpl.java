/*
 * Maps a layout id and its root view to the generated binding for the one layout this module owns,
 * after checking the view's tag. getLayoutId turns that tag string back into the layout id, and
 * convertBrIdToString turns variable ids into names. Layouts of other modules are not handled here
 * and give null or 0, and collectDependencies returns the mappers that handle them.
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.databinding.ActivityAddCommonMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The chat module's mapper (the IM UI kit's chat module, whose generated files the first commit
 * lacks): its one data-binding layout; other modules' layouts go through the mappers listed in
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because 0 is what an unknown layout id looks up to.
   */
  private static final int LAYOUT_ACTIVITYADDCOMMONMESSAGE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The R ids are not final, so they cannot be switch cases and are mapped to the local id at
    // class load instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_common_message, LAYOUT_ACTIVITYADDCOMMONMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for an unknown id, so layouts from other modules fall through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A view without a tag cannot be matched to its layout, so it is refused with an exception
      // instead of being given null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ACTIVITYADDCOMMONMESSAGE) {
        // The tag must equal this exact string, which getLayoutId also maps back to the layout id.
        if (!"layout/activity_add_common_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_common_message is invalid. Received: " + tag);
        }
        // The binding is built on this view, which becomes its root.
        return new ActivityAddCommonMessageBindingImpl(component, view);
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
    // The map holds the one tag the layout's root must carry, the same string that getDataBinder
    // requires.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in InnerBrLookup give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // These mappers cover the layouts and variable ids from other modules and libraries that this
    // one does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_add_common_message_0", R.layout.activity_add_common_message);
    }
  }

  private static class InnerBrLookup {
    /**
     * The keys mirror the constants in BR, so a new variable needs an entry in both.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is _all, the data-binding id that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }
}
