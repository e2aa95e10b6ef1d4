/*
 * Opens the shared bottom pay panel configured as the exchange dialog.
 */
package com.obtara.picapica.pay.page

import com.obtara.picapica.pay.bean.DialogConfigBean

class ExchangeActivity: BasePayDialogActivity() {

    override fun getType(): DialogConfigBean.DialogType = DialogConfigBean.ExchangeDialog
}
