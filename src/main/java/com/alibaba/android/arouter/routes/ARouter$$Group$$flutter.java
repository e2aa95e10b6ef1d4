/*
 * Puts the flutter group's one route into the atlas: /flutter/flutter_service to FlutterService as
 * a provider, with no parameter map, under the group name flutter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.flutter.service.FlutterService;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$flutter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/flutter/flutter_service", RouteMeta.build(RouteType.PROVIDER, FlutterService.class, "/flutter/flutter_service", "flutter", null, -1, -2147483648));
  }
}
