/*
 * Captures a generic type at runtime through an anonymous subclass; execute hands it to the
 * converter.
 */
package com.obtara.net.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclass it (`object : TypeToken<List<String>>() {}`) to keep a full generic type at runtime.
 */
abstract class TypeToken<T> protected constructor() {

    /**
     * Throws when no concrete type argument is given.
     */
    val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        ?: throw IllegalStateException("TypeToken needs a type argument")
}
