/*
 * Builds the generated data-binding class for one of this module's 17 layouts from an inflated
 * root view. It also answers the tag-to-layout and variable-name lookups that the data-binding
 * runtime asks of a module mapper. A binding request starts from the Android layout resource id
 * and goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local index. A switch on that index then
 * picks the layout, and the root view's tag string is checked before the binding object is built.
 * InnerLayoutIdLookup maps those same tag strings back to resource ids, and InnerBrLookup maps
 * variable ids to names. collectDependencies returns the mappers of other modules, which cover the
 * layouts not listed here.
 */
package com.obtara.picapica.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.databinding.ActivityConversationHalfBindingImpl;
import com.obtara.picapica.message.databinding.ActivityGrabMagicalGiftRecordBindingImpl;
import com.obtara.picapica.message.databinding.ActivityInteractNotityBindingImpl;
import com.obtara.picapica.message.databinding.ActivityMagicalGiftBindingImpl;
import com.obtara.picapica.message.databinding.ActivityMagicalGiftRuleBindingImpl;
import com.obtara.picapica.message.databinding.ActivityUserSelectBindingImpl;
import com.obtara.picapica.message.databinding.DialogGrabMagicGiftFailedBindingImpl;
import com.obtara.picapica.message.databinding.DialogGrabMagicGiftSucceedBindingImpl;
import com.obtara.picapica.message.databinding.FragmentMessageBindingImpl;
import com.obtara.picapica.message.databinding.FragmentNewFriendsBindingImpl;
import com.obtara.picapica.message.databinding.ItemGrabMagicGiftRecorderBindingImpl;
import com.obtara.picapica.message.databinding.ItemGroupMemberBindingImpl;
import com.obtara.picapica.message.databinding.ItemInteractNotifyBindingImpl;
import com.obtara.picapica.message.databinding.ItemMagicGiftBindingImpl;
import com.obtara.picapica.message.databinding.ItemMagicGitConditionBindingImpl;
import com.obtara.picapica.message.databinding.ItemMagicGitConditionContentBindingImpl;
import com.obtara.picapica.message.databinding.ItemNewFriendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 17 with no gaps, and 0 is never used. SparseIntArray.get returns 0
   * for a missing key, so every index here must stay above 0 for getDataBinder to tell a known
   * layout from an unknown one. These are compile-time constants, so they can be switch labels,
   * which the R.layout fields (declared without final) cannot be.
   */
  private static final int LAYOUT_ACTIVITYCONVERSATIONHALF = 1;

  private static final int LAYOUT_ACTIVITYGRABMAGICALGIFTRECORD = 2;

  private static final int LAYOUT_ACTIVITYINTERACTNOTITY = 3;

  private static final int LAYOUT_ACTIVITYMAGICALGIFT = 4;

  private static final int LAYOUT_ACTIVITYMAGICALGIFTRULE = 5;

  private static final int LAYOUT_ACTIVITYUSERSELECT = 6;

  private static final int LAYOUT_DIALOGGRABMAGICGIFTFAILED = 7;

  private static final int LAYOUT_DIALOGGRABMAGICGIFTSUCCEED = 8;

  private static final int LAYOUT_FRAGMENTMESSAGE = 9;

  private static final int LAYOUT_FRAGMENTNEWFRIENDS = 10;

  private static final int LAYOUT_ITEMGRABMAGICGIFTRECORDER = 11;

  private static final int LAYOUT_ITEMGROUPMEMBER = 12;

  private static final int LAYOUT_ITEMINTERACTNOTIFY = 13;

  private static final int LAYOUT_ITEMMAGICGIFT = 14;

  private static final int LAYOUT_ITEMMAGICGITCONDITION = 15;

  private static final int LAYOUT_ITEMMAGICGITCONDITIONCONTENT = 16;

  private static final int LAYOUT_ITEMNEWFRIEND = 17;

  /**
   * Keyed by R.layout id, valued by the local indices above, with an initial capacity matching its
   * 17 entries. A layout added here also needs a LAYOUT_ constant, a switch case in getDataBinder
   * and a tag entry in InnerLayoutIdLookup, or the three lookups stop agreeing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled in a static block because the R.layout fields are not constants, so their values are
    // read when this class is initialized.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation_half, LAYOUT_ACTIVITYCONVERSATIONHALF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_magical_gift_record, LAYOUT_ACTIVITYGRABMAGICALGIFTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interact_notity, LAYOUT_ACTIVITYINTERACTNOTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magical_gift, LAYOUT_ACTIVITYMAGICALGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magical_gift_rule, LAYOUT_ACTIVITYMAGICALGIFTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_select, LAYOUT_ACTIVITYUSERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grab_magic_gift_failed, LAYOUT_DIALOGGRABMAGICGIFTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grab_magic_gift_succeed, LAYOUT_DIALOGGRABMAGICGIFTSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_friends, LAYOUT_FRAGMENTNEWFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grab_magic_gift_recorder, LAYOUT_ITEMGRABMAGICGIFTRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_member, LAYOUT_ITEMGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interact_notify, LAYOUT_ITEMINTERACTNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magic_gift, LAYOUT_ITEMMAGICGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magic_git_condition, LAYOUT_ITEMMAGICGITCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magic_git_condition_content, LAYOUT_ITEMMAGICGITCONDITIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_friend, LAYOUT_ITEMNEWFRIEND);
  }

  /**
   * Turns a single inflated root view into its binding, returning null for layouts this module
   * does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_message, 2131493070 in R, yields 9; an id that was never put here
    // yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag check entirely and falls through to return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is compared against the one string expected for its layout. With no
      // tag there is nothing to compare, so the method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as "layout/<name>_0". Every
      // case body either returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONVERSATIONHALF: {
          // The literal's equals takes the tag as an Object, so a tag that is not a String simply
          // fails the match and leads to the throw below.
          if ("layout/activity_conversation_half_0".equals(tag)) {
            return new ActivityConversationHalfBindingImpl(component, view);
          }
          // A known layout whose root carries a different tag is an error rather than a miss. The
          // message repeats the tag that was received.
          throw new IllegalArgumentException("The tag for activity_conversation_half is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRABMAGICALGIFTRECORD: {
          if ("layout/activity_grab_magical_gift_record_0".equals(tag)) {
            return new ActivityGrabMagicalGiftRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grab_magical_gift_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERACTNOTITY: {
          if ("layout/activity_interact_notity_0".equals(tag)) {
            return new ActivityInteractNotityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interact_notity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICALGIFT: {
          if ("layout/activity_magical_gift_0".equals(tag)) {
            return new ActivityMagicalGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magical_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICALGIFTRULE: {
          if ("layout/activity_magical_gift_rule_0".equals(tag)) {
            return new ActivityMagicalGiftRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magical_gift_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSELECT: {
          if ("layout/activity_user_select_0".equals(tag)) {
            return new ActivityUserSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGRABMAGICGIFTFAILED: {
          if ("layout/dialog_grab_magic_gift_failed_0".equals(tag)) {
            return new DialogGrabMagicGiftFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_grab_magic_gift_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGRABMAGICGIFTSUCCEED: {
          if ("layout/dialog_grab_magic_gift_succeed_0".equals(tag)) {
            return new DialogGrabMagicGiftSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_grab_magic_gift_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          // Example: layout id R.layout.fragment_message gives index 9, and a root tagged
          // "layout/fragment_message_0" gets a new FragmentMessageBindingImpl built over that
          // view.
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWFRIENDS: {
          if ("layout/fragment_new_friends_0".equals(tag)) {
            return new FragmentNewFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRABMAGICGIFTRECORDER: {
          if ("layout/item_grab_magic_gift_recorder_0".equals(tag)) {
            return new ItemGrabMagicGiftRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grab_magic_gift_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMEMBER: {
          if ("layout/item_group_member_0".equals(tag)) {
            return new ItemGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERACTNOTIFY: {
          if ("layout/item_interact_notify_0".equals(tag)) {
            return new ItemInteractNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interact_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGICGIFT: {
          if ("layout/item_magic_gift_0".equals(tag)) {
            return new ItemMagicGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_magic_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGICGITCONDITION: {
          if ("layout/item_magic_git_condition_0".equals(tag)) {
            return new ItemMagicGitConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_magic_git_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGICGITCONDITIONCONTENT: {
          if ("layout/item_magic_git_condition_content_0".equals(tag)) {
            return new ItemMagicGitConditionContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_magic_git_condition_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWFRIEND: {
          if ("layout/item_new_friend_0".equals(tag)) {
            return new ItemNewFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_friend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // index it holds returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant: it receives an array of views instead of one root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-index lookup as the single-view method, with 0 again meaning the layout
    // is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module, the first view must still carry a tag, and a missing one
      // throws as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, whether or not the layout is known; this
    // method builds no binding.
    return null;
  }

  /**
   * Reverse direction of getDataBinder's tag check: it goes from a tag string to the layout
   * resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets, so 0 means not found.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_new_friend_0" yields R.layout.item_new_friend. HashMap.get returns
    // null for an absent key, so the ternary guards the unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 2 gives "data". An id with no entry gives null, because SparseArray.get returns
    // null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 is one more than the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Each entry is another module's or library's generated mapper. Through them, layouts this
    // class returns null for can still be resolved.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuichat.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.base.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    // com.obtara.config.DataBinderMapperImpl joins here once config's EnvSettingActivity exists:
    // until then that mapper can't compile, and no layout of this module uses a config binding.
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    // A new list is built on every call, so each caller gets its own list.
    return result;
  }

  /**
   * As a nested class, this holder is initialized on first use, so its table is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids 0 to 3 map to the variable names in order, with 0 being the catch-all "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Initialized on the first getLayoutId call, like InnerBrLookup. Its keys must be the exact tag
   * strings that getDataBinder compares against, and its values the same R.layout ids that
   * INTERNAL_LAYOUT_ID_LOOKUP is keyed by. Otherwise a round trip from tag to layout id to binding
   * fails.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 17 equals the number of tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_conversation_half_0", com.obtara.picapica.message.R.layout.activity_conversation_half);
      sKeys.put("layout/activity_grab_magical_gift_record_0", com.obtara.picapica.message.R.layout.activity_grab_magical_gift_record);
      sKeys.put("layout/activity_interact_notity_0", com.obtara.picapica.message.R.layout.activity_interact_notity);
      sKeys.put("layout/activity_magical_gift_0", com.obtara.picapica.message.R.layout.activity_magical_gift);
      sKeys.put("layout/activity_magical_gift_rule_0", com.obtara.picapica.message.R.layout.activity_magical_gift_rule);
      sKeys.put("layout/activity_user_select_0", com.obtara.picapica.message.R.layout.activity_user_select);
      sKeys.put("layout/dialog_grab_magic_gift_failed_0", com.obtara.picapica.message.R.layout.dialog_grab_magic_gift_failed);
      sKeys.put("layout/dialog_grab_magic_gift_succeed_0", com.obtara.picapica.message.R.layout.dialog_grab_magic_gift_succeed);
      sKeys.put("layout/fragment_message_0", com.obtara.picapica.message.R.layout.fragment_message);
      sKeys.put("layout/fragment_new_friends_0", com.obtara.picapica.message.R.layout.fragment_new_friends);
      sKeys.put("layout/item_grab_magic_gift_recorder_0", com.obtara.picapica.message.R.layout.item_grab_magic_gift_recorder);
      sKeys.put("layout/item_group_member_0", com.obtara.picapica.message.R.layout.item_group_member);
      sKeys.put("layout/item_interact_notify_0", com.obtara.picapica.message.R.layout.item_interact_notify);
      sKeys.put("layout/item_magic_gift_0", com.obtara.picapica.message.R.layout.item_magic_gift);
      sKeys.put("layout/item_magic_git_condition_0", com.obtara.picapica.message.R.layout.item_magic_git_condition);
      sKeys.put("layout/item_magic_git_condition_content_0", com.obtara.picapica.message.R.layout.item_magic_git_condition_content);
      sKeys.put("layout/item_new_friend_0", com.obtara.picapica.message.R.layout.item_new_friend);
    }
  }
}
