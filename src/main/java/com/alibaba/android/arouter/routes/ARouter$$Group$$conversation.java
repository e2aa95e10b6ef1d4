/*
 * Puts the conversation group's one route into the atlas: /conversation/conversation_fragment to
 * TUIConversationFragment as a fragment, with no parameter map; another call with the same atlas
 * replaces the entry under that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$conversation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/conversation/conversation_fragment", RouteMeta.build(RouteType.FRAGMENT, TUIConversationFragment.class, "/conversation/conversation_fragment", "conversation", null, -1, -2147483648));
  }
}
