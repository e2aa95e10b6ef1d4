package com.obtara.common.utils

import android.app.Activity

/**
 * Null counts as invalid. From API 17 a finishing but not yet destroyed activity still counts as
 * valid.
 */
fun Activity?.isValid() = this != null && if (AndroidVersion.atLeast(17)) !this.isDestroyed else !this.isFinishing
