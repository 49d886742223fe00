/*
 * Sends a Snap payment notification by passing the caller's request body to SnapService together
 * with the user token, the current UTC-formatted device time and the app language.
 */
package com.zalnelin.bluebird.data.snap

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.snap.request.SnapNotificationRequest
import com.zalnelin.bluebird.domain.snap.SnapRepository
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Date

class SnapRepositoryImpl(
    private val context: Context,
    private val service: SnapService
) : SnapRepository {
    /**
     * language is read twice, for Accept-Language and for lang, so both headers normally carry the
     * same code, such as "id" when the app language is "in".
     */
    override suspend fun snapPaymentNotification(request: SnapNotificationRequest): NetworkResponse<Any, GenericErrorResponse> {
        return service.snapPaymentNotification(
            UserUtil.getToken(),
            DateUtils.dateToString(Date(), DateUtils.DATE_FORMAT_UTC),
            language,
            language,
            request
        )
    }

    /**
     * Maps the "in" language code to "id" on every read; any other code from LocaleHelper is used
     * as it is.
     */
    private val language: String
        get() {
            val lang = LocaleHelper.retrieveAppLanguage(context, "in")
            return if (lang == "in") "id" else lang
        }

}
