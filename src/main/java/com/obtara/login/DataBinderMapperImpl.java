/*
 * Resolves which binding class to build for a layout inflated from this module. A layout resource
 * id is first translated into a small local code, then the root view's tag is checked against the
 * expected tag string, and the matching binding is constructed. Layouts not registered here yield
 * null or 0, so the data binding library can try the mappers returned by collectDependencies. Two
 * lookup tables also turn tags back into layout ids and BR ids into names.
 */
package com.obtara.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.databinding.ActivityBindPhoneBindingImpl;
import com.obtara.login.databinding.ActivityLoginBindingImpl;
import com.obtara.login.databinding.ActivityLoginByPhoneBindingImpl;
import com.obtara.login.databinding.ActivityLoginProfileBindingImpl;
import com.obtara.login.databinding.DialogBindPhoneTipsBindingImpl;
import com.obtara.login.databinding.DialogBirthdayPickerBindingImpl;
import com.obtara.login.databinding.ViewBirthdayPickerBindingImpl;
import com.obtara.login.databinding.ViewLoginLoadingButtonBindingImpl;
import com.obtara.login.databinding.ViewLoginPhoneEdittextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0, which SparseIntArray.get returns for a missing key, can only
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOGINBYPHONE = 3;

  private static final int LAYOUT_ACTIVITYLOGINPROFILE = 4;

  private static final int LAYOUT_DIALOGBINDPHONETIPS = 5;

  private static final int LAYOUT_DIALOGBIRTHDAYPICKER = 6;

  private static final int LAYOUT_VIEWBIRTHDAYPICKER = 7;

  private static final int LAYOUT_VIEWLOGINLOADINGBUTTON = 8;

  private static final int LAYOUT_VIEWLOGINPHONEEDITTEXT = 9;

  /**
   * Maps each of the nine registered layout resource ids to its local code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.activity_login_by_phone, LAYOUT_ACTIVITYLOGINBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.activity_login_profile, LAYOUT_ACTIVITYLOGINPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.dialog_bind_phone_tips, LAYOUT_DIALOGBINDPHONETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.dialog_birthday_picker, LAYOUT_DIALOGBIRTHDAYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.view_birthday_picker, LAYOUT_VIEWBIRTHDAYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.view_login_loading_button, LAYOUT_VIEWLOGINLOADINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.login.R.layout.view_login_phone_edittext, LAYOUT_VIEWLOGINPHONEEDITTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 2, while an id from another module gives 0 and ends
    // at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged view of a known layout is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONE: {
          // The tag must match exactly; any other tag on a known layout throws, with the received
          // tag in the message.
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPHONE: {
          if ("layout/activity_login_by_phone_0".equals(tag)) {
            return new ActivityLoginByPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPROFILE: {
          if ("layout/activity_login_profile_0".equals(tag)) {
            return new ActivityLoginProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDPHONETIPS: {
          if ("layout/dialog_bind_phone_tips_0".equals(tag)) {
            return new DialogBindPhoneTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_phone_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIRTHDAYPICKER: {
          if ("layout/dialog_birthday_picker_0".equals(tag)) {
            return new DialogBirthdayPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_birthday_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBIRTHDAYPICKER: {
          if ("layout/view_birthday_picker_0".equals(tag)) {
            return new ViewBirthdayPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_birthday_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGINLOADINGBUTTON: {
          if ("layout/view_login_loading_button_0".equals(tag)) {
            // These two bindings take an array of root views, so the single view is wrapped in a
            // one-element array.
            return new ViewLoginLoadingButtonBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_login_loading_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGINPHONEEDITTEXT: {
          if ("layout/view_login_phone_edittext_0".equals(tag)) {
            return new ViewLoginPhoneEdittextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_login_phone_edittext is invalid. Received: " + tag);
        }
      }
    }
    // Returning null lets the caller try the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to read a tag from, so it counts as not handled here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, but the whole array is passed to the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two array-based layouts have cases here; any other registered layout, such as
      // activity_login with code 2, matches no case and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWLOGINLOADINGBUTTON: {
          if ("layout/view_login_loading_button_0".equals(tag)) {
            return new ViewLoginLoadingButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_login_loading_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGINPHONEEDITTEXT: {
          if ("layout/view_login_phone_edittext_0".equals(tag)) {
            return new ViewLoginPhoneEdittextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_login_phone_edittext is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: "layout/activity_login_0" becomes R.layout.activity_login, and a
    // null or unknown tag becomes 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 2 gives "data"; an id not in the table gives null, since SparseArray.get returns
    // null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one depends on, which can resolve layouts and BR ids that are
    // not found here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.base.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    result.add(new com.obtara.config.DataBinderMapperImpl());
    result.add(new com.obtara.loginshare.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is built on first use of convertBrIdToString, not
   * when this mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These entries mirror the constants in BR, so both must change together when a variable is
      // added.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Tag to layout id table, likewise built on the first call of getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each key is the same string getDataBinder compares against, so a new layout needs an entry
      // here, a case there and an entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_bind_phone_0", com.obtara.login.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_login_0", com.obtara.login.R.layout.activity_login);
      sKeys.put("layout/activity_login_by_phone_0", com.obtara.login.R.layout.activity_login_by_phone);
      sKeys.put("layout/activity_login_profile_0", com.obtara.login.R.layout.activity_login_profile);
      sKeys.put("layout/dialog_bind_phone_tips_0", com.obtara.login.R.layout.dialog_bind_phone_tips);
      sKeys.put("layout/dialog_birthday_picker_0", com.obtara.login.R.layout.dialog_birthday_picker);
      sKeys.put("layout/view_birthday_picker_0", com.obtara.login.R.layout.view_birthday_picker);
      sKeys.put("layout/view_login_loading_button_0", com.obtara.login.R.layout.view_login_loading_button);
      sKeys.put("layout/view_login_phone_edittext_0", com.obtara.login.R.layout.view_login_phone_edittext);
    }
  }
}
