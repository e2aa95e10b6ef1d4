/*
 * Puts the home group's one route into the atlas: /home/fragment_home to HomeFragment as a
 * fragment, with no parameter map, keyed by the same path it passes to build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.home.fragment.HomeFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/fragment_home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/fragment_home", "home", null, -1, -2147483648));
  }
}
