/*
 * Drives the rental order confirmation screen. It keeps one page model, replaces it with edited
 * copies as the user acts, and pushes the header, body or footer slices to the UI through the
 * callbacks each method is given. Loading, payment changes, promo changes and pickup time changes
 * all end in fetchOrderConfirmation. That method shows a shimmer, asks the backend to re-price the
 * order with the current payment and promotions, maps the answer onto the page and tracks promo
 * analytics. Session data comes from the shared preorder in MRTCommonFeature, which this code
 * reads and in places rewrites. onPageInit must run first, because every other method reads the
 * page it sets.
 */
package com.belnolin.my.sdk.rent.confirmation.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.promo.benefit_list.data.mapper.MPRBenefitListMapper
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.rent.common.data.mappers.toMPRValidationPayment
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.domain.model.error.asPickupExpiredSheetRequest
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.confirmation.analytics.MRTConfirmationEvents
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTUpdatePickupTimeRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTValidateCreateOrderRequest
import com.belnolin.my.sdk.rent.confirmation.domain.usecases.MRTGetOrderConfirmationUseCase
import com.belnolin.my.sdk.rent.confirmation.domain.usecases.MRTUpdatePickupTimeUseCase
import com.belnolin.my.sdk.rent.confirmation.domain.usecases.MRTValidateCreateOrderUseCase
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPage
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.confirmation.feature.page.extensions.updateTripPurpose
import com.belnolin.my.sdk.rent.confirmation.feature.page.mappers.buildInitialPage
import com.belnolin.my.sdk.rent.confirmation.feature.page.mappers.mapResultToPage
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheetRequest
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import org.koin.core.component.inject

/**
 * A singleton, so the page and the injected use cases are shared by every caller and keep their
 * values until the next onPageInit replaces the page.
 */
internal object MRTConfirmationFeature : MRTBaseFeature() {

	/**
	 * The three use cases are resolved through Koin on first access, not when the object is
	 * created.
	 */
	val getOrderConfirmationUseCase: MRTGetOrderConfirmationUseCase by inject()
	val validateCreateOrderUseCase: MRTValidateCreateOrderUseCase by inject()
	val updatePickupTimeUseCase: MRTUpdatePickupTimeUseCase by inject()

	/**
	 * Reading this before onPageInit has assigned it throws UninitializedPropertyAccessException.
	 * Handlers never edit it in place; they build a changed copy, store it here, then apply the
	 * changed slice so the stored page and the screen stay in step.
	 */
	lateinit var page: MRTConfirmationPage

	// region Lifecycle

	suspend fun onPageInit(
		request: MRTConfirmationPageRequest,
		applyPageHeader: ApplyPageHeader,
		applyPageBody: ApplyPageBody,
		applyPageFooter: ApplyPageFooter,
		openPreorderSessionExpiredSheet: OpenPreorderSessionExpiredSheet
	) {
		// Built from the request alone, so the screen can render something before any backend
		// answer arrives.
		page = buildInitialPage(request)
		MTL.track(MRTConfirmationEvents.ConfirmationLanding())
		applyPageHeader(page.ui.header)
		applyPageBody(page.ui.body)
		applyPageFooter(page.ui.footer)
		// The first fetch uses the payment already present in the initial footer and sends no
		// promotions.
		fetchOrderConfirmation(
			selectedPayment = page.ui.footer.paymentMethod.data.payment,
			applyPageHeader = applyPageHeader,
			applyPageBody = applyPageBody,
			applyPageFooter = applyPageFooter,
			openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet
		)
		// Runs after the plain fetch. If the preorder carries promotions, they trigger a second
		// fetch that applies them; with none it returns at once.
		onExplorationPromotionSelected(
			applyPageHeader = applyPageHeader,
			applyPageBody = applyPageBody,
			applyPageFooter = applyPageFooter,
			openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet
		)
	}

