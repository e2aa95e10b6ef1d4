/*
 * Empty intent type for the magic gift rule view model.
 */
package com.obtara.picapica.message.gift.rule

import com.obtara.common.base.intf.IUiIntent

class MagicGiftRuleUIIntent : IUiIntent
