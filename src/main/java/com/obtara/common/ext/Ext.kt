/*
 * Declares a sealed generic class holding one boolean, with a private constructor.
 */
package com.obtara.common.ext

sealed class Ext<T> private constructor(val boolean: Boolean)
