/*
 * Creates data-binding objects by reading the binding class from the second type argument of a
 * parameterized superclass and calling its static inflate method by reflection, then gives the
 * binding a lifecycle owner. The shared lookup climbs the superclass chain until one class yields
 * a usable inflate method. A binding adapter also sizes a grid item from the screen width.
 */
package com.obtara.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.obtara.common.utils.ScreenUtils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * 通过泛型参数反射调用ViewBinding的inflate方法创建绑定
 */
fun <VB : ViewDataBinding> AppCompatActivity.inflateWithGeneric(
    layoutInflater: LayoutInflater
) : VB {
    // Activities use the single-argument inflate(LayoutInflater) overload.
    val binding = withGenericBindingClass<VB>(this) { clazz ->
        clazz
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }
    // The activity becomes the owner, so LiveData bound in the layout follows its lifecycle.
    binding.setLifecycleOwner(this)
    return binding
}

/**
 * 通过泛型参数反射调用ViewBinding的inflate方法创建绑定
 */
fun <VB : ViewDataBinding> Fragment.inflateWithGeneric(layoutInflater : LayoutInflater,
                                                       parent : ViewGroup?,
                                                       attachToParent: Boolean) : VB {
    val binding =  withGenericBindingClass<VB>(this) { clazz ->
        clazz
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,  Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater,parent,attachToParent) as VB
    }
    // The view lifecycle is used instead of the fragment, so observers in the layout stop when the
    // fragment's view is destroyed.
    binding.lifecycleOwner = this.viewLifecycleOwner
    return binding
}

/**
 * 处理反射的核心方法
 */
@Suppress("UNCHECKED_CAST")
private fun <VB : ViewDataBinding> withGenericBindingClass(any: Any, block: (Class<VB>) -> VB): VB {
    // genericSuperclass and superclass move up together, one level per loop.
    var genericSuperclass = any.javaClass.genericSuperclass
    var superclass: Class<*>? = any.javaClass.superclass
    while (superclass != null) {
        when (genericSuperclass) {
            is ParameterizedType -> {
                try {
                    // The binding must be type argument index 1, as in Base<VM, VB>. If the
                    // argument is not a Class or has no matching inflate, the loop tries the next
                    // superclass. Errors thrown inside inflate are unwrapped.
                    return block(genericSuperclass.actualTypeArguments[1] as Class<VB>)
                } catch (e: NoSuchMethodException) {
                    // 继续查找父类
                } catch (e: ClassCastException) {
                    // 继续查找父类
                } catch (e: InvocationTargetException) {
                    // 抛出真实异常，避免被包装丢失
                    throw e.targetException
                }
            }
        }
        genericSuperclass = superclass.genericSuperclass
        superclass = superclass.superclass
    }
    // 没找到任何有用的类型信息
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}

/**
 * 礼物盒子的动态宽高
 */
@BindingAdapter(value = ["app:column","app:width_height_radio","app:consumed_width"], requireAll = true)
fun giftBoxGridItemWidthAndHeightDynamicSet(view: ConstraintLayout, column: Int, ratio: Float, consumed: Int) {
    // The consumed value goes through getDp before it is subtracted. For example, 1000 left with
    // column 4 gives width 250, and ratio 1.25 gives height 200. Integer division drops any
    // remainder, and a column of 0 throws.
    val screenWith =  ScreenUtils.getScreenWidth(view.context) - consumed.getDp()
    val width = screenWith / column
    val height = (width / ratio).toInt()
    val layoutParams = view.layoutParams
    layoutParams.width = width
    layoutParams.height = height
    // Setting the params back requests a new layout.
    view.layoutParams = layoutParams
}
