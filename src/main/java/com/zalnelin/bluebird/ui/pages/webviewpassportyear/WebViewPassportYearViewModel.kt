/*
 * Backs the year passport web view with LiveData signals, share-click tracking and preparation of
 * a shareable image. setTrackingEventHelper must be called first, or the tracking call does
 * nothing. getImageToShare decodes a base64 data URI, writes it to a fixed file and returns a Uri
 * for that file. It returns null if decoding, writing or Uri creation fails.
 */
package com.zalnelin.bluebird.ui.pages.webviewpassportyear

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.cropper.common.CommonVersionCheck
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.endYearPassportShareClickedEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WebViewPassportYearViewModel(ctx: Context) : BaseViewModel() {
  private val ctx: Context = ctx
  /**
   * Only loadingStateLiveData is written here; the other three LiveData fields receive values from
   * code outside this class.
   */
  internal val loadingStateLiveData = PostLiveData<Boolean>()
  internal val closeButtonClickedLiveData = PostLiveData<String>()
  internal val shareButtonClickedLiveData = PostLiveData<String>()
  internal val getRecapDataLiveData = PostLiveData<String>()
  /**
   * Stays null until setTrackingEventHelper runs, and the ?. calls below then skip tracking
   * silently.
   */
  private var eventHelper: TrackingEventHelper? = null

  fun loadingState(isLoading: Boolean) {
    loadingStateLiveData.value = isLoading
  }

  fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
    this.eventHelper = trackingEventHelper
  }

  fun trackingPassportEndYearShareClickedEvent() {
    val newDate = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss")

    eventHelper?.let {
      it.endYearPassportShareClickedEvent(
        trackingType = TrackerTypeEnum.CLEVERTAP,
        param = TrackingParams(
          userId = UserUtil.getUser()?.takeUserId(),
          timestamp = newDate ?: ""
        )
      )
    }
  }

  fun getImageToShare(imageB64: String): Uri? {
    return try {
      // Each call overwrites the same file, so the last shared image replaces the previous one.
      val cachePath = File(ctx.getExternalFilesDir(null), "passport_end_year.png")
      try {
        // Drop the data-URI prefix ("data:image/png;base64,") before decoding
        val b64: String = imageB64.substringAfter(",")
        // The flag 0 is Base64.DEFAULT. Invalid input throws IllegalArgumentException, which the
        // outer catch turns into null.
        val imageBytes = Base64.decode(b64, 0)
        val stream = FileOutputStream(cachePath)
        stream.use {
          it.write(imageBytes)
          it.flush()
        }
      } catch (e: IOException) {
        e.printStackTrace()
        return null
      }

      if (CommonVersionCheck.isAtLeastQ29()) {
        val uri = cachePath?.let {
          // The authority passed is the package name. If no FileProvider with that authority
          // exists, getUriForFile throws, and the outer catch returns null.
          FileProvider.getUriForFile(
            ctx, ctx.getPackageName(), it
          )
        }
        uri
      } else {
        Uri.fromFile(cachePath)
      }
    } catch (e: Exception) {
      null
    }
  }
}
