/*
 * Builds the bottom-sheet dialogs the shuttle flow shows for order and payment failures, and
 * resets the shared shuttle state. Each builder takes optional caller text and falls back to
 * localized defaults through t or translate. Each one uses the same banner image and returns the
 * result of MFDDialogBottomSheet.builder. clearAllState runs the four injected clear use cases in
 * sequence.
 */
package com.belnolin.my.sdk.shuttle.feature.common

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.utils.extension.defaultIfNullOrBlank
import com.belnolin.my.sdk.shuttle.domain.common.usecase.ClearConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.ClearPrePaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.ClearSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearAllFiltersUseCase
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

object MSTCommonFeature : MSTBaseFeature() {

    /**
     * Koin resolves each use case lazily on first access, not when the object is created.
     */
    val clearAllFiltersUseCase: ClearAllFiltersUseCase by inject()
    val clearSessionUseCase: ClearSessionUseCase by inject()
    val clearPrePaymentUseCase: ClearPrePaymentUseCase by inject()

    val clearConfigUseCase: ClearConfigUseCase by inject()

    /**
     * Each clear suspends in turn, so if one throws, the ones after it are skipped.
     */
    suspend fun clearAllState() {
        clearConfigUseCase.invoke()
        clearAllFiltersUseCase.invoke()
        clearSessionUseCase.invoke()
        clearPrePaymentUseCase.invoke()
    }

    suspend fun buildOrderExpiredBottomSheet(title: String?, description: String?) = run {
        // All five builders load this same banner image.
        val ui = getImage("icon_create_order_failed_banner")
        val title = title.defaultIfNullOrBlank(t("bottomsheet_order_expired_title"))
        // Unlike title, the fallback here is a key passed to translate, and a description supplied
        // by the caller also goes through translate.
        val description = translate(description.defaultIfNullOrBlank("bottomsheet_order_expired_description"))
        val cancelText = t("bottomsheet_order_expired_button_title")
        MFDDialogBottomSheet.builder(ui, title, description, rightButtonTitle = cancelText)
    }

    suspend fun buildCreateOrderFailedBottomSheet(title: String = "", description: String = "") = run {
        val ui = getImage("icon_create_order_failed_banner")
        val title = title.defaultIfNullOrBlank(t("bottomsheet_shuttle_create_order_failed_title"))
        val description = translate(description.defaultIfNullOrBlank("bottomsheet_shuttle_create_order_failed_description"))
        val cancelText = t("bottomsheet_shuttle_create_order_failed_button_title")
        // Only the right button is set by name, so these sheets show a single button.
        MFDDialogBottomSheet.builder(ui, title, description, rightButtonTitle = cancelText)
    }

    suspend fun buildVoidPaymentBottomSheet(title: String?, description: String?) = run {
        val ui = getImage("icon_create_order_failed_banner")
        val title = title.defaultIfNullOrBlank(t("bottomsheet_shuttle_void_payment_title"))
        val description = translate(description.defaultIfNullOrBlank("bottomsheet_shuttle_void_payment_description"))
        val cancelText = t("bottomsheet_shuttle_void_payment_button_title")
        MFDDialogBottomSheet.builder(ui, title, description, rightButtonTitle = cancelText)
    }

    suspend fun buildBlockDayPaymentBottomSheet(title: String = "", description: String = "", showPrimaryCta: Boolean = false) = run {
        val ui = getImage("icon_create_order_failed_banner")
        val title = title.defaultIfNullOrBlank(t("not_eligible_day_title"))
        // Here the description fallback is already resolved with t, so no translate call follows.
        val description = description.defaultIfNullOrBlank(t("not_eligible_day_description"))
        // Exactly one button gets text: with showPrimaryCta true, only the confirm slot, otherwise
        // only the cancel slot.
        val confirmText = if (showPrimaryCta) t("price_changed_confirm_button") else ""
        val cancelText = if (showPrimaryCta) "" else t("not_eligible_day_button")
        // confirmText and cancelText are passed positionally into the builder's slots after
        // description.
        MFDDialogBottomSheet.builder(ui, title, description, confirmText, cancelText)
    }

    suspend fun buildBlockServicePaymentBottomSheet(title: String = "", description: String = "", showPrimaryCta: Boolean = false) = run {
        val ui = getImage("icon_create_order_failed_banner")
        val title = title.defaultIfNullOrBlank(t("not_eligible_service_title"))
        val description = description.defaultIfNullOrBlank(t("not_eligible_service_description"))
        // Unlike the block-day sheet, both slots get text when showPrimaryCta is false, and only
        // the confirm slot does when it is true.
        val confirmText = if (showPrimaryCta) t("price_changed_confirm_button") else t("not_eligible_service_button_cancel")
        val cancelText = if (showPrimaryCta) "" else t("not_eligible_service_button_confirm")
        MFDDialogBottomSheet.builder(ui, title, description, confirmText, cancelText)
    }

}
