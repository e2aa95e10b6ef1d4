/*
 * Event reporting a payment's type and state, with an optional caller tag.
 */
package com.obtara.base.event

import com.obtara.base.bean.PayState
import com.obtara.base.bean.PayType

class PayEvent(val payType: PayType, val payState: PayState, val tag: String? = null)
