/*
 * Supplies a view outline shaped like a vector path, scaled and centred into the view's padded
 * area so the view can clip to it. With no path, or below API 30, it uses the background's
 * outline, or an invisible rectangle of the view bounds when there is no background. Each call
 * transforms a copy, so the path passed in keeps its coordinates.
 */
package com.obtara.widget

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

class PathOutline @JvmOverloads constructor(
    private val path: Path? = null
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Outline.setPath is only available from API 30, hence the version check.
        if (path == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // pathがない場合、またはSDKバージョンがAndroid 11（API 30）未満の場合、
            // デフォルトのビュー境界線を使用します
            val bg = view.background
            if (bg != null) {
                // 背景がある場合、背景のアウトラインを取得します
                bg.getOutline(outline)
            } else {
                // 背景がない場合、ビューの幅と高さを使用してアウトラインを作成し、
                // 透明度を0に設定します（つまり、輪郭がない）
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
        } else {
            // SDKバージョンがAndroid 11（API 30）以上の場合、pathが指定されていれば、
            // pathのコピーを作成して、輪郭を設定します
            val newPath = Path(path)
            // An unmeasured view gets the path in its source coordinates.
            if (view.width > 0 && view.height > 0) {
                transformPath(newPath, view)
            }
            outline.setPath(newPath)
        }
    }

    private fun transformPath(path: Path, view: View) {
        val pathBounds = RectF()
        path.computeBounds(pathBounds, true)
        val pathWidth = pathBounds.width()
        val pathHeight = pathBounds.height()
        // Unlike PathCropImageView there is no border or margin inset, so the outline fills the
        // padded box; a 100×100 view with no padding scales the 74×74 default by 100/74 ≈ 1.35.
        val scaleFactor = ((view.width - view.paddingLeft - view.paddingRight) / pathWidth).coerceAtMost(
            (view.height - view.paddingTop - view.paddingBottom) / pathHeight
        )
        if (scaleFactor != 1f) {
            val matrix = Matrix()
            matrix.setScale(scaleFactor, scaleFactor, pathBounds.centerX(), pathBounds.centerY())
            matrix.postTranslate(
                view.paddingLeft + (view.width - view.paddingLeft - view.paddingRight - pathBounds.width()) / 2f - pathBounds.left,
                view.paddingTop + (view.height - view.paddingTop - view.paddingBottom - pathBounds.height()) / 2f - pathBounds.top
            )
            path.transform(matrix)
        }
    }
}
