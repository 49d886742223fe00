package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.CoachMarkSustainabilityFund
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragmentDirections
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper.CustomDimensionGAParam
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper.Params

class RideConfirmationFragment : BasePage() {

	companion object {
		/**
		 * Lives in the companion, so one value is shared by every instance; only this class can
		 * assign it.
		 */
		var idPaymentFailedPreAuth: String? = null
			private set
	}

	@JvmField
	var rideFlowFragment: RideFlowFragment? = null

	/**
	 * Reads the current PreOrder at call time, so the tracked estimate reflects whatever service
	 * type is selected then.
	 */
	fun trackBluebirdEstimationArgo() {
		val preOrder = PreOrder.get()

		trackingEventHelper.trackBluebirdEstimationArgo(TrackerTypeEnum.GOOGLEANALYTICS.value, Params(
				screenName = "",
				event = GoogleAnalyticsEvent(TrackerEventType.GA_BLUEBIRD_ESTIMATION.value,
						TrackerEventType.GA_BLUEBIRD_ESTIMATION.value,
						TrackerEventType.GA_BLUEBIRD_ESTIMATION.value),
				customDimension = CustomDimensionGAParam(),
				userId = UserUtil.getUser()?.userId.orEmpty(),
				estimationMinDiscount = preOrder.serviceTypeBundle?.fare?.estimationMinDiscount
						?: preOrder.serviceTypeBundle?.fare?.estimationMin.orZero(),
				estimationMaxDiscount = preOrder.serviceTypeBundle?.fare?.estimationMaxDiscount
						?: preOrder.serviceTypeBundle?.fare?.estimationMax.orZero()))
	}

	/**
	 * Same estimate fallback as trackBluebirdEstimationArgo, sent under the van event name.
	 */
	fun trackBluebirdVanEstimationArgo() {
		val preOrder = PreOrder.get()

		trackingEventHelper.trackBluebirdVanEstimationArgo(TrackerTypeEnum.GOOGLEANALYTICS.value, Params(
				screenName = "",
				event = GoogleAnalyticsEvent(TrackerEventType.GA_BLUEBIRD_VAN_ESTIMATION.value,
						TrackerEventType.GA_BLUEBIRD_VAN_ESTIMATION.value,
						TrackerEventType.GA_BLUEBIRD_VAN_ESTIMATION.value),
				customDimension = CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                estimationMinDiscount = preOrder.serviceTypeBundle?.fare?.estimationMinDiscount
						?: preOrder.serviceTypeBundle?.fare?.estimationMin.orZero(),
				estimationMaxDiscount = preOrder.serviceTypeBundle?.fare?.estimationMaxDiscount
						?: preOrder.serviceTypeBundle?.fare?.estimationMax.orZero()))
	}

	/**
	 * Same estimate fallback, sent under the silverbird event name.
	 */
	fun trackSilverbirdVanEstimationArgo() {
		val preOrder = PreOrder.get()

        trackingEventHelper.trackSilverbirdVanEstimationArgo(TrackerTypeEnum.GOOGLEANALYTICS.value, Params(
				screenName = "",
				event = GoogleAnalyticsEvent(TrackerEventType.GA_SILVERBIRD_ESTIMATION.value,
						TrackerEventType.GA_SILVERBIRD_ESTIMATION.value,
						TrackerEventType.GA_SILVERBIRD_ESTIMATION.value),
				customDimension = CustomDimensionGAParam(),
				userId = UserUtil.getUser()?.userId.orEmpty(),
				estimationMinDiscount = preOrder.serviceTypeBundle?.fare?.estimationMinDiscount
						?: preOrder.serviceTypeBundle?.fare?.estimationMin.orZero(),
				estimationMaxDiscount = preOrder.serviceTypeBundle?.fare?.estimationMaxDiscount
						?: preOrder.serviceTypeBundle?.fare?.estimationMax.orZero()))
	}

	private fun handlePromoWithScheduleIsNotEligible() {
		viewModel.handlingPromoNotEligible(true, R.string.ride_confirmation_schedule_not_eligible)
	}

