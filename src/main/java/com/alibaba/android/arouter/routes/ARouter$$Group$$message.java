/*
 * Fills the router's table for the "message" group, which ARouter$$Root$$app maps to this class.
 * Most entries are activity routes, two are fragment routes and one is a service. Three gift pages
 * carry parameter maps and the rest pass null. Each key is written the same as the path inside its
 * RouteMeta, and a second put with an equal key would replace the first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.message.MessageFragment;
import com.obtara.picapica.message.chat.ChatActivity;
import com.obtara.picapica.message.conversation.ConversationHalfActivity;
import com.obtara.picapica.message.friends.NewFriendsFragment;
import com.obtara.picapica.message.gift.MagicGiftActivity;
import com.obtara.picapica.message.gift.record.GrabMagicGiftRecordActivity;
import com.obtara.picapica.message.gift.rule.MagicGiftRuleActivity;
import com.obtara.picapica.message.notify.InteractNotifyActivity;
import com.obtara.picapica.message.service.MessageService;
import com.obtara.picapica.message.user.select.UserSelectActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every key's first segment is the group name "message", the same name passed after the path,
    // which is how a path is matched to this group's table.
    atlas.put("/message/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/message/chat", "message", null, -1, -2147483648));
    atlas.put("/message/conversation_half_activity", RouteMeta.build(RouteType.ACTIVITY, ConversationHalfActivity.class, "/message/conversation_half_activity", "message", null, -1, -2147483648));
    atlas.put("/message/fragment_message", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/fragment_message", "message", null, -1, -2147483648));
    atlas.put("/message/fragment_new_friends", RouteMeta.build(RouteType.FRAGMENT, NewFriendsFragment.class, "/message/fragment_new_friends", "message", null, -1, -2147483648));
    atlas.put("/message/interact_notify_activity", RouteMeta.build(RouteType.ACTIVITY, InteractNotifyActivity.class, "/message/interact_notify_activity", "message", null, -1, -2147483648));
    // groupId here and magicGiftId in the next entry are the extras these pages declare, each with
    // the integer the router keeps for it.
    atlas.put("/message/magic_gift_activity", RouteMeta.build(RouteType.ACTIVITY, MagicGiftActivity.class, "/message/magic_gift_activity", "message", new java.util.HashMap<String, Integer>(){{put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/message/magic_gift_record_activity", RouteMeta.build(RouteType.ACTIVITY, GrabMagicGiftRecordActivity.class, "/message/magic_gift_record_activity", "message", new java.util.HashMap<String, Integer>(){{put("magicGiftId", 4); }}, -1, -2147483648));
    atlas.put("/message/magic_gift_rule_activity", RouteMeta.build(RouteType.ACTIVITY, MagicGiftRuleActivity.class, "/message/magic_gift_rule_activity", "message", null, -1, -2147483648));
    // MessageService is a PROVIDER, and the same class and path are also registered under the
    // IMessageService key in ARouter$$Providers$$app.
    atlas.put("/message/message_service", RouteMeta.build(RouteType.PROVIDER, MessageService.class, "/message/message_service", "message", null, -1, -2147483648));
    atlas.put("/message/user_select_activity", RouteMeta.build(RouteType.ACTIVITY, UserSelectActivity.class, "/message/user_select_activity", "message", null, -1, -2147483648));
  }
}