	/**
	 * The default session-expired handler only toasts the parent error's message, for callers that
	 * cannot open the sheet.
	 */
	suspend fun fetchOrderConfirmation(
		selectedPayment: MRTPayment?,
		promotionParameters: List<MRTOrderConfirmationPromotionParameter>? = null,
		applyPageHeader: ApplyPageHeader,
		applyPageBody: ApplyPageBody,
		applyPageFooter: ApplyPageFooter,
		openPreorderSessionExpiredSheet: OpenPreorderSessionExpiredSheet = {
			MRTGlobalCallbacks.showToastError(it.parent.message)
		}
	) {
		val preorder = MRTCommonFeature.getPreorder()
		// The footer's payment widget is updated before the request so the chosen method shows
		// while loading. A null payment leaves the icon and title empty and the indicator icon
		// null.
		val paymentWidget = page.ui.footer.paymentMethod.copy(
			ui = page.ui.footer.paymentMethod.ui.copy(
				indicatorIcon = selectedPayment?.getFirstWarningOrErrorMessage()?.icon,
				icon = selectedPayment?.display?.icon.orEmpty(),
				title = selectedPayment?.display?.title.orEmpty(),
			)
		)
		page = page.copy(
			ui = page.ui.copy(
				footer = page.ui.footer.copy(
					paymentMethod = paymentWidget
				)
			)
		)
		// The shimmer goes only on the applied copy and is never stored in page. Every exit path
		// below therefore re-applies the body with shimmer set to null.
		applyPageBody(page.ui.body.copy(shimmer = MRTShimmerWidget()))
		applyPageFooter(page.ui.footer)
		// time is always null here; a pickup time change goes through its own endpoint in
		// onPickupTimeSaved before this fetch runs.
		val request = MRTOrderConfirmationRequest(
			sessionId = preorder.sessionId,
			payment = selectedPayment,
			time = null,
			promotionParameters = promotionParameters
		)
		try {
			// getOrThrow turns a failed Result into the exception handled by the catch blocks
			// below.
			val result = getOrderConfirmationUseCase(request).getOrThrow()
			// The result is mapped over the current page as base, so anything the result does not
			// set keeps its earlier value.
			page = mapResultToPage(
				pageRequest = page.request,
				orderResult = result,
				basePage = page
			)
			applyPageHeader(page.ui.header)
			applyPageBody(page.ui.body.copy(shimmer = null))
			applyPageFooter(page.ui.footer)
			// When the backend returned promotions, PromoCodeApply is tracked with status
			// "applied" and the first returned key. When it returned none but the caller sent
			// some, the else branch tracks "unavailable" with the first sent key. When neither
			// side has promotions, nothing is tracked.
			if (result.properties.promotionParameters.isNotEmpty()) {
				val promoResult = if (result.properties.promotionParameters.isNotEmpty()) "applied" else "unavailable"
				val promoCode = if (result.properties.promotionParameters.isNotEmpty()) {
					result.properties.promotionParameters.first().key.orEmpty()
				} else {
					promotionParameters?.first()?.key.orEmpty()
				}
				// The same event is tracked once for each of the two event types, so one fetch
				// yields two events.
				listOf(
					MRTConfirmationEvents.EventType.CLEVERTAP,
					MRTConfirmationEvents.EventType.GOOGLE_ANALYTICS
				).forEach {
					MTL.track(
						MRTConfirmationEvents.PromoCodeApply(
							status = promoResult,
							promoCode = promoCode,
							serviceType = preorder.fleetId,
							paymentMethod = selectedPayment?.properties?.identifier?.type.orEmpty(),
							rentalArea = preorder.area?.data?.takeName().orEmpty(),
							durationType = if (preorder.duration.isHourly) "hourly" else "daily",
							durationValue = preorder.duration.id,
							eventType = it
						)
					)
				}
			} else {
				if (promotionParameters?.isNotEmpty() == true) {
					val promoCode = promotionParameters.first().key
					listOf(
						MRTConfirmationEvents.EventType.CLEVERTAP,
						MRTConfirmationEvents.EventType.GOOGLE_ANALYTICS
					).forEach {
						MTL.track(
							MRTConfirmationEvents.PromoCodeApply(
								status = "unavailable",
								promoCode = promoCode,
								serviceType = preorder.fleetId,
								paymentMethod = selectedPayment?.properties?.identifier?.type.orEmpty(),
								rentalArea = preorder.area?.data?.takeName().orEmpty(),
								durationType = if (preorder.duration.isHourly) "hourly" else "daily",
								durationValue = preorder.duration.id,
								eventType = it
							)
						)
					}
				}
			}
			// An optional toast from the backend's display data is shown after the page has been
			// updated.
			val toast = result.display.toast
			if (toast != null) {
				MRTGlobalCallbacks.showToast(
					message = toast.message,
					type = toast.type
				)
			}
		} catch (e: MFDError.NetworkError) {
			// Each failure branch first removes the shimmer so the body does not stay in a loading
			// state; the page keeps its previous data.
			applyPageBody(page.ui.body.copy(shimmer = null))
			if (e.isOffline) {
				// When offline, a no-internet sheet is shown whose retry calls this method again
				// with exactly the same arguments. Any other network error only shows a toast.
				MRTNoInternetFeature.showNoInternetSheet {
					fetchOrderConfirmation(
						selectedPayment = selectedPayment,
						promotionParameters = promotionParameters,
						applyPageHeader = applyPageHeader,
						applyPageBody = applyPageBody,
						applyPageFooter = applyPageFooter,
						openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet
					)
				}
			} else {
				MRTGlobalCallbacks.showToastError(e.message)
			}
		} catch (e: MFDError.ServerError) {
			applyPageBody(page.ui.body.copy(shimmer = null))
			// Only the session-expired code opens a sheet here; every other server code becomes an
			// error toast.
			val errorCode = MRTErrorCode.fromCode(e.errorCode)
			when (errorCode) {
				MRTErrorCode.PreorderSessionExpired -> {
					openPreorderSessionExpiredSheet(
						MRTPreorderSessionExpiredSheetRequest(e.asErrorConfirmationSheet())
					)
				}
				else -> {
					MRTGlobalCallbacks.showToastError(e.message)
				}
			}
		} catch (e: Exception) {
			applyPageBody(page.ui.body.copy(shimmer = null))
			// When the exception has no message, a fixed fallback text is passed through t
			// instead.
			MRTGlobalCallbacks.showToastError(e.message ?: t("Failed to fetch order confirmation"))
		}
	}

