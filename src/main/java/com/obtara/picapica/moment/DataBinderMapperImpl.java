/*
 * Maps this module's layout resource ids to their generated binding classes for the data-binding
 * runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal
 * number. That number picks a switch branch, which checks the root view's tag string before
 * constructing the binding. InnerLayoutIdLookup works the other way, from tag string to layout id,
 * and InnerBrLookup turns BR numbers into names. collectDependencies lists the mappers of other
 * modules and libraries. All tables are filled in static initializers, so the internal constants,
 * the lookup puts, the switch cases and the tag strings must be kept in step by hand.
 */
package com.obtara.picapica.moment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.databinding.ActivityMomentDetailBindingImpl;
import com.obtara.picapica.moment.databinding.ActivityPublishMomentBindingImpl;
import com.obtara.picapica.moment.databinding.DialogDeleteCommentBindingImpl;
import com.obtara.picapica.moment.databinding.FragmentMomentBindingImpl;
import com.obtara.picapica.moment.databinding.FragmentMomentListBindingImpl;
import com.obtara.picapica.moment.databinding.HeaderMomentBannerBindingImpl;
import com.obtara.picapica.moment.databinding.ItemCommentBindingImpl;
import com.obtara.picapica.moment.databinding.ItemCommentLocalReplyBindingImpl;
import com.obtara.picapica.moment.databinding.ItemCommentRemoteReplyBindingImpl;
import com.obtara.picapica.moment.databinding.ItemMomentBindingImpl;
import com.obtara.picapica.moment.databinding.ItemMomentDetailHeaderBindingImpl;
import com.obtara.picapica.moment.databinding.ItemMomentViewBindingImpl;
import com.obtara.picapica.moment.databinding.ItemPublishImageAddBindingImpl;
import com.obtara.picapica.moment.databinding.ItemPublishImageBindingImpl;
import com.obtara.picapica.moment.databinding.LayoutBottomInputBindingImpl;
import com.obtara.picapica.moment.databinding.LayoutLimitEditBindingImpl;
import com.obtara.picapica.moment.databinding.LayoutMomentEditImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of this module's layouts"; adding a layout needs a new unique constant here, a
   * put below, a switch case and a tag entry.
   */
  private static final int LAYOUT_ACTIVITYMOMENTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYPUBLISHMOMENT = 2;

  private static final int LAYOUT_DIALOGDELETECOMMENT = 3;

  private static final int LAYOUT_FRAGMENTMOMENT = 4;

  private static final int LAYOUT_FRAGMENTMOMENTLIST = 5;

  private static final int LAYOUT_HEADERMOMENTBANNER = 6;

  private static final int LAYOUT_ITEMCOMMENT = 7;

  private static final int LAYOUT_ITEMCOMMENTLOCALREPLY = 8;

  private static final int LAYOUT_ITEMCOMMENTREMOTEREPLY = 9;

  private static final int LAYOUT_ITEMMOMENT = 10;

  private static final int LAYOUT_ITEMMOMENTDETAILHEADER = 11;

  private static final int LAYOUT_ITEMMOMENTVIEW = 12;

  private static final int LAYOUT_ITEMPUBLISHIMAGE = 13;

  private static final int LAYOUT_ITEMPUBLISHIMAGEADD = 14;

  private static final int LAYOUT_LAYOUTBOTTOMINPUT = 15;

  private static final int LAYOUT_LAYOUTLIMITEDIT = 16;

  private static final int LAYOUT_LAYOUTMOMENTEDITIMAGE = 17;

  /**
   * Keyed by R.layout id and valued by the internal constants; the initial capacity of 17 matches
   * the 17 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs a layout resource with its internal constant; a layout left out here is
    // treated as foreign, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_detail, LAYOUT_ACTIVITYMOMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_moment, LAYOUT_ACTIVITYPUBLISHMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_comment, LAYOUT_DIALOGDELETECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment, LAYOUT_FRAGMENTMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_list, LAYOUT_FRAGMENTMOMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_moment_banner, LAYOUT_HEADERMOMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_local_reply, LAYOUT_ITEMCOMMENTLOCALREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_remote_reply, LAYOUT_ITEMCOMMENTREMOTEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment, LAYOUT_ITEMMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_detail_header, LAYOUT_ITEMMOMENTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_view, LAYOUT_ITEMMOMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_image, LAYOUT_ITEMPUBLISHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_image_add, LAYOUT_ITEMPUBLISHIMAGEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_input, LAYOUT_LAYOUTBOTTOMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_limit_edit, LAYOUT_LAYOUTLIMITEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_edit_image, LAYOUT_LAYOUTMOMENTEDITIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id yields 0. For example, R.layout.item_nine_grid has no put above, so the
    // check below fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout cannot be bound without the root view's tag, so a null tag is an error here
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases use the internal constants rather than resource ids, so the switch covers the dense
      // range 1 to 17 whatever the R values are.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMOMENTDETAIL: {
          // This is an exact string comparison. Any other tag, including one for a different
          // layout, falls through to the throw below instead of producing a binding.
          if ("layout/activity_moment_detail_0".equals(tag)) {
            return new ActivityMomentDetailBindingImpl(component, view);
          }
          // Every case below repeats this check-then-throw pattern with its own tag string and
          // binding class; the message includes the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_moment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHMOMENT: {
          if ("layout/activity_publish_moment_0".equals(tag)) {
            return new ActivityPublishMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETECOMMENT: {
          if ("layout/dialog_delete_comment_0".equals(tag)) {
            return new DialogDeleteCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENT: {
          if ("layout/fragment_moment_0".equals(tag)) {
            return new FragmentMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTLIST: {
          if ("layout/fragment_moment_list_0".equals(tag)) {
            return new FragmentMomentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERMOMENTBANNER: {
          if ("layout/header_moment_banner_0".equals(tag)) {
            return new HeaderMomentBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_moment_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLOCALREPLY: {
          if ("layout/item_comment_local_reply_0".equals(tag)) {
            return new ItemCommentLocalReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_local_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTREMOTEREPLY: {
          if ("layout/item_comment_remote_reply_0".equals(tag)) {
            return new ItemCommentRemoteReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_remote_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENT: {
          if ("layout/item_moment_0".equals(tag)) {
            return new ItemMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTDETAILHEADER: {
          if ("layout/item_moment_detail_header_0".equals(tag)) {
            return new ItemMomentDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTVIEW: {
          if ("layout/item_moment_view_0".equals(tag)) {
            return new ItemMomentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHIMAGE: {
          if ("layout/item_publish_image_0".equals(tag)) {
            return new ItemPublishImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHIMAGEADD: {
          if ("layout/item_publish_image_add_0".equals(tag)) {
            return new ItemPublishImageAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_image_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMINPUT: {
          if ("layout/layout_bottom_input_0".equals(tag)) {
            return new LayoutBottomInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIMITEDIT: {
          if ("layout/layout_limit_edit_0".equals(tag)) {
            return new LayoutLimitEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_limit_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTEDITIMAGE: {
          if ("layout/layout_moment_edit_image_0".equals(tag)) {
            return new LayoutMomentEditImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moment_edit_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // internal number has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A missing tag on a known layout throws; every
      // other path ends at the null return below, since no binding is constructed in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found result for both a null tag and an unknown one.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_comment_0" yields R.layout.item_comment. A string that was never put
    // yields null, which the next line turns into 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks, so 2 gives "data" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added; each call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // These are the mappers of other modules and libraries. This class itself answers with null or
    // 0 for any layout or tag outside its own tables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.base.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, it is initialized on first access from convertBrIdToString, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys and names must equal the values and field names in BR; a BR field added without a
      // matching put here would convert to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Also a holder class, initialized on the first getLayoutId call with a non-null tag; it holds
   * 17 entries, one for each switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each tag string must equal the one tested in getDataBinder for the same layout, so the
      // tag-to-id and id-to-binding mappings agree.
      sKeys.put("layout/activity_moment_detail_0", com.obtara.picapica.moment.R.layout.activity_moment_detail);
      sKeys.put("layout/activity_publish_moment_0", com.obtara.picapica.moment.R.layout.activity_publish_moment);
      sKeys.put("layout/dialog_delete_comment_0", com.obtara.picapica.moment.R.layout.dialog_delete_comment);
      sKeys.put("layout/fragment_moment_0", com.obtara.picapica.moment.R.layout.fragment_moment);
      sKeys.put("layout/fragment_moment_list_0", com.obtara.picapica.moment.R.layout.fragment_moment_list);
      sKeys.put("layout/header_moment_banner_0", com.obtara.picapica.moment.R.layout.header_moment_banner);
      sKeys.put("layout/item_comment_0", com.obtara.picapica.moment.R.layout.item_comment);
      sKeys.put("layout/item_comment_local_reply_0", com.obtara.picapica.moment.R.layout.item_comment_local_reply);
      sKeys.put("layout/item_comment_remote_reply_0", com.obtara.picapica.moment.R.layout.item_comment_remote_reply);
      sKeys.put("layout/item_moment_0", com.obtara.picapica.moment.R.layout.item_moment);
      sKeys.put("layout/item_moment_detail_header_0", com.obtara.picapica.moment.R.layout.item_moment_detail_header);
      sKeys.put("layout/item_moment_view_0", com.obtara.picapica.moment.R.layout.item_moment_view);
      sKeys.put("layout/item_publish_image_0", com.obtara.picapica.moment.R.layout.item_publish_image);
      sKeys.put("layout/item_publish_image_add_0", com.obtara.picapica.moment.R.layout.item_publish_image_add);
      sKeys.put("layout/layout_bottom_input_0", com.obtara.picapica.moment.R.layout.layout_bottom_input);
      sKeys.put("layout/layout_limit_edit_0", com.obtara.picapica.moment.R.layout.layout_limit_edit);
      sKeys.put("layout/layout_moment_edit_image_0", com.obtara.picapica.moment.R.layout.layout_moment_edit_image);
    }
  }
}
