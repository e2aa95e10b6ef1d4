/*
 * Opens the shared bottom pay panel configured as the recharge dialog.
 */
package com.obtara.picapica.pay.page

import com.obtara.picapica.pay.bean.DialogConfigBean

class RechargeActivity : BasePayDialogActivity() {

    override fun getType(): DialogConfigBean.DialogType = DialogConfigBean.RechargeDialog
}
