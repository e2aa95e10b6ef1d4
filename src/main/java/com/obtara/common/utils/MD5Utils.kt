/*
 * Makes lower-case hex MD5 digests of a string's UTF-8 bytes or of a file read in 8 KB chunks.
 * Each byte becomes two hex digits, so the answer is 32 characters long.
 */
package com.obtara.common.utils

import java.io.File
import java.security.MessageDigest

object MD5Utils {

    /** The lower-case hex MD5 of the text. */
    @JvmStatic
    fun md5(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    /** The lower-case hex MD5 of the file's bytes, null when it can't be read. */
    @JvmStatic
    fun md5file(path: String): String? = runCatching {
        val digest = MessageDigest.getInstance("MD5")
        // The file is streamed rather than loaded whole, and any open or read failure becomes null
        // through runCatching.
        File(path).inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        hex(digest.digest())
    }.getOrNull()

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
