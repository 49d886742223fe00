/*
 * Holds two callbacks that the host supplies, in one process-wide object, so code here can show a
 * toast or a no-internet sheet without holding a UI reference. setup stores both callbacks, and
 * passing null clears one of them; reset clears both. If no toast callback is set, the message is
 * printed instead. If no sheet callback is set, error throws IllegalStateException.
 */
package com.belnolin.my.sdk.rent.common.feature

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.rent.no_internet.feature.sheet.MRTNoInternetSheetRequest

object MRTGlobalCallbacks {
    private var _showToast: ((String, MFDToastType) -> Unit)? = null
    private var _showNoInternetSheet: ((MRTNoInternetSheetRequest) -> Unit)? = null

    suspend fun setup(
        showToast: ((String, MFDToastType) -> Unit)?,
        showNoInternetSheet: ((MRTNoInternetSheetRequest) -> Unit)?,
    ) {
        _showToast = showToast
        _showNoInternetSheet = showNoInternetSheet
    }

    internal fun showToast(message: String, type: MFDToastType) {
        // invoke returns Unit, which is never null, so the println fallback runs only when
        // _showToast is null.
        _showToast?.invoke(message, type)
            ?: println("⚠️ MRTGlobalCallbacks.showToast not setup! Message: $message")
    }

    fun showToast(message: String, value: String) = showToast(message, MFDToastType.findByValue(value))

    internal fun showToastError(message: String) = showToast(message, MFDToastType.DANGER)
    internal fun showToastSuccess(message: String) = showToast(message, MFDToastType.SUCCESS)

    internal fun showNoInternetSheet(request: MRTNoInternetSheetRequest) {
        _showNoInternetSheet?.invoke(request)
            ?: error("MRTGlobalCallbacks.showNoInternetSheet not setup! Call MRTGlobalCallbacks.setup() at app initialization.")
    }

    fun reset() {
        _showToast = null
        _showNoInternetSheet = null
    }
}
