/*
 * Two helpers: one finds a view-model class by reflection over generic superclasses, and the other
 * parses colour strings with Color.parseColor, which throws on a malformed string.
 */
package com.obtara.common.ext

import android.graphics.Color
import java.lang.reflect.ParameterizedType

/**
 * The class of the first type argument of obj's generic superclass (the VM of BaseVmActivity /
 * BaseVmFragment), searched up the class hierarchy.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val argument = superType.actualTypeArguments.firstOrNull()
            if (argument is Class<*>) return argument as Class<VM>
            // A parameterized argument such as Foo<Bar> yields its raw class Foo; a type variable
            // is neither kind, so the search moves up to the next superclass.
            if (argument is ParameterizedType) return argument.rawType as Class<VM>
        }
        type = type.superclass
    }
    throw IllegalArgumentException("No ViewModel type argument on ${obj.javaClass.name}")
}

/** Parses "#RRGGBB" / "#AARRGGBB" into a colour int. */
fun String.toColorInt(): Int = Color.parseColor(this)
