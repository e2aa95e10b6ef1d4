/*
 * Puts the app group's two routes into the atlas passed to loadInto, keyed by path: /app/main to
 * MainActivity as an activity and /app/app_service to AppService as a provider, neither with a
 * parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.main.MainActivity;
import com.obtara.picapica.service.AppService;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/app_service", RouteMeta.build(RouteType.PROVIDER, AppService.class, "/app/app_service", "app", null, -1, -2147483648));
  }
}
