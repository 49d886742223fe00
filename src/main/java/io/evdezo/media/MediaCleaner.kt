package io.evdezo.media

import android.content.Context
import android.content.SharedPreferences
import io.evdezo.mediacache.MediaFiles
import io.evdezo.mediacache.MediaPrefs
import io.evdezo.core.logger.HSLLogger
import io.evdezo.core.logger.LogGroup
import java.io.File
import java.util.concurrent.TimeUnit

object MediaCleaner {

    /**
     * Deletes every "IMAGES" entry whose key is not in the tracker's set.
     */
    @JvmStatic
    fun deleteUnusedImages(context: Context) {
        try {
            val prefs = context.getSharedPreferences("IMAGES", Context.MODE_PRIVATE)
            val allImagesMap = prefs.all
            val lastChangeTracker = LastChangeTracker.getInstance(context)
            // Returns early when the tracker has no list, so a missing list never causes every
            // stored image to be deleted.
            val imageKeyList = lastChangeTracker.imageKeyList ?: return
            val imageUrlList: Set<String> = imageKeyList.first ?: return

            allImagesMap.keys.removeAll(imageUrlList)
            // Called only when something is left, because deleteImages also resets the expiry
            // timestamp.
            if (allImagesMap.isNotEmpty()) deleteImages(allImagesMap, context)
        } catch (t: Throwable) {
            HSLLogger.printStackTrace(t)
        }
    }

    @JvmStatic
    fun deleteExpiredFiles(context: Context) {
        try {
            val prefs = MediaPrefs.getPreferences(context).all
            val linksList: List<String> = prefs.keys.toList()
            val currentTime = System.currentTimeMillis()

            for (button_link in linksList) {
                val fileInfo = MediaPrefs.getFileInfo(context, button_link)
                // Entries with no recorded access time (0 or less) are never expired here.
                if (fileInfo != null && fileInfo.fileLastAccessedTime > 0L) {
                    val daysDiff: Long = TimeUnit.MILLISECONDS.toDays(currentTime - fileInfo.fileLastAccessedTime)

                    // toDays truncates, so this needs at least 16 full days. For example, 15 days
                    // and 23 hours gives 15 and is kept.
                    if (daysDiff > 15L) {
                        val media_file: File? = MediaFiles.getFile(context, button_link)
                        if (media_file != null) {
                            MediaFiles.deleteContents(media_file)
                            media_file.delete()
                        }
                        // The preference entry is removed even when no file was found, so the link
                        // is not checked again.
                        MediaPrefs.getPreferences(context).edit().remove(button_link).apply()
                    }
                }
            }
        } catch (t: Throwable) {
            HSLLogger.printStackTrace(t)
        }
    }

    /*
* This function checks whether the media objects in the sdk have expired.
*
* The expiry value defaults to 7 days and can be changed from the setMediaExpiry method.
*
* A shared preference stores the reference timestamp; if it is missing, the current time is stored.
* Media counts as expired once the current time reaches the reference timestamp plus the expiry value.
*
* deleteImages updates the reference timestamp after deleting media.
*/
    @JvmStatic
    fun isMediaExpired(context: Context?): Boolean {

        // On the first call the current time is stored as the reference, so media only expires
        // after the expiry period has passed since then. A null context throws at context!!, is
        // caught, and returns false.
        try {
            /**
             * Reading timestamp from sp to determine how much time has passed
             * since the sp value was filled
             */
            val referenceTimeStamp: Long =
                context?.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)?.let { sp: SharedPreferences ->
                    if (!sp.contains("_EVDEZO_MEDIA_EXPIRY_TIMESTAMP")) {
                        val currentTimeStamp = System.currentTimeMillis()
                        context?.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)?.let { self ->
                            self.edit()?.putLong("_EVDEZO_MEDIA_EXPIRY_TIMESTAMP", currentTimeStamp)
                                ?.apply()
                        }
                    }
                    // apply() updates the in-memory preferences at once, so this read sees the
                    // timestamp just stored. The default is only a fallback.
                    sp.getLong("_EVDEZO_MEDIA_EXPIRY_TIMESTAMP", System.currentTimeMillis())
                } ?: 0L


            /**
             * Reading the media expiry duration
             * This info is set by setMediaExpiry
             */
            
            val storedMediaExpiry = context!!.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)
                .getLong("_EVDEZO_MEDIA_EXPIRY_KEY", 604800000L)
            // 7 days = 604800000
            val currentTimestamp: Long = System.currentTimeMillis()

            // Expired once the current timestamp reaches the stored timestamp plus the expiry
            return currentTimestamp >= referenceTimeStamp + storedMediaExpiry
        } catch (t: Throwable) {
            HSLLogger.printStackTrace(t)
        }

        // Any failure reports the media as not expired.
        return false
    }

    /**
     * Keys are "IMAGES" preference keys and values are file paths. A value that is not a String
     * throws before apply(), so none of the removals are saved.
     */
    @JvmStatic
    fun deleteImages(imagesList: Map<*, *>, context: Context) {
        try {
            val appDataEditor: SharedPreferences.Editor? =
                context.getSharedPreferences("IMAGES", Context.MODE_PRIVATE).edit()
            for ((imageUrl, value) in imagesList) {
                HSLLogger.d("HSLMediaCleanerHelper: Deleting unused image, Name$value")
                appDataEditor?.remove(imageUrl as String?)

                val file = File(value as String)
                // Each file has its own catch, so one failed delete does not stop the rest of the
                // loop.
                try {
                    if (file.exists()) file.delete()
                } catch (t: Throwable) {
                    HSLLogger.printStackTrace(
                        t,
                        "HSLMediaCleanerHelper: Something went wrong. While Evdezo sdk is trying to delete file: ${file.name}",
                        LogGroup.PT,
                    )
                }
            }
            // All removals are written in a single apply().
            appDataEditor?.apply()

            // Resets the reference so isMediaExpired counts the next period from this deletion.
            val currentTimestamp = System.currentTimeMillis()
            context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)
                ?.edit()
                ?.putLong("_EVDEZO_MEDIA_EXPIRY_TIMESTAMP", currentTimestamp)
                ?.apply()
        } catch (t: Throwable) {
            HSLLogger.printStackTrace(t)
        }
    }

    /**
     * Stored in milliseconds. isMediaExpired adds it to the reference timestamp.
     */
    @JvmStatic
    fun setMediaExpiry(context: Context, expiryTimeStamp: Long) {
        context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)
            .edit()
            .putLong("_EVDEZO_MEDIA_EXPIRY_KEY", expiryTimeStamp)
            .apply()
    }
}
