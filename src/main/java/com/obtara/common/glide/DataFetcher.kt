/*
 * Persists any value to a key-named ".dat" file in Glide's photo cache directory using Java
 * serialization, and reads it back cast to the caller's type. This is the same directory and
 * suffix BitmapDataFetcher uses, so the two share key names and either clearCache removes both
 * sets of files. Errors are printed, and loadData then returns null.
 */
package com.obtara.common.glide

import com.bumptech.glide.Glide
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.FileUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 缓存对象到本地
 */
object DataFetcher {

    private const val CACHE_FILE_SUFFIX = ".dat"
    /**
     * The !! makes first access to this object throw if Glide returns no directory.
     */
    private val cacheDir: File = Glide.getPhotoCacheDir(BaseUtil.getApp())!!

    fun <T> saveData(key: String, data: T) {
        val targetFile = File(cacheDir, "$key$CACHE_FILE_SUFFIX")
        FileUtils.createOrExistsFile(targetFile)
        var fos: FileOutputStream? = null
        var oos: ObjectOutputStream? = null
        try {
            fos = FileOutputStream(targetFile)
            oos = ObjectOutputStream(fos)
            // The value and everything it references must be Serializable; otherwise the exception
            // is caught and the truncated file keeps only what was written before the failure.
            oos.writeObject(data)
            oos.flush()
            fos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            oos?.close()
            fos?.close()
        }
    }

    fun <T> loadData(key: String): T? {
        val targetFile = File(cacheDir, "$key$CACHE_FILE_SUFFIX")
        if (!targetFile.exists()) {
            return null
        }
        var fis: FileInputStream? = null
        var ois: ObjectInputStream? = null
        var result:T? = null
        try {
            fis = FileInputStream(targetFile)
            ois = ObjectInputStream(fis)
            // The cast is unchecked because T is erased, so a wrong T throws ClassCastException at
            // the caller's use, not here.
            result = ois.readObject() as T
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ois?.close()
            fis?.close()
        }
        // Null covers three cases: a missing file, a failed read, or a stored null.
        return result
    }

    fun clearCache() {
        val files = cacheDir.listFiles { pathname ->
            pathname.isFile && pathname.name.endsWith(CACHE_FILE_SUFFIX)
        }
        files?.forEach {
            it.delete()
        }
    }
}
