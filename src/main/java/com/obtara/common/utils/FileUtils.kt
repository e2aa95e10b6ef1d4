/*
 * These file helpers take a path or a File and answer false on null rather than throwing. The
 * create methods also succeed when the target already exists as the right kind: a folder for
 * createOrExistsDir, a file for createOrExistsFile. createOrExistsFile makes missing parent
 * folders first.
 */
package com.obtara.common.utils

import android.webkit.MimeTypeMap
import java.io.File

object FileUtils {

    @JvmStatic
    fun createOrExistsDir(path: String?): Boolean = path != null && createOrExistsDir(File(path))

    @JvmStatic
    fun createOrExistsDir(file: File?): Boolean = file != null && if (file.exists()) file.isDirectory else file.mkdirs()

    @JvmStatic
    fun createOrExistsFile(path: String?): Boolean = path != null && createOrExistsFile(File(path))

    @JvmStatic
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists()) return file.isFile
        return createOrExistsDir(file.parentFile) && file.createNewFile()
    }

    /** Deletes the file, or the folder with all it holds. */
    @JvmStatic
    fun delete(path: String?): Boolean = path != null && delete(File(path))

    /**
     * A path that does not exist counts as deleted and answers true.
     */
    @JvmStatic
    fun delete(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())

    /** The extension after the last dot of the file name, "" when there is none. */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        // Only the last path segment is searched, so a dot in a folder name is not taken. For
        // a/b.c/d the answer is "", and for a/x.tar.gz it is gz.
        val name = File(path ?: return "").name
        val dot = name.lastIndexOf('.')
        return if (dot == -1) "" else name.substring(dot + 1)
    }

    /** The MIME type of the file's extension, application/octet-stream when it is unknown. */
    @JvmStatic
    fun getContentType(path: String?): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path).lowercase()) ?: "application/octet-stream"
}