	// endregion

	// region Body Actions

	fun onPaymentDetailToggle(
		applyPageBody: ApplyPageBody
	) {
		// Flips the expanded flag, so false becomes true and true becomes false. Then it rebuilds
		// each nested copy from the payment detail up to the page, so the stored page matches the
		// body that is applied.
		val newExpandedState = !page.ui.body.confirmation.ui.paymentDetail.data.isExpanded
		val updatedPaymentDetail = page.ui.body.confirmation.ui.paymentDetail.copy(
			data = page.ui.body.confirmation.ui.paymentDetail.data.copy(isExpanded = newExpandedState)
		)
		val updatedConfirmation = page.ui.body.confirmation.copy(
			ui = page.ui.body.confirmation.ui.copy(paymentDetail = updatedPaymentDetail)
		)
		val updatedBody = page.ui.body.copy(confirmation = updatedConfirmation)
		page = page.copy(
			ui = page.ui.copy(body = updatedBody)
		)
		applyPageBody(updatedBody)
	}

	fun onRentalAreaTimelineToggle(
		applyPageBody: ApplyPageBody
	) {
		// The timeline is optional; when it is absent the click does nothing and nothing is
		// applied.
		val timeLine = page.ui.body.confirmation.ui.rentalAreaTimeline ?: return
		val newExpandedState = !timeLine.data.isExpanded
		val updatedTimeLine = timeLine.copy(
			data = timeLine.data.copy(isExpanded = newExpandedState)
		)
		val updatedConfirmation = page.ui.body.confirmation.copy(
			ui = page.ui.body.confirmation.ui.copy(rentalAreaTimeline = updatedTimeLine)
		)
		val updatedBody = page.ui.body.copy(confirmation = updatedConfirmation)
		page = page.copy(
			ui = page.ui.copy(body = updatedBody)
		)
		applyPageBody(updatedBody)
	}

