/*
 * Puts the gift group's one route into the atlas: /gift/gift_service to GiftServiceImpl as a
 * provider, with no parameter map, keyed by the same path passed to build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.gift.GiftServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$gift implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gift/gift_service", RouteMeta.build(RouteType.PROVIDER, GiftServiceImpl.class, "/gift/gift_service", "gift", null, -1, -2147483648));
  }
}
