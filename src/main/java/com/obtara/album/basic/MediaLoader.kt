/*
 * Queries the external images of MediaStore once and turns each row into a LocalMedia, all
 * returned in one list. The column indexes are looked up once before the loop and reused for every
 * row.
 */
package com.obtara.album.basic

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.obtara.album.entity.LocalMedia

/** Reads the pictures of the device's media store, newest first. */
internal object MediaLoader {

    private val PROJECTION = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media.SIZE,
    )

    fun loadImages(context: Context): ArrayList<LocalMedia> {
        val result = ArrayList<LocalMedia>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only rows with SIZE above 0 are asked for, sorted by DATE_MODIFIED descending. If the
        // resolver returns a null cursor, the empty list is returned.
        val cursor = context.contentResolver.query(
            uri, PROJECTION, MediaStore.Images.Media.SIZE + " > 0", null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        ) ?: return result
        // use closes the cursor when the loop ends or throws.
        cursor.use {
            // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
            // absent, so one missing column fails the whole load.
            val id = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val data = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val name = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val mime = it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val width = it.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val height = it.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            val size = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            while (it.moveToNext()) {
                result += LocalMedia().apply {
                    this.id = it.getLong(id)
                    // path is the content URI for the row id; for example, id 42 gives the images
                    // URI followed by /42. realPath keeps the DATA file path, and null text
                    // columns become empty strings.
                    path = ContentUris.withAppendedId(uri, this.id).toString()
                    realPath = it.getString(data).orEmpty()
                    fileName = it.getString(name).orEmpty()
                    mimeType = it.getString(mime).orEmpty()
                    this.width = it.getInt(width)
                    this.height = it.getInt(height)
                    this.size = it.getLong(size)
                }
            }
        }
        return result
    }
}
