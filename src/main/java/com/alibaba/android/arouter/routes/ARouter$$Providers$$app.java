/*
 * Fills the table the router uses to find a service by the full name of its interface rather than
 * by its path. Each key is an interface name, and each value is the same kind of RouteMeta the
 * group tables build: PROVIDER type, implementing class, path and group. The paths must agree with
 * the group tables, where LoginService, MessageService and PayServiceImpl appear under these same
 * paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.obtara.picapica.service.AppService;
import com.obtara.picapica.gift.GiftServiceImpl;
import com.obtara.flutter.service.FlutterService;
import com.obtara.login.service.LoginService;
import com.obtara.picapica.message.service.MessageService;
import com.obtara.picapica.pay.PayServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The services found by their interface (navigation(IXxxService::class.java)), in the form
 * ARouter's compiler writes them; each area adds the providers it implements.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // AppService is listed twice, under IBaseAppService and IConfigAppService, so one class
    // answers both interfaces at the path /app/app_service.
    providers.put("com.obtara.base.provider.IBaseAppService", RouteMeta.build(RouteType.PROVIDER, AppService.class, "/app/app_service", "app", null, -1, -2147483648));
    providers.put("com.obtara.config.provider.IConfigAppService", RouteMeta.build(RouteType.PROVIDER, AppService.class, "/app/app_service", "app", null, -1, -2147483648));
    // gift and flutter are also group names that ARouter$$Root$$app registers; these two services
    // are reached by interface here.
    providers.put("com.obtara.base.provider.IGiftService", RouteMeta.build(RouteType.PROVIDER, GiftServiceImpl.class, "/gift/gift_service", "gift", null, -1, -2147483648));
    providers.put("com.obtara.base.provider.IFlutterService", RouteMeta.build(RouteType.PROVIDER, FlutterService.class, "/flutter/flutter_service", "flutter", null, -1, -2147483648));
    providers.put("com.obtara.base.provider.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/login_service", "login", null, -1, -2147483648));
    providers.put("com.obtara.base.provider.IMessageService", RouteMeta.build(RouteType.PROVIDER, MessageService.class, "/message/message_service", "message", null, -1, -2147483648));
    providers.put("com.obtara.base.provider.IPayService", RouteMeta.build(RouteType.PROVIDER, PayServiceImpl.class, "/pay/pay_service", "pay", null, -1, -2147483648));
  }
}
