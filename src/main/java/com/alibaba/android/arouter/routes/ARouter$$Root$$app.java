/*
 * Maps each group name to the class that fills that group's routes, so the router can find a
 * path's table by its first segment. For example, in "/login/activity_login" the segment "login"
 * leads to ARouter$$Group$$login, whose loadInto adds that path. Every group named here needs a
 * class of that name, and a path whose first segment is not listed here has no route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The route groups of the app, in the form ARouter's compiler writes them; each area adds its
 * group here and writes the group's table beside it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("base", ARouter$$Group$$base.class);
    routes.put("flutter", ARouter$$Group$$flutter.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("gift", ARouter$$Group$$gift.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("chatRoom", ARouter$$Group$$chatRoom.class);
    routes.put("chat", ARouter$$Group$$chat.class);
    routes.put("conversation", ARouter$$Group$$conversation.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("me", ARouter$$Group$$me.class);
    routes.put("moment", ARouter$$Group$$moment.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
