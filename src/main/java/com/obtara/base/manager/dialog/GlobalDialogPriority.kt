package com.obtara.base.manager.dialog

/**
 * 全局对话框展示的优先级，值越大优先级越高
 * 建议使用时这样约定：
 * [LOW] - 需要延迟展示的可以用这个优先级
 * [NORMAL] - 正常的提供服务的对话框可以采用这个优先级 例如: 引导用户领优惠的对话框
 * [HIGH] - 不能硬干扰用户，但优先级非常高的对话框，如版本升级、上升的 Dialog
 *（例如不能强迫用户更新版本，但是必须要比后面的通告等优先级高，就设定为[HIGH]，否则设为 [NORMAL]）
 * [IMMEDIATE] - 强干扰用户的对话框，例如操作验证/余额不足需要提示的
 */
enum class GlobalDialogPriority(val value: Int) {
    /**
     * The manager sorts by ordinal, not value, so declaration order must follow value.
     */
    LOW(0), NORMAL(1), HIGH(2), IMMEDIATE(3)
}
