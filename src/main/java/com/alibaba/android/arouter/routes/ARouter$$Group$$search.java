/*
 * Fills the router's table for the "search" group with two activity routes, the search page and
 * its "more" page, neither taking parameters. ARouter$$Root$$app maps "search" to this class, so a
 * path starting "/search/" leads here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.search.activity.SearchActivity;
import com.obtara.picapica.search.activity.SearchMoreActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/activity_search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/activity_search", "search", null, -1, -2147483648));
    atlas.put("/search/activity_search_more", RouteMeta.build(RouteType.ACTIVITY, SearchMoreActivity.class, "/search/activity_search_more", "search", null, -1, -2147483648));
  }
}
