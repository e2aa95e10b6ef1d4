/*
 * Maps this module's three layouts and their root view tags to generated binding classes for the
 * androidx data binding framework. getDataBinder turns a resource layout id into a small local
 * index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the
 * matching binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString gives the name for a BR property id. collectDependencies returns the mappers
 * of other modules and libraries alongside this one.
 */
package com.obtara.picapica;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.databinding.ActivityMainBindingImpl;
import com.obtara.picapica.databinding.ActivitySplashBindingImpl;
import com.obtara.picapica.databinding.DialogPrivacyPolicyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 3;

  /**
   * Maps a resource layout id to a local index of 1 to 3. SparseIntArray.get returns 0 for an
   * unknown key, so the indexes start at 1 and 0 can mean "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag must match exactly. A missing tag throws RuntimeException, and any other tag
      // throws IllegalArgumentException: for example, activity_main with tag
      // "layout/activity_main_1".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if("layout/dialog_privacy_policy_0".equals(tag)) {
            return new DialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout only the first
    // view's tag is checked, and no case here builds a binding, so the method either throws or
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0. For example, "layout/activity_splash_0" gives
    // R.layout.activity_splash.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuichat.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.base.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    result.add(new com.obtara.config.DataBinderMapperImpl());
    result.add(new com.obtara.login.DataBinderMapperImpl());
    result.add(new com.obtara.loginshare.DataBinderMapperImpl());
    result.add(new com.obtara.picapica.chatroom.DataBinderMapperImpl());
    result.add(new com.obtara.picapica.gift.DataBinderMapperImpl());
    result.add(new com.obtara.picapica.home.DataBinderMapperImpl());
    result.add(new com.obtara.picapica.me.DataBinderMapperImpl());
    result.add(new com.obtara.picapica.message.DataBinderMapperImpl());
    result.add(new com.obtara.picapica.moment.DataBinderMapperImpl());
    result.add(new com.obtara.picapica.pay.DataBinderMapperImpl());
    result.add(new com.obtara.picapica.search.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps BR ids 0 to 3 to their property names, matching the values in BR. As a nested class, it
   * is initialized only on first use.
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
   * Maps each tag to its resource layout id. Each tag is the same string that getDataBinder
   * requires for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", com.obtara.picapica.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.obtara.picapica.R.layout.activity_splash);
      sKeys.put("layout/dialog_privacy_policy_0", com.obtara.picapica.R.layout.dialog_privacy_policy);
    }
  }
}
