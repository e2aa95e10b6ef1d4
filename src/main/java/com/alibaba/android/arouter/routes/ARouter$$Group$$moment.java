/*
 * Fills the router's table for the "moment" group with two activity routes, detail and publish,
 * and one fragment route. None declares parameters, and the group name "moment" matches the key
 * ARouter$$Root$$app uses for this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.moment.activity.MomentDetailActivity;
import com.obtara.picapica.moment.activity.PublishMomentActivity;
import com.obtara.picapica.moment.fragment.MomentFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$moment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/moment/activity_moment_detail", RouteMeta.build(RouteType.ACTIVITY, MomentDetailActivity.class, "/moment/activity_moment_detail", "moment", null, -1, -2147483648));
    atlas.put("/moment/fragment_moment", RouteMeta.build(RouteType.FRAGMENT, MomentFragment.class, "/moment/fragment_moment", "moment", null, -1, -2147483648));
    atlas.put("/moment/publish", RouteMeta.build(RouteType.ACTIVITY, PublishMomentActivity.class, "/moment/publish", "moment", null, -1, -2147483648));
  }
}
