/*
 * Fills the router's table for the "me" group, which ARouter$$Root$$app maps to this class. It
 * holds one fragment route and four activity routes, each keyed by the same path stored in its
 * RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.me.MeFragment;
import com.obtara.picapica.me.activity.PersonalActivity;
import com.obtara.picapica.me.activity.SafeAuthActivity;
import com.obtara.picapica.me.activity.SettingsActivity;
import com.obtara.picapica.me.activity.TeenagerModeOpenedActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/me/fragment_me", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/me/fragment_me", "me", null, -1, -2147483648));
    // The one route in this group with parameters: the anonymous HashMap lists the extra names
    // enter_source and userId, each with the integer the router stores for it, while routes
    // without parameters pass null.
    atlas.put("/me/personalPage", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/me/personalPage", "me", new java.util.HashMap<String, Integer>(){{put("enter_source", 8); put("userId", 4); }}, -1, -2147483648));
    atlas.put("/me/securityPage", RouteMeta.build(RouteType.ACTIVITY, SafeAuthActivity.class, "/me/securityPage", "me", null, -1, -2147483648));
    atlas.put("/me/settingPage", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/me/settingPage", "me", null, -1, -2147483648));
    atlas.put("/me/teenagerOpenPage", RouteMeta.build(RouteType.ACTIVITY, TeenagerModeOpenedActivity.class, "/me/teenagerOpenPage", "me", null, -1, -2147483648));
  }
}
