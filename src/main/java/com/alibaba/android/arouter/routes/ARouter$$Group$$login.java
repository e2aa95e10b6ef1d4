/*
 * Fills the router's table for the "login" group. Each put maps a path to a RouteMeta holding the
 * route type, the target class, the same path again and the group name, with no parameters.
 * ARouter$$Root$$app registers this class under "login", the same group name every entry carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.login.LoginActivity;
import com.obtara.login.bind.BindPhoneActivity;
import com.obtara.login.phone.LoginByPhoneActivity;
import com.obtara.login.service.LoginService;
import com.obtara.login.profile.LoginProfileActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/activity_bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/activity_bind_phone", "login", null, -1, -2147483648));
    atlas.put("/login/activity_login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity_login", "login", null, -1, -2147483648));
    atlas.put("/login/activity_login_by_phone", RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity.class, "/login/activity_login_by_phone", "login", null, -1, -2147483648));
    // The one PROVIDER here. LoginService under this same path is also listed in
    // ARouter$$Providers$$app under the ILoginService key, so it can be found either by path or by
    // interface.
    atlas.put("/login/login_service", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/login_service", "login", null, -1, -2147483648));
    atlas.put("/login/activity_login_profile", RouteMeta.build(RouteType.ACTIVITY, LoginProfileActivity.class, "/login/activity_login_profile", "login", null, -1, -2147483648));
  }
}
