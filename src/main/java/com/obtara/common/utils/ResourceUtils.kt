/*
 * Wraps Android resource lookups so callers need no Context: most methods forward one call to the
 * Resources object from BaseUtil.getResources(). It also builds rounded GradientDrawables and
 * android.resource or asset URIs. The two styled readers are the exception: they resolve an
 * attribute against the theme of the Context passed in.
 */
package com.obtara.common.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri

object ResourceUtils {

    /*
     *    获取资源id
     *    getResource("ic_launcher", "drawable", context.getPackageName());
     */
    @JvmStatic
    fun getResource(name: String, defType: String, defPackage: String): Int {
        // Resources.getIdentifier returns 0 when no resource matches the name, type and package.
        return BaseUtil.getResources().getIdentifier(name, defType, defPackage);
    }

    /*
     *    获取字符资源
     */
    @JvmStatic
    fun getText(id: Int): CharSequence{
        return BaseUtil.getResources().getText(id)
    }

    /*
     *    获取字符串资源
     */
    @JvmStatic
    fun getString(id: Int): String {
        return BaseUtil.getResources().getString(id)
    }

    /*
     *    String.format(id, args)
     */
    @JvmStatic
    fun getString(id: Int, vararg formatArgs: Any): String {
        // The spread operator passes the vararg array as separate format arguments, not as one
        // array argument.
        return BaseUtil.getResources().getString(id, *formatArgs);
    }

    /*
     *    获取字符串数组资源
     */
    @JvmStatic
    fun getStringArray(id: Int): Array<String> {
        return BaseUtil.getResources().getStringArray(id);
    }

    /*
     *    获取整形数组
     */
    @JvmStatic
    fun getIntArray(id: Int): IntArray {
        return BaseUtil.getResources().getIntArray(id);
    }

    /*
     *    获取颜色资源
     */
    @JvmStatic
    fun getColor(id: Int): Int {
        // A null theme means theme attribute references inside the color resource are not
        // resolved.
        return BaseUtil.getResources().getColor(id, null);
    }

    /*
     *    获取颜色选择器资源
     */
    @JvmStatic
    fun getColorStateList(id: Int): ColorStateList {
        return BaseUtil.getResources().getColorStateList(id, null);
    }

    /*
     *    获取Drawable资源
     */
    @JvmStatic
    fun getDrawable(id: Int): Drawable {
        return BaseUtil.getResources().getDrawable(id, null);
    }

    @JvmStatic
    fun getRadiusDrawable(strokeWidth: Int, strokeColor: Int, radius: Int, gradientColor: Int): Drawable {
        val gradientDrawable = GradientDrawable()
        // -1 acts as a "no fill" marker: passing it leaves the drawable without a background
        // color.
        if (gradientColor != -1) {
            gradientDrawable.setColor(gradientColor)//背景颜色
        }
        // A radius of zero or less keeps square corners. A stroke width of zero or less draws no
        // border, so strokeColor is then ignored.
        if (radius > 0) {
            gradientDrawable.cornerRadius = radius.toFloat()//设置圆角弧度
        }
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor)//设置边框粗细和颜色
        }

        return gradientDrawable;
    }

    @JvmStatic
    fun createUriByResource(id: Int): Uri {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + BaseUtil.getApp().getPackageName() + "/" + id);
    }

    @JvmStatic
    fun createUriByAssets(path: String): Uri {
        return Uri.parse(ContentResolver.SCHEME_FILE + ":///android_asset/" + path);
    }

    @JvmStatic
    fun getStyledColor(context: Context, attr: Int): Int {
        // With no AttributeSet and a one-element attribute array, index 0 of the result holds the
        // theme's value for attr.
        val array = context.obtainStyledAttributes(null, intArrayOf(attr));
        try {
            // Returns 0, which is transparent, when the theme does not define attr.
            return array.getColor(0, 0);
        } finally {
            // The finally block recycles the array on every exit, including when getColor throws.
            array.recycle();
        }
    }

    @JvmStatic
    fun getStyledDrawable(context: Context, attr: Int): Drawable? {
        val array = context.obtainStyledAttributes(null, intArrayOf(attr));
        try {
            // Null when the theme does not define attr.
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }

    @JvmStatic
    fun getDimension(dimenId: Int): Float {
        return BaseUtil.getResources().getDimension(dimenId);
    }

    @JvmStatic
    fun getDimensPixelSize(dimenId: Int): Int {
        return BaseUtil.getResources().getDimensionPixelSize(dimenId);
    }

    @JvmStatic
    fun getDimensionPixelOffset(dimenId: Int):Int {
        // getDimensionPixelOffset truncates, so a 1.5px dimension gives 1. getDimensionPixelSize
        // rounds it to 2 and returns at least 1 for any nonzero size.
        return BaseUtil.getResources().getDimensionPixelOffset(dimenId)
    }

    /**
     * Makes the same call as getDimensPixelSize.
     */
    @JvmStatic
    fun getDimensionPixelSize(dimenId: Int):Int{
        return BaseUtil.getResources().getDimensionPixelSize(dimenId)
    }

    @JvmStatic
    fun getInteger(id: Int):Int {
        return BaseUtil.getResources().getInteger(id)
    }

}
