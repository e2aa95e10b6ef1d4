/*
 * Puts the chat group's one route into the atlas: /chat/add_common_message_activity to
 * AddCommonMessageActivity as an activity, with no parameter map; the group string passed to build
 * matches the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.qcloud.tuikit.tuichat.component.common.AddCommonMessageActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/add_common_message_activity", RouteMeta.build(RouteType.ACTIVITY, AddCommonMessageActivity.class, "/chat/add_common_message_activity", "chat", null, -1, -2147483648));
  }
}
