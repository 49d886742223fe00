/*
 * Coordinates a single no-internet sheet across concurrent callers. The first showNoInternetSheet
 * call raises it through MRTGlobalCallbacks, and later calls made while it is up only queue their
 * retry callbacks. A Mutex guards isShowing and the callback list. Retry takes and clears the
 * queue under the lock, then runs each callback outside it, while dismissal or reset clears the
 * state and drops the queue. Callers must report the outcome through the click or dismissal
 * methods, otherwise isShowing stays true and no new sheet appears.
 */
package com.belnolin.my.sdk.rent.no_internet.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetRequest
import com.belnolin.my.sdk.rent.no_internet.feature.sheet.MRTNoInternetSheetRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object MRTNoInternetFeature : MRTBaseFeature() {

    private val mutex = Mutex()
    /**
     * Set when a sheet is requested and cleared by retry, dismissal or reset; while true, show
     * requests only add callbacks.
     */
    private var isShowing = false
    /**
     * Holds callbacks from every show request made during one display; it is read and changed only
     * under mutex.
     */
    private val pendingRetryCallbacks = mutableListOf<suspend () -> Unit>()

    /**
     * State is cleared before onDismiss, so queued retries are dropped rather than run.
     */
    suspend fun onBackButtonClick(onDismiss: () -> Unit) {
        onSheetDismissed()
        onDismiss()
    }

    suspend fun onTryAgainClick(onTryAgainClick: () -> Unit) {
        // The caller's handler runs first, and the queued retry callbacks run after it.
        onTryAgainClick.invoke()
        onRetryClicked()
    }

    /**
     * Check if the no-internet sheet is already being shown
     */
    suspend fun isCurrentlyShowing(): Boolean {
        return mutex.withLock {
            isShowing
        }
    }

    /**
     * Called when user clicks retry
     * Executes all pending callbacks
     */
    suspend fun onRetryClicked() {
        // Running a copy outside the lock lets a callback call showNoInternetSheet again without
        // waiting on the non-reentrant Mutex; a retry that fails again therefore raises a fresh
        // sheet, because isShowing is already false.
        val callbacks = mutex.withLock {
            isShowing = false
            val currentCallbacks = pendingRetryCallbacks.toList()
            pendingRetryCallbacks.clear()
            currentCallbacks
        }

        // Execute all callbacks outside the lock
        callbacks.forEach { callback ->
            try {
                callback()
            } catch (e: Exception) {
                // A failing callback must not stop the remaining ones
            }
        }
    }

    /**
     * Called when sheet is dismissed without retry
     */
    suspend fun onSheetDismissed() {
        mutex.withLock {
            isShowing = false
            pendingRetryCallbacks.clear()
        }
    }

    /**
     * Reset state
     */
    suspend fun reset() {
        mutex.withLock {
            isShowing = false
            pendingRetryCallbacks.clear()
        }
    }

    /**
     * Show no-internet sheet with optional retry callback
     */

    suspend fun showNoInternetSheet(onRetryClicked: (suspend () -> Unit)? = null) {
        mutex.withLock {
            // With a null callback the sheet still shows, but retry has nothing to rerun for this
            // caller.
            if (onRetryClicked != null) {
                pendingRetryCallbacks.add(onRetryClicked)
            }
            if (!isShowing) {
                isShowing = true
                val request = createNoInternetRequest()
                // This runs while the lock is held, so any call from here back into a locked
                // method of this object would wait forever.
                MRTGlobalCallbacks.showNoInternetSheet(request)
            }
        }
    }

    private suspend fun createNoInternetRequest(): MRTNoInternetSheetRequest {
        val confirmationSheetRequest = MRTConfirmationSheetRequest(
            image = getImage("ic_no_internet_connection").src,
            title = t("confirmation_sheet_no_internet_title"),
            message = t("confirmation_sheet_no_internet_message"),
            leftButton = t(
                "confirmation_sheet_no_internet_back_button",
                "Back",
                "Kembali"
            ),
            leftButtonPreset = ButtonWidgetPreset.OUTLINE,
            rightButton = t(
                "confirmation_sheet_no_internet_retry_button",
                "Try again",
                "Coba lagi"
            ),
            rightButtonPreset = ButtonWidgetPreset.PRIMARY
        )

        return MRTNoInternetSheetRequest(confirmationSheetRequest)
    }

}
