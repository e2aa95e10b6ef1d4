/*
 * Puts the chatRoom group's two activity routes into the atlas, keyed by path: /chatRoom/create to
 * CreateRoomActivity with no parameter map, and /chatRoom/main to ChatroomActivity, whose map, an
 * anonymous HashMap subclass filled in its initializer, holds roomId, channel_source and
 * track_source.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.chatroom.ChatroomActivity;
import com.obtara.picapica.chatroom.CreateRoomActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$chatRoom implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chatRoom/create", RouteMeta.build(RouteType.ACTIVITY, CreateRoomActivity.class, "/chatRoom/create", "chatRoom", null, -1, -2147483648));
    atlas.put("/chatRoom/main", RouteMeta.build(RouteType.ACTIVITY, ChatroomActivity.class, "/chatRoom/main", "chatRoom", new java.util.HashMap<String, Integer>(){{put("roomId", 3); put("channel_source", 8); put("track_source", 8); }}, -1, -2147483648));
  }
}
