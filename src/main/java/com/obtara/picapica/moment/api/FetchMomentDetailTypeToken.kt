/*
 * Subclass fixing MomentListItemResp as the argument, so its TypeToken type keeps it.
 */
package com.obtara.picapica.moment.api

import com.obtara.net.reflect.TypeToken
import com.obtara.picapica.moment.bean.MomentListItemResp

internal class FetchMomentDetailTypeToken : TypeToken<MomentListItemResp>()