	// endregion

	// region Footer Actions — Trip Purpose

	fun onTripPurposeFieldClick(
		openTripPurposeSheet: OpenTripPurposeSheet
	) {
		// The sheet is seeded with the current text and the footer's character limit.
		openTripPurposeSheet(
			MRTTripPurposeSheetRequest(
				currentTripPurpose = page.ui.footer.tripPurpose.data.content,
				maxLength = page.ui.footer.tripPurpose.data.maxCharacter
			)
		)
	}

	fun onTripPurposeSaved(
		content: String,
		applyPageFooter: ApplyPageFooter
	) {
		// The saved text is written into the page model, and only the footer is re-applied because
		// nothing else changed.
		page = page.updateTripPurpose(content)
		applyPageFooter(page.ui.footer)
	}

	// endregion

	// region Payment Picker

	suspend fun onPaymentMethodClick(
		openPaymentPickerSheet: OpenPaymentPickerSheet
	) {
		// The picker receives the session id and the currently selected payment so it can mark the
		// current choice.
		val preorder = MRTCommonFeature.getPreorder()
		openPaymentPickerSheet(
			MRTPaymentPickerSheetRequest(
				sessionId = preorder.sessionId,
				selectedPayment = page.ui.footer.paymentMethod.data.payment
			)
		)
	}

	suspend fun onPaymentMethodSelected(
		payment: MRTPayment?,
		applyPageHeader: ApplyPageHeader,
		applyPageBody: ApplyPageBody,
		applyPageFooter: ApplyPageFooter,
		openPreorderSessionExpiredSheet: OpenPreorderSessionExpiredSheet = {
			MRTGlobalCallbacks.showToastError(it.parent.message)
		}
	) {
		// Whatever promotion the footer currently holds is kept, so a payment change re-prices
		// with the same promo. The value is null when there is no promo widget.
		val promotionParameters = page.ui.footer.promo?.data?.promotionParameters
		fetchOrderConfirmation(
			selectedPayment = payment,
			promotionParameters = promotionParameters,
			applyPageHeader = applyPageHeader,
			applyPageBody = applyPageBody,
			applyPageFooter = applyPageFooter,
			openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet
		)
	}

	// endregion

	// region Promo

	suspend fun onPromoListPromotionSelected(
		selectedPayment: MRTPayment?,
		promotionParameters: List<MRTOrderConfirmationPromotionParameter>? = null,
		applyPageHeader: ApplyPageHeader,
		applyPageBody: ApplyPageBody,
		applyPageFooter: ApplyPageFooter,
		openPreorderSessionExpiredSheet: OpenPreorderSessionExpiredSheet = {
			MRTGlobalCallbacks.showToastError(it.parent.message)
		}
	) {
		// A pass-through: the caller decides both the payment and the promotions. Null promotions
		// send the request without any.
		fetchOrderConfirmation(
			selectedPayment = selectedPayment,
			promotionParameters = promotionParameters,
			applyPageHeader = applyPageHeader,
			applyPageBody = applyPageBody,
			applyPageFooter = applyPageFooter,
			openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet
		)
	}

	suspend fun onExplorationPromotionSelected(
		applyPageHeader: ApplyPageHeader,
		applyPageBody: ApplyPageBody,
		applyPageFooter: ApplyPageFooter,
		openPreorderSessionExpiredSheet: OpenPreorderSessionExpiredSheet
	) {
		val preorder = MRTCommonFeature.getPreorder()
		val promotionParameters = preorder.promotionParameters
		// Null or empty promotions mean there is nothing to apply, so no fetch is made.
		if (promotionParameters.isNullOrEmpty()) return

		val selectedPayment = page.ui.footer.paymentMethod.data.payment
		fetchOrderConfirmation(
			selectedPayment = selectedPayment,
			promotionParameters = promotionParameters,
			applyPageHeader = applyPageHeader,
			applyPageBody = applyPageBody,
			applyPageFooter = applyPageFooter,
			openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet
		)
		// The preorder's promotions are cleared after the fetch returns, so a later call finds
		// none and does not apply them again. fetchOrderConfirmation handles its own failures, so
		// this also runs after a failed fetch.
		MRTCommonFeature.setPreorder(preorder.copy(promotionParameters = emptyList()))
	}

