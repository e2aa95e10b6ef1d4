package com.obtara.base.event.message

/**
 * 魔法礼物页去充值：页面关闭后由宿主页面打开充值弹窗
 */
object MagicGiftRechargeEvent
