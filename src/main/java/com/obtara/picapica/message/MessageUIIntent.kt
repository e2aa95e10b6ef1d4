/*
 * Declares the message screen's intent type, which carries no data.
 */
package com.obtara.picapica.message

import com.obtara.common.base.intf.IUiIntent

class MessageUIIntent : IUiIntent {
}