	private fun handleInvalidPaymentTypeForPromo() {
		viewModel.handlingPromoNotEligible(true, R.string.ride_confirmation_payment_not_eligible)
	}

	fun handleCoachMarkSustainabilityFund() {
		showCoachMark(
				targetView = binding.bottomInformationWidget.binding.buttonDonate,
				coachMarkDialog = CoachMarkSustainabilityFund.newInstance({
					// The first dialog callback passes true. The second relies on the parameter's
					// default.
					viewModel.markNavigationUserForSustainabilityFund(true)
				}, {
					viewModel.markNavigationUserForSustainabilityFund()
				}), tag = "sustainability_fund_donation_coachmark")
	}

	/**
	 * Types not listed here fall through with no navigation. Nothing happens when no parent nav
	 * controller is found.
	 */
	internal fun goToAddPayment(item: SupportedPaymentMethod) {
		when {
			item.type == PaymentMethodEnum.CC.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddCCPaymentFragment())
			}
			item.type == PaymentMethodEnum.ECV.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddEVoucherFragment())
			}
			item.type == PaymentMethodEnum.TRIP_VOUCHER.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddTripVoucherPaymentFragment())
			}
			item.type == PaymentMethodEnum.ISAKU.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentIsakuFragment())
			}
			item.type == PaymentMethodEnum.LINK_AJA.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentLinkajaFragment())
			}
			item.type == PaymentMethodEnum.DANA.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentDanaFragment())
			}
			item.type == PaymentMethodEnum.GOPAY.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentGopayFragment())
			}
			item.type == PaymentMethodEnum.SHOPEE_PAY.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentShopeepayFragment())
			}
			// OVO is the only destination given an argument: the large logo URL, which may be
			// null.
			item.type == PaymentMethodEnum.OVO.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections
								.actionToAddPaymentOvoFragment(item.logoUrl?.large))
			}
		}
	}

	fun getBannerCrossSellNativeDisplay() {
		viewModel.trackCrossSellEvent()
		viewModel.getBannerCrossSellNativeDisplay()
	}

	fun showCrossSell(result: List<AdInventoryItemResponse>) {
		// Blur is enabled only when there is at least one banner item.
		binding.fleetListWidget.banner2Show(data = result,
				isBlurEnabled = result.isNotEmpty()) { directPage, campaignId ->
			viewModel.trackNativeDisplayClickedEvent(campaignId = campaignId)
			// requireContext runs when the banner is clicked, not when it is bound, and throws if
			// the fragment is detached by then.
			viewModel.trackCrossSellClickedEvent(language = LocaleHelper.retrieveAppLanguage(
					context = requireContext(), "in"))

			// The redirect is skipped when rideFlowFragment is null, but both click events are
			// still tracked.
			rideFlowFragment?.handlingDirectCrossSell(directPage = directPage)
		}
	}

	// Requests the info outlet for the pickup point once the ride confirmation page is the active child page
	fun callInfoOutlet(pickup: MPLData, serviceTypeId: Int) {
		// Nothing is requested when rideFlowFragment is null or another child page is showing.
		rideFlowFragment?.runOnChildPage {
			if (it is RideConfirmationFragment) {
				rideFlowFragment?.viewModel?.getInfoOutlet(
						latitude = pickup.takeCoordinate().latitude,
						longitude = pickup.takeCoordinate().longitude,
						serviceTypeId = serviceTypeId,
						language = fragmentLanguage,
						path = InfoOutletEnum.RIDE_CONFIRMATION.type) {
						// The display is tracked whether or not a link came back, with a flag for
						// its presence. A null link is still passed on to handleInfoOutlet.
						infoOutletLink,
						error ->

					viewModel.trackInfoOutletDisplayEvent(
							pickup.takeCoordinate().latitude.toString(),
							pickup.takeCoordinate().longitude.toString(),
							infoOutletLink != null,
							error)

					handleInfoOutlet(infoOutletLink)
				}
			}
		}
	}

	fun handleInfoOutlet(link: String?) {
		useContext {
			handleInfoOutletResult(fragment = this, infoOutletLink = link, usableContext = it)
		}
	}
}
