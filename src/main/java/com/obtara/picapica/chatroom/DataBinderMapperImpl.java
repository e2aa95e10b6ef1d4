/*
 * Maps this module's layout resources to their binding classes, so a data-binding inflate call can
 * get the right binding object for a view or a group of views. A static table turns each R.layout
 * id into a small private number from 1 to 25. The two getDataBinder overloads switch on that
 * number, check the root view's tag against the expected string, and construct the matching
 * binding. getLayoutId goes the other way, from a tag string back to the R.layout id, and
 * convertBrIdToString turns a small numeric id into one of four names. collectDependencies lists
 * the mappers of other libraries and packages, so lookups this class answers with null or 0 can be
 * answered by them.
 */
package com.obtara.picapica.chatroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.databinding.ActivityChatroomBindingImpl;
import com.obtara.picapica.chatroom.databinding.ActivityCreateRoomBindingImpl;
import com.obtara.picapica.chatroom.databinding.DialogAudienceBindingImpl;
import com.obtara.picapica.chatroom.databinding.DialogBottomBindingImpl;
import com.obtara.picapica.chatroom.databinding.DialogChooseRoomBackgroundBindingImpl;
import com.obtara.picapica.chatroom.databinding.DialogJoinMicByInviteBindingImpl;
import com.obtara.picapica.chatroom.databinding.DialogJoinMicBySelfBindingImpl;
import com.obtara.picapica.chatroom.databinding.DialogSimpleBindingImpl;
import com.obtara.picapica.chatroom.databinding.DialogUserBindingImpl;
import com.obtara.picapica.chatroom.databinding.FragmentChatroomBindingImpl;
import com.obtara.picapica.chatroom.databinding.ItemAudienceBindingImpl;
import com.obtara.picapica.chatroom.databinding.ItemChatMsgEnterRoomBindingImpl;
import com.obtara.picapica.chatroom.databinding.ItemChatMsgNormalBindingImpl;
import com.obtara.picapica.chatroom.databinding.ItemChatMsgRoomNoticeBindingImpl;
import com.obtara.picapica.chatroom.databinding.ItemChatMsgSendGiftBindingImpl;
import com.obtara.picapica.chatroom.databinding.ItemChatMsgSysNoticeBindingImpl;
import com.obtara.picapica.chatroom.databinding.ItemChooseRoomBackgroundBindingImpl;
import com.obtara.picapica.chatroom.databinding.ItemPartyBannerBindingImpl;
import com.obtara.picapica.chatroom.databinding.LayoutAudienceZoneBindingImpl;
import com.obtara.picapica.chatroom.databinding.LayoutBroadcasterZoneBindingImpl;
import com.obtara.picapica.chatroom.databinding.PopupPublicNoticeBindingImpl;
import com.obtara.picapica.chatroom.databinding.ViewAudienceBindingImpl;
import com.obtara.picapica.chatroom.databinding.ViewBroadcasterBindingImpl;
import com.obtara.picapica.chatroom.databinding.ViewRoomMarqueeBindingImpl;
import com.obtara.picapica.chatroom.databinding.ViewRoomMinimizationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once at class initialisation, so
 * instances are interchangeable and their methods need no call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private layout numbers run 1 through 25 with no gaps or repeats. They must stay above 0,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not one
   * of this module's layouts". Each number also serves as a case label, and a duplicate there
   * would not compile.
   */
  private static final int LAYOUT_ACTIVITYCHATROOM = 1;

  private static final int LAYOUT_ACTIVITYCREATEROOM = 2;

  private static final int LAYOUT_DIALOGAUDIENCE = 3;

  private static final int LAYOUT_DIALOGBOTTOM = 4;

  private static final int LAYOUT_DIALOGCHOOSEROOMBACKGROUND = 5;

  private static final int LAYOUT_DIALOGJOINMICBYINVITE = 6;

  private static final int LAYOUT_DIALOGJOINMICBYSELF = 7;

  private static final int LAYOUT_DIALOGSIMPLE = 8;

  private static final int LAYOUT_DIALOGUSER = 9;

  private static final int LAYOUT_FRAGMENTCHATROOM = 10;

  private static final int LAYOUT_ITEMAUDIENCE = 11;

  private static final int LAYOUT_ITEMCHATMSGENTERROOM = 12;

  private static final int LAYOUT_ITEMCHATMSGNORMAL = 13;

  private static final int LAYOUT_ITEMCHATMSGROOMNOTICE = 14;

  private static final int LAYOUT_ITEMCHATMSGSENDGIFT = 15;

  private static final int LAYOUT_ITEMCHATMSGSYSNOTICE = 16;

  private static final int LAYOUT_ITEMCHOOSEROOMBACKGROUND = 17;

  private static final int LAYOUT_ITEMPARTYBANNER = 18;

  private static final int LAYOUT_LAYOUTAUDIENCEZONE = 19;

  private static final int LAYOUT_LAYOUTBROADCASTERZONE = 20;

  private static final int LAYOUT_POPUPPUBLICNOTICE = 21;

  private static final int LAYOUT_VIEWAUDIENCE = 22;

  private static final int LAYOUT_VIEWBROADCASTER = 23;

  private static final int LAYOUT_VIEWROOMMARQUEE = 24;

  private static final int LAYOUT_VIEWROOMMINIMIZATION = 25;

  /**
   * Keyed by R.layout resource id, with the private numbers above as values; the capacity of 25
   * matches the number of puts below. An id from another module is absent here and reads back as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // The static block runs once, when the class is first initialised and before any getDataBinder
    // call can read the table. Each R.layout id is paired with exactly one private number, and a
    // put with a repeated key would silently overwrite the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.activity_chatroom, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.activity_create_room, LAYOUT_ACTIVITYCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.dialog_audience, LAYOUT_DIALOGAUDIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.dialog_choose_room_background, LAYOUT_DIALOGCHOOSEROOMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.dialog_join_mic_by_invite, LAYOUT_DIALOGJOINMICBYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.dialog_join_mic_by_self, LAYOUT_DIALOGJOINMICBYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.dialog_user, LAYOUT_DIALOGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.fragment_chatroom, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.item_audience, LAYOUT_ITEMAUDIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.item_chat_msg_enter_room, LAYOUT_ITEMCHATMSGENTERROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.item_chat_msg_normal, LAYOUT_ITEMCHATMSGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.item_chat_msg_room_notice, LAYOUT_ITEMCHATMSGROOMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.item_chat_msg_send_gift, LAYOUT_ITEMCHATMSGSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.item_chat_msg_sys_notice, LAYOUT_ITEMCHATMSGSYSNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.item_choose_room_background, LAYOUT_ITEMCHOOSEROOMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.item_party_banner, LAYOUT_ITEMPARTYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.layout_audience_zone, LAYOUT_LAYOUTAUDIENCEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.layout_broadcaster_zone, LAYOUT_LAYOUTBROADCASTERZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.popup_public_notice, LAYOUT_POPUPPUBLICNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.view_audience, LAYOUT_VIEWAUDIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.view_broadcaster, LAYOUT_VIEWBROADCASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.view_room_marquee, LAYOUT_VIEWROOMMARQUEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.chatroom.R.layout.view_room_minimization, LAYOUT_VIEWROOMMINIMIZATION);
  }

  /**
   * Handles a single root view: it looks up the layout id, then requires the view's tag to equal
   * that layout's exact tag string before building the binding. For example, the id of
   * R.layout.dialog_user maps to 9, and the switch reaches LAYOUT_DIALOGUSER. A tag of
   * "layout/dialog_user_0" then yields a DialogUserBindingImpl, while any other tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id belongs to no layout of this module, so the method skips the tag check and
    // returns null, letting the data-binding library ask the other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only reached for known layouts. A view of a known layout with no tag is treated as an
      // error, not as "not mine", so it fails with RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: match the exact tag and return a new binding built from
      // the component and the view, or else throw. No case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATROOM: {
          // equals accepts any Object, so a tag that is not a String compares false and reaches
          // the throw below.
          if("layout/activity_chatroom_0".equals(tag)) {
            return new ActivityChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEROOM: {
          if("layout/activity_create_room_0".equals(tag)) {
            return new ActivityCreateRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIENCE: {
          if("layout/dialog_audience_0".equals(tag)) {
            return new DialogAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audience is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOM: {
          if("layout/dialog_bottom_0".equals(tag)) {
            return new DialogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEROOMBACKGROUND: {
          if("layout/dialog_choose_room_background_0".equals(tag)) {
            return new DialogChooseRoomBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_room_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJOINMICBYINVITE: {
          if("layout/dialog_join_mic_by_invite_0".equals(tag)) {
            return new DialogJoinMicByInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_join_mic_by_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJOINMICBYSELF: {
          if("layout/dialog_join_mic_by_self_0".equals(tag)) {
            return new DialogJoinMicBySelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_join_mic_by_self is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLE: {
          if("layout/dialog_simple_0".equals(tag)) {
            return new DialogSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSER: {
          if("layout/dialog_user_0".equals(tag)) {
            return new DialogUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATROOM: {
          if("layout/fragment_chatroom_0".equals(tag)) {
            return new FragmentChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIENCE: {
          if("layout/item_audience_0".equals(tag)) {
            return new ItemAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audience is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMSGENTERROOM: {
          if("layout/item_chat_msg_enter_room_0".equals(tag)) {
            return new ItemChatMsgEnterRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_msg_enter_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMSGNORMAL: {
          if("layout/item_chat_msg_normal_0".equals(tag)) {
            return new ItemChatMsgNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_msg_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMSGROOMNOTICE: {
          if("layout/item_chat_msg_room_notice_0".equals(tag)) {
            return new ItemChatMsgRoomNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_msg_room_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMSGSENDGIFT: {
          if("layout/item_chat_msg_send_gift_0".equals(tag)) {
            return new ItemChatMsgSendGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_msg_send_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMSGSYSNOTICE: {
          if("layout/item_chat_msg_sys_notice_0".equals(tag)) {
            return new ItemChatMsgSysNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_msg_sys_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEROOMBACKGROUND: {
          if("layout/item_choose_room_background_0".equals(tag)) {
            return new ItemChooseRoomBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_room_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTYBANNER: {
          if("layout/item_party_banner_0".equals(tag)) {
            return new ItemPartyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_party_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUDIENCEZONE: {
          if("layout/layout_audience_zone_0".equals(tag)) {
            // Six layouts take a View array in their binding constructor: layout_audience_zone,
            // layout_broadcaster_zone, view_audience, view_broadcaster, view_room_marquee and
            // view_room_minimization. Here the single view is wrapped in a one-element array. The
            // same six are the only cases in the array overload below.
            return new LayoutAudienceZoneBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_audience_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBROADCASTERZONE: {
          if("layout/layout_broadcaster_zone_0".equals(tag)) {
            return new LayoutBroadcasterZoneBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_broadcaster_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPUBLICNOTICE: {
          if("layout/popup_public_notice_0".equals(tag)) {
            return new PopupPublicNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_public_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUDIENCE: {
          if("layout/view_audience_0".equals(tag)) {
            return new ViewAudienceBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_audience is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBROADCASTER: {
          if("layout/view_broadcaster_0".equals(tag)) {
            return new ViewBroadcasterBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_broadcaster is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMMARQUEE: {
          if("layout/view_room_marquee_0".equals(tag)) {
            return new ViewRoomMarqueeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_room_marquee is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMMINIMIZATION: {
          if("layout/view_room_minimization_0".equals(tag)) {
            return new ViewRoomMinimizationBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_room_minimization is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is unknown. Every known id hits a case that either returns or
    // throws, because the switch covers all 25 numbers.
    return null;
  }

  /**
   * Overload for bindings whose roots are several views. It returns null for a null or empty array
   * and for ids outside this module. It also returns null for this module's ids other than the six
   * listed cases, since the switch then matches nothing and control drops to the final return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the remaining views go to the binding
      // constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, R.layout.view_audience maps to 22 and matches this case; with the tag
        // "layout/view_audience_0" on views[0], the whole array goes to ViewAudienceBindingImpl.
        // By contrast, a dialog_user id maps to 9, matches no case here, and returns null.
        case  LAYOUT_LAYOUTAUDIENCEZONE: {
          if("layout/layout_audience_zone_0".equals(tag)) {
            return new LayoutAudienceZoneBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_audience_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBROADCASTERZONE: {
          if("layout/layout_broadcaster_zone_0".equals(tag)) {
            return new LayoutBroadcasterZoneBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_broadcaster_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUDIENCE: {
          if("layout/view_audience_0".equals(tag)) {
            return new ViewAudienceBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_audience is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBROADCASTER: {
          if("layout/view_broadcaster_0".equals(tag)) {
            return new ViewBroadcasterBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_broadcaster is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMMARQUEE: {
          if("layout/view_room_marquee_0".equals(tag)) {
            return new ViewRoomMarqueeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_room_marquee is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMMINIMIZATION: {
          if("layout/view_room_minimization_0".equals(tag)) {
            return new ViewRoomMinimizationBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_room_minimization is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the given layout and view array.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag string such as "layout/dialog_user_0"
   * into the R.layout.dialog_user resource id. A null or unknown tag gives 0, which is never a
   * valid Android resource id, so 0 serves as the "not found" result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null first avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the name for a numeric id from InnerBrLookup. Ids 0 to 3 give "_all", "click", "data"
   * and "model"; any other id, negative or above 3, gives null, because SparseArray.get returns
   * null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on every call, and the initial capacity of 8 equals
   * the eight entries added. Layouts, tags and ids that this class answers with null or 0 can then
   * be served by one of these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Nested holder class: the JVM initialises it, and so fills the table, only on first access from
   * convertBrIdToString, not when the outer class loads. Its capacity of 4 matches the four
   * entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys run 0 to 3 with no gaps. An id added later needs its own key here, or
      // convertBrIdToString returns null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Another lazily initialised holder, touched only by getLayoutId. Its 25 tag strings are the
   * same strings tested in the getDataBinder switches, and its values are the R.layout ids used as
   * keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must be edited together. A tag missing
   * here makes getLayoutId return 0, even though getDataBinder still accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_chatroom_0", com.obtara.picapica.chatroom.R.layout.activity_chatroom);
      sKeys.put("layout/activity_create_room_0", com.obtara.picapica.chatroom.R.layout.activity_create_room);
      sKeys.put("layout/dialog_audience_0", com.obtara.picapica.chatroom.R.layout.dialog_audience);
      sKeys.put("layout/dialog_bottom_0", com.obtara.picapica.chatroom.R.layout.dialog_bottom);
      sKeys.put("layout/dialog_choose_room_background_0", com.obtara.picapica.chatroom.R.layout.dialog_choose_room_background);
      sKeys.put("layout/dialog_join_mic_by_invite_0", com.obtara.picapica.chatroom.R.layout.dialog_join_mic_by_invite);
      sKeys.put("layout/dialog_join_mic_by_self_0", com.obtara.picapica.chatroom.R.layout.dialog_join_mic_by_self);
      sKeys.put("layout/dialog_simple_0", com.obtara.picapica.chatroom.R.layout.dialog_simple);
      sKeys.put("layout/dialog_user_0", com.obtara.picapica.chatroom.R.layout.dialog_user);
      sKeys.put("layout/fragment_chatroom_0", com.obtara.picapica.chatroom.R.layout.fragment_chatroom);
      sKeys.put("layout/item_audience_0", com.obtara.picapica.chatroom.R.layout.item_audience);
      sKeys.put("layout/item_chat_msg_enter_room_0", com.obtara.picapica.chatroom.R.layout.item_chat_msg_enter_room);
      sKeys.put("layout/item_chat_msg_normal_0", com.obtara.picapica.chatroom.R.layout.item_chat_msg_normal);
      sKeys.put("layout/item_chat_msg_room_notice_0", com.obtara.picapica.chatroom.R.layout.item_chat_msg_room_notice);
      sKeys.put("layout/item_chat_msg_send_gift_0", com.obtara.picapica.chatroom.R.layout.item_chat_msg_send_gift);
      sKeys.put("layout/item_chat_msg_sys_notice_0", com.obtara.picapica.chatroom.R.layout.item_chat_msg_sys_notice);
      sKeys.put("layout/item_choose_room_background_0", com.obtara.picapica.chatroom.R.layout.item_choose_room_background);
      sKeys.put("layout/item_party_banner_0", com.obtara.picapica.chatroom.R.layout.item_party_banner);
      sKeys.put("layout/layout_audience_zone_0", com.obtara.picapica.chatroom.R.layout.layout_audience_zone);
      sKeys.put("layout/layout_broadcaster_zone_0", com.obtara.picapica.chatroom.R.layout.layout_broadcaster_zone);
      sKeys.put("layout/popup_public_notice_0", com.obtara.picapica.chatroom.R.layout.popup_public_notice);
      sKeys.put("layout/view_audience_0", com.obtara.picapica.chatroom.R.layout.view_audience);
      sKeys.put("layout/view_broadcaster_0", com.obtara.picapica.chatroom.R.layout.view_broadcaster);
      sKeys.put("layout/view_room_marquee_0", com.obtara.picapica.chatroom.R.layout.view_room_marquee);
      sKeys.put("layout/view_room_minimization_0", com.obtara.picapica.chatroom.R.layout.view_room_minimization);
    }
  }
}
