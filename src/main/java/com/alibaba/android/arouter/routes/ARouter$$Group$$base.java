/*
 * Puts the base group's one route into the atlas: /base/fragment_common_web to CommonWebFragment
 * as a fragment, its parameter map an anonymous HashMap subclass whose initializer block adds the
 * key url.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.base.web.CommonWebFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/fragment_common_web", RouteMeta.build(RouteType.FRAGMENT, CommonWebFragment.class, "/base/fragment_common_web", "base", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
  }
}
