/*
 * Three payment outcomes, with cancellation reported apart from failure.
 */
package com.obtara.base.bean

enum class PayState {
    SUCCESS,
    FAILED,
    CANCEL,
}
