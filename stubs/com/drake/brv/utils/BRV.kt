/*
 * Stand-in for the BRV list library (not served by the registry): app-wide settings of
 * BindingAdapter.
 */
package com.drake.brv.utils

object BRV {
    /**
     * The data-binding variable id each row's model is bound to; -1 binds none.
     */
    var modelId: Int = -1
}
