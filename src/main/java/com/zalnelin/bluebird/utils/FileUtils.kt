package com.zalnelin.bluebird.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Picked-file helpers of the profile photo flow: the image check on a picked uri, and a file path
 * for a cropped content uri (copied into the cache when it is not a plain file).
 */
object FileUtils {

    /** True when the resolver (or the file name) says the uri is an image. */
    fun isImageFileType(uri: Uri?, context: Context): Boolean {
        if (uri == null) return false
        val type = context.contentResolver.getType(uri)
            ?: android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
        return type?.startsWith("image/") == true
    }

    fun getRealPath(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == "file") return uri.path.orEmpty()
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }
}
