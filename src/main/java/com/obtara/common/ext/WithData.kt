/*
 * Holds a nullable value and passes isDiscard = false to Ext.
 */
package com.obtara.common.ext

class WithData<out T>(val data: T?) : Ext<T?>(isDiscard = false, null)
