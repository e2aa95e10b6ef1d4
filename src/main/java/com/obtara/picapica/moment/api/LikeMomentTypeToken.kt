/*
 * Names a reusable TypeToken for BaseResultResp<LikeResp>, keeping the generic argument at
 * runtime.
 */
package com.obtara.picapica.moment.api

import com.obtara.base.bean.BaseResultResp
import com.obtara.net.reflect.TypeToken
import com.obtara.picapica.moment.bean.LikeResp

internal class LikeMomentTypeToken : TypeToken<BaseResultResp<LikeResp>>()