	// endregion

	// region Pay Button

	suspend fun onPayButtonClick(
		driverNotes: String?,
		tripPurpose: String?,
		showLoading: ShowLoading,
		hideLoading: HideLoading,
		openPreorderSessionExpiredSheet: OpenPreorderSessionExpiredSheet,
		openPickupExpiredSheet: OpenPickupExpiredSheet,
		openCreateOrderPage: OpenCreateOrderPage
	) {
		// The pay click is tracked with the whole current page before validation starts.
		MTL.track(MRTConfirmationEvents.ConfirmationPayClick(page))
		val sessionId = MRTCommonFeature.getPreorder().sessionId
		val request = MRTValidateCreateOrderRequest(
			sessionId = sessionId,
			driverNotes = driverNotes,
			tripPurpose = tripPurpose
		)
		// Loading is shown before the call, and every branch below hides it before navigating or
		// reporting an error.
		showLoading()
		try {
			val result = validateCreateOrderUseCase(request).getOrThrow()
			hideLoading()
			// On success, the create-order page opens with the session id and image URL returned
			// by validation, not with the locally held session id.
			openCreateOrderPage(
				MRTCreateOrderPageRequest(
					sessionId = result.sessionId,
					imageUrl = result.imageUrl
				)
			)
		} catch (e: MFDError.NetworkError) {
			hideLoading()
			if (e.isOffline) {
				MRTNoInternetFeature.showNoInternetSheet {
					// A retry repeats the whole validation with the same notes, purpose and
					// callbacks.
					onPayButtonClick(
						driverNotes = driverNotes,
						tripPurpose = tripPurpose,
						showLoading = showLoading,
						hideLoading = hideLoading,
						openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet,
						openPickupExpiredSheet = openPickupExpiredSheet,
						openCreateOrderPage = openCreateOrderPage
					)
				}
			} else {
				MRTGlobalCallbacks.showToastError(e.message)
			}
		} catch (e: MFDError.ServerError) {
			hideLoading()
			// Two server codes open sheets: session expiry and pickup expiry. Every other code
			// becomes an error toast.
			val errorCode = MRTErrorCode.fromCode(e.errorCode)
			when (errorCode) {
				MRTErrorCode.PreorderSessionExpired -> {
					openPreorderSessionExpiredSheet(MRTPreorderSessionExpiredSheetRequest(e.asErrorConfirmationSheet()))
				}
				MRTErrorCode.PickupExpired -> {
					openPickupExpiredSheet(e.asPickupExpiredSheetRequest())
				}
				else -> {
					MRTGlobalCallbacks.showToastError(e.message)
				}
			}
		} catch (e: Exception) {
			hideLoading()
			MRTGlobalCallbacks.showToastError(e.message ?: t("Failed to validate order"))
		}
	}

	// endregion

	// region Promo

	suspend fun onPromoClick(
		isClickEntryPromo: Boolean,
		openBenefitListPage: OpenBenefitListPage,
		openPromoNonCashInfoSheet: OpenPromoNonCashInfoSheet
	) {
		val payment = page.ui.footer.paymentMethod.data.payment
		// When the click did not come from the entry promo and the payment type equals "cash", an
		// info sheet is shown instead of the promo list.
		if (isClickEntryPromo.not() && payment?.properties?.identifier?.type == "cash") {
			openPromoNonCashInfoSheet(MRTPromoNonCashInfoSheetRequest())
			return
		}
		// With no selected payment, nothing opens.
		if (payment == null) return
		val preorder = MRTCommonFeature.getPreorder()
		// The benefit list request copies the trip fields from the preorder and converts the
		// selected payment. The first current promotion, if any, is converted through
		// MPRBenefitListMapper so the list can show it as selected.
		openBenefitListPage(
			MPRBenefitListPageRequest(
				requestId = "",
				sessionId = preorder.sessionId,
				fleetId = preorder.fleetId,
				tripId = preorder.tripId,
				area = preorder.area,
				date = preorder.date,
				time = preorder.time,
				duration = preorder.duration,
				pickup = preorder.pickup,
				dropOff = preorder.dropOff,
				driverNotes = preorder.driverNotes,
				payment = payment!!.toMPRValidationPayment(),
				selectedPromotion = page.ui.footer.promo?.data?.promotionParameters?.firstOrNull()
					?.let { with(MPRBenefitListMapper) { it.toMPRBenefitParam() } },
			)
		)
	}

