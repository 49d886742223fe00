/*
 * Backs a marketing web page. It exposes PostLiveData streams that the screen observes, fetches an
 * access token, writes a base64 image to a shareable file and sends a share-click tracking event.
 * The token fetch runs in viewModelScope and routes each NetworkResponse case to the token
 * LiveData or to the error LiveData inherited from BaseViewModel. setTrackingEventHelper must be
 * called before trackingShareClickedEvent, or no event is sent.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketingcustom

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.response.GetTokenResponse
import com.zalnelin.bluebird.domain.loyalty.GetTokenUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.cropper.common.CommonVersionCheck
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.marketingCustomShareClickedEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

class WebViewMarketingCustomViewModel(
    private val ctx: Context,
    private val getTokenUseCase: GetTokenUseCase
) : BaseViewModel() {

    internal val loadingStateLiveData = PostLiveData<Boolean>()
    internal val tokenLiveData = PostLiveData<String?>()
    internal val tokenExpiredLiveData = PostLiveData<String?>()
    internal val copyButtonClickedLiveData = PostLiveData<String?>()
    internal val closeWebAppLiveData = PostLiveData<String?>()
    internal val shareImageLiveData = PostLiveData<String?>()
    internal val getRecapDataLiveData = PostLiveData<String?>()

    /**
     * Stays null until setTrackingEventHelper is called; tracking calls are skipped while it is
     * null.
     */
    private var eventHelper: TrackingEventHelper? = null

    fun loadingState(dataHolder: Boolean) {
        this.loadingStateLiveData.value = dataHolder
    }

    /**
     * Returns a content Uri from FileProvider, with the package name as authority, on Android Q
     * and above, and a file Uri below that. Any exception returns null, for example invalid
     * base64, a failed write or a rejected filename.
     */
    fun getImageToShare(imageB64: String, filename: String) : Uri? {
        try {
            // Drop the data URI prefix (e.g. "data:image/png;base64,") before decoding
            val imageData = Base64.decode(imageB64.substringAfter(","), Base64.DEFAULT)
            val baseDir = ctx.getExternalFilesDir(null)
            val newFile = File(baseDir, filename)
            // require throws IllegalArgumentException, which the catch below turns into null, so a
            // name like "../x.png" that resolves outside the app's external files directory is
            // never written.
            require(isInsideDir(baseDir ?: File(""), newFile)) { "Invalid file name" }
            FileOutputStream(newFile).use {
                it.write(imageData)
                it.flush()
            }

            return if (CommonVersionCheck.isAtLeastQ29()) {
                FileProvider.getUriForFile(
                    ctx,
                    ctx.packageName,
                    newFile
                )
            } else {
                Uri.fromFile(newFile)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        // The trailing separator stops prefix matches on sibling folders: with base "/a/files",
        // the path "/a/files2/x" fails because it does not start with "/a/files/". Trimming first
        // avoids a doubled separator.
        val basePath = dir.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    fun getToken() {
        viewModelScope.launch {
            // The coroutine is cancelled with the ViewModel, so a response that arrives after the
            // ViewModel is cleared is not delivered.
            when (val response = getTokenUseCase.invoke()) {
                is NetworkResponse.Success -> {
                    val token = (response.body as GetTokenResponse).data.accessToken
                    // A success whose accessToken is null posts nothing, so observers receive
                    // neither a token nor an error.
                    token?.let { this@WebViewMarketingCustomViewModel.tokenLiveData.value = it }
                }
                is NetworkResponse.ServerError -> {
                    this@WebViewMarketingCustomViewModel.genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    this@WebViewMarketingCustomViewModel.networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    // UnknownError carries no error body, so a generic error is built from the
                    // response code instead.
                    this@WebViewMarketingCustomViewModel.genericErrorLiveData.value =
                        GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }

    fun convertToJsonString(obj: Any?): String {
        val jsonBuilder = GsonBuilder()
        return jsonBuilder.create().toJson(obj)
    }

    /**
     * NO_WRAP keeps the base64 output on one line, without the newline that DEFAULT inserts every
     * 76 characters. The payload is encoded as UTF-8, the Kotlin default for toByteArray.
     */
    fun encodeToken(payLoad: String): String {
        return Base64.encodeToString(payLoad.toByteArray(), Base64.NO_WRAP)
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        this.eventHelper = trackingEventHelper
    }

    fun trackingShareClickedEvent(url: String) {
        // The last position is read before the helper check, so it is fetched even when no event
        // is sent.
        val lastPosition = LocationUtil.getLastPosition()
        eventHelper?.also {
            it.marketingCustomShareClickedEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                    url = url,
                    longitude = lastPosition.longitude.toString(),
                    latitude = lastPosition.latitude.toString(),
                    appVersion = "6.26.1"
                )
            )
        }
    }
}
