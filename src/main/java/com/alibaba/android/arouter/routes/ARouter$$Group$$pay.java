/*
 * Fills the router's table for the "pay" group: two activity routes for the exchange and recharge
 * pages and one provider route for PayServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtara.picapica.pay.PayServiceImpl;
import com.obtara.picapica.pay.page.ExchangeActivity;
import com.obtara.picapica.pay.page.RechargeActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/exchangeDialogPage", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/pay/exchangeDialogPage", "pay", null, -1, -2147483648));
    // PayServiceImpl is also listed by interface, under the IPayService key, in
    // ARouter$$Providers$$app with this same path.
    atlas.put("/pay/pay_service", RouteMeta.build(RouteType.PROVIDER, PayServiceImpl.class, "/pay/pay_service", "pay", null, -1, -2147483648));
    atlas.put("/pay/rechargeDialogPage", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/pay/rechargeDialogPage", "pay", null, -1, -2147483648));
  }
}
