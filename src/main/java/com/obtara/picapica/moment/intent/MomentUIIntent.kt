/*
 * Declares an empty IUiIntent implementation that carries no data and defines no behavior.
 */
package com.obtara.picapica.moment.intent

import com.obtara.common.base.intf.IUiIntent

class MomentUIIntent: IUiIntent {
}
