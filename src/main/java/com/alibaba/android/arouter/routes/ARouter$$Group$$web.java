/*
 * Fills the router's table for the "web" group with its single route: an activity page whose
 * parameter map declares the extras url, hide_title and half, each with the integer the router
 * keeps for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.base.web.CommonWebActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/page", RouteMeta.build(RouteType.ACTIVITY, CommonWebActivity.class, "/web/page", "web", new java.util.HashMap<String, Integer>(){{put("url", 8); put("hide_title", 0); put("half", 3); }}, -1, -2147483648));
  }
}
