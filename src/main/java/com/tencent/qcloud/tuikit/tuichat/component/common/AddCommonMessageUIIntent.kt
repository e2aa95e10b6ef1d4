/*
 * Empty intent type that satisfies the view model's generic contract.
 */
package com.tencent.qcloud.tuikit.tuichat.component.common

import com.obtara.common.base.intf.IUiIntent

class AddCommonMessageUIIntent : IUiIntent