	// endregion

	// region Navigation Actions

	suspend fun onPickupTimeSaved(
		pickupTime: MRTTime,
		pickupTimeZone: String,
		showLoading: ShowLoading,
		hideLoading: HideLoading,
		applyPageHeader: ApplyPageHeader,
		applyPageBody: ApplyPageBody,
		applyPageFooter: ApplyPageFooter,
		openPreorderSessionExpiredSheet: OpenPreorderSessionExpiredSheet
	) {
		val preorder = MRTCommonFeature.getPreorder()
		val request = MRTUpdatePickupTimeRequest(
			sessionId = preorder.sessionId,
			date = pickupTimeZone,
			time = pickupTime.asString()
		)
		showLoading()
		try {
			updatePickupTimeUseCase(request).getOrThrow()
			// The loading indicator is hidden before the follow-up fetch, which shows its own body
			// shimmer instead.
			hideLoading()
			// The stored preorder gets the new time only after the backend accepts it, so a failed
			// update leaves the old time in place.
			MRTCommonFeature.setPreorder(
				preorder.copy(time = pickupTime)
			)
			val payment = page.ui.footer.paymentMethod.data.payment
			val promoParameters = page.ui.footer.promo?.data?.promotionParameters
			// The follow-up fetch re-prices with the current payment and promotions so the page
			// reflects the new time. That fetch handles its own errors, so it never reaches the
			// catch blocks below.
			fetchOrderConfirmation(
				selectedPayment = payment,
				promotionParameters = promoParameters,
				applyPageHeader = applyPageHeader,
				applyPageBody = applyPageBody,
				applyPageFooter = applyPageFooter,
				openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet
			)
		} catch (e: MFDError.NetworkError) {
			hideLoading()
			if (e.isOffline) {
				// A retry from the offline sheet resends the pickup time with the same callbacks.
				MRTNoInternetFeature.showNoInternetSheet {
					onPickupTimeSaved(
						pickupTime = pickupTime,
						pickupTimeZone = pickupTimeZone,
						showLoading = showLoading,
						hideLoading = hideLoading,
						applyPageHeader = applyPageHeader,
						applyPageBody = applyPageBody,
						applyPageFooter = applyPageFooter,
						openPreorderSessionExpiredSheet = openPreorderSessionExpiredSheet
					)
				}
			} else {
				MRTGlobalCallbacks.showToastError(e.message)
			}
		} catch (e: MFDError.ServerError) {
			hideLoading()
			val errorCode = MRTErrorCode.fromCode(e.errorCode)
			when (errorCode) {
				MRTErrorCode.PreorderSessionExpired -> {
					openPreorderSessionExpiredSheet(MRTPreorderSessionExpiredSheetRequest(e.asErrorConfirmationSheet()))
				}
				else -> {
					MRTGlobalCallbacks.showToastError(e.message)
				}
			}
		} catch (e: Exception) {
			hideLoading()
			MRTGlobalCallbacks.showToastError(e.message ?: t("Failed to update pickup time"))
		}
	}

	fun onInfoBannerClick(
		openNavigation: OpenNavigation
	) {
		// A banner without a navigation target ignores the click.
		val link = page.ui.body.confirmation.ui.infoBanner.data.navigation ?: return
		openNavigation(link)
	}

	fun onInfoPlatformFeeClick(
		openPlatformFeeInfoSheet: OpenPlatformFeeInfoSheet
	) {
		// The platform fee sheet takes no data from the page.
		openPlatformFeeInfoSheet(MRTPlatformFeeInfoSheetRequest())
	}

	// endregion

}
