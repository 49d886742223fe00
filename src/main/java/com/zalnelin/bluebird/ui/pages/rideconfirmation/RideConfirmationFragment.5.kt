package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.response.MinimumFareResponse
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoFragment
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoParam
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellParam
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellFragment
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellParam
import com.zalnelin.bluebird.ui.pages.modalscheduleoffer.ScheduleOfferFragment
import com.zalnelin.bluebird.ui.pages.modalscheduleoffer.ScheduleOfferParam
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundFragment
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCrossSellModal
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showRideFixPriceChangesModal
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.osBlockOrderClickCompletePayment
import kotlinx.coroutines.launch

class RideConfirmationFragment : BasePage() {

    /**
     * Handlers take the fragment as an explicit argument and work through its viewModel and
     * members.
     */
    companion object {

        private fun onCrossSellBannerClicked(fragment: RideConfirmationFragment,
                                             context: Context,
                                             campaignId: String) {
            fragment.apply {

                // The native-display click is tracked only for a non-blank campaign id. The banner
                // click is always tracked.
                if (campaignId.isNotBlank()) viewModel.trackNativeDisplayClickedEvent(campaignId)
                viewModel.trackBannerClickEvent()
                val param = ModalCrossSellParam().apply {
                    // The modal reports its own campaign id, which is tracked separately from the
                    // banner's id and also only when non-blank.
                    this.setOnButtonClicked { direction, responseCampaignId ->
                        if (responseCampaignId.isNotBlank()) {
                            viewModel.trackNativeDisplayClickedEvent(responseCampaignId)
                        }

                        // "in" is the fallback language passed to retrieveAppLanguage.
                        val language = LocaleHelper.retrieveAppLanguage(context, "in")
                        viewModel.trackTryButtonCrossSellClickEvent(language)
                        // Nothing happens when no ride flow fragment is attached.
                        rideFlowFragment?.handlingDirectCrossSell(direction)
                    }
                }

                fragment.showCrossSellModal(param)
            }
        }

        // Closes the fare tooltips before running the page coroutine
        private fun dismissPriceBalloons(fragment: RideConfirmationFragment) {
            fragment.estimatedFareBalloon?.dismiss()
            fragment.fixedPriceBalloon?.dismiss()
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed.
            fragment.lifecycleScope.launch {
                initPageCoroutine(fragment)
            }
        }

        private fun collapseBottomSheet(fragment: RideConfirmationFragment) {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        private fun expandBottomSheet(fragment: RideConfirmationFragment, view: View) {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        private fun onFleetToggled(fragment: RideConfirmationFragment, bundle: ServiceTypeBundle) {
            fragment.run {
                viewModel.toggleFleetCheckbox(bundle)
                trackViewFleetList()
            }
        }

        private fun onFleetTabSelected(fragment: RideConfirmationFragment, tab: PriceTypeTab) {
            fragment.run {
                viewModel.setActiveFleetTab(tab)
                viewModel.trackSelectFleetGroupTabEvent(fleetGroupTitle(tab))
            }
        }

        private fun onFleetGroupSelectAll(fragment: RideConfirmationFragment, group: PriceTypeTab) {
            fragment.run {
                viewModel.toggleSelectAllForGroup(group)
                trackViewFleetList()
            }
        }

        private fun airportTransferTermsClicked(fragment: RideConfirmationFragment) {
            fragment.onAirportTransferTermsClicked()
        }

        private fun noDestinationInfoClicked(fragment: RideConfirmationFragment) {
            fragment.onNoDestinationInfo()
        }

        private fun onCrossSellSeen(fragment: RideConfirmationFragment) {
            fragment.viewModel.trackCrossSellSeenEvent()
        }

        private fun onScheduleClicked(fragment: RideConfirmationFragment, view: View) {
            fragment.viewModel.trackScheduleClickedEvent()
            fragment.checkAvailableScheduleOrder()
        }

        private fun subscriptionBannerClicked(fragment: RideConfirmationFragment, view: View) {
            fragment.apply {
                // The campaign click is skipped for a blank id, but the banner tracking and
                // navigation below always run.
                if (subscriptionBannerCampaignId.isNotBlank()) {
                    viewModel.trackNativeDisplayClickedEvent(subscriptionBannerCampaignId)
                }
                // Timestamp uses colons between year, month and day as well as in the time.
                val trackingTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
                // Falls back to an empty name when the fleet param is null or no fleet is
                // selected.
                val selectedFleetName = viewModel.fleetListWidgetParam.value?.selectedFleets
                    ?.firstOrNull()?.name.orEmpty()
                trackingSubscriptionBanner(trackingTime, selectedFleetName)
                actionToSubscriptionPage()
            }
        }

        private fun observeMyLocation(fragment: RideConfirmationFragment) {
            // Removing the source first lets this run more than once. A fresh method reference is
            // a new observer each time, and MediatorLiveData.addSource throws if the same source
            // is already added with a different observer.
            fragment.viewModel.myInitialLocationLiveData.removeSource(fragment.viewModel.myLocationLiveData)
            fragment.viewModel.myInitialLocationLiveData.addSource(
                fragment.viewModel.myLocationLiveData,
                fragment.viewModel.myInitialLocationLiveData::setValue
            )
        }

        private fun onOutstandingPaymentClicked(fragment: RideConfirmationFragment) {
            fragment.trackingEventHelper.osBlockOrderClickCompletePayment(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = fragment.trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    source = ""
                )
            )
            fragment.actionToOutstandingPayment()
        }

        private fun onScheduleOffer(fragment: RideConfirmationFragment, offer: MRDValidateBeforeOrder.ScheduleOffer) {
            fragment.showScheduleOfferBottomSheet(offer)
        }

        private fun onPriceChanges(fragment: RideConfirmationFragment,
                                   priceChanges: MRDValidateBeforeOrder.PriceChanges) {
            fragment.viewModel.trackPriceChangeEvent()
            fragment.showRideFixPriceChangesModal(
                priceChanges.display.title,
                priceChanges.display.desc,
                priceChanges.display.primaryButton.title,
                priceChanges.display.image
            ) {
                // The fleet list is fetched again only after the user taps the modal's primary
                // button.
                refetchFleetServiceList(fragment)
            }
        }

        private fun refetchFleetServiceList(fragment: RideConfirmationFragment) {
            fragment.viewModel.getFleetServiceList()
        }

        @SuppressLint("MissingPermission")
        private suspend fun initPageCoroutine(fragment: RideConfirmationFragment) {
            // getMyLocation may return null, in which case no location is observed. Otherwise each
            // update is pushed into the initial-location LiveData while the fragment is active.
            fragment.getMyLocation(MyLocationLiveData.Interval.LONG)
                ?.observe(fragment) {
                    fragment.viewModel.myInitialLocationLiveData.setValue(it)
                }
            fragment.viewModel.initOrderArguments()
            fragment.viewModel.trackPaymentSelectedEvent()

            // Payment data is reloaded only when the current payment id equals the stored failed
            // pre-auth id.
            if (idPaymentFailedPreAuth == fragment.viewModel.paymentId) {
                fragment.viewModel.initPaymentData()
            }
        }

        fun getIdPaymentFailedPreAuth(): String {
            return idPaymentFailedPreAuth
        }

        /**
         * Written only inside the companion; outside code reads it through
         * getIdPaymentFailedPreAuth.
         */
        private var idPaymentFailedPreAuth = ""
    }

    /**
     * Must be assigned before collapseBottomSheet or expandBottomSheet runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    var rideFlowFragment: RideFlowFragment? = null

    var subscriptionBannerCampaignId: String = ""

    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        // Once permission is granted, the current-location action is run again.
        onCurrentLocationClicked()
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        // Denial of location permission shows a rationale that names both the coarse and fine
        // permissions.
        showPermissionRationaleModal(
            listOf(
                PermissionEnum.ACCESS_COARSE_LOCATION,
                PermissionEnum.ACCESS_FINE_LOCATION
            )
        )
    }

    override fun initPage() = useContext {
        initPageContent(it)
    }

    fun handleGetMinimumFare(minimumFareResponse: MinimumFareResponse) = useContext { context ->
        val title = getString(R.string.modal_confirmation_no_destination_title)
        val message = StringFormatUtils.setStringBoldWithData(
            context,
            R.string.modal_confirmation_no_destination_message,
            minimumFareResponse.minFare.orZero().toRupiah()
        )
        val buttonTitle = getString(R.string.modal_confirmation_no_destination_button)
        val param = ModalConfirmationInfoParam(
            title,
            message,
            buttonTitle
        ).apply {
            // The white button has no action of its own beyond what the modal does on click.
            setOnButtonWhiteClicked {}
        }
        val modal = ModalConfirmationInfoFragment.newInstance(param)
        showBottomSheetWidget(modal, false, true)
    }

    fun openUpsellFleetBottomSheet(result: MRDUpsellFleetBottomSheet) {
        val param = ModalGBUpsellParam(result).apply {
            setOnUpgrade {
                viewModel.upsellFleet(result.properties)
                // The same callbacks are passed again, so the retried confirmation can open this
                // sheet again or show the timezone info.
                viewModel.onConfirmationButtonClick(
                    onOpenUpsellFleetBottomSheet = { openUpsellFleetBottomSheet(it) },
                    onSuccessTimezoneInfo = { handleModalTimezoneInfo() }
                )
            }

            setOnIgnoreOrDismiss {
                // The upsell is marked as offered before the confirmation is retried, so the
                // retried call already sees the flag.
                viewModel.setUpsellOffered(true)
                viewModel.onConfirmationButtonClick(
                    onOpenUpsellFleetBottomSheet = { openUpsellFleetBottomSheet(it) },
                    onSuccessTimezoneInfo = { handleModalTimezoneInfo() }
                )
            }
        }
        val modal = ModalGBUpsellFragment.newInstance(param)
        showBottomSheetWidget(modal, false, false, true)
    }

    fun showScheduleOfferBottomSheet(offer: MRDValidateBeforeOrder.ScheduleOffer) {
        val param = ScheduleOfferParam(
            offer.display.icon,
            offer.display.title,
            offer.display.desc,
            offer.display.box.header,
            offer.display.box.icon,
            offer.display.box.title,
            offer.display.box.badge.icon,
            offer.display.box.badge.title,
            offer.display.box.terms,
            offer.display.secondaryButton.icon,
            offer.display.secondaryButton.title,
            offer.display.primaryButton.title
        ).apply {
            setOnPrimaryClicked {
                // Date and time are joined with one space so the string matches the pattern parsed
                // below.
                val newSchedule = "${offer.properties.newSchedule.date} ${offer.properties.newSchedule.time}"
                // A date or time that does not fit "yyyy-MM-dd HH:mm" gives null here instead of
                // throwing out of the click handler.
                val date = runCatching {
                    DateUtils.stringToDate(newSchedule, "yyyy-MM-dd HH:mm")
                }.getOrNull()

                // An unparseable schedule leaves the schedule unchanged, but the picker is still
                // re-rendered.
                date?.let { viewModel.updateSchedule(it) }
                renderSchedulePicker()
            }

            setOnSecondaryClicked {
                val newSchedule = "${offer.properties.newSchedule.date} ${offer.properties.newSchedule.time}"
                val date = runCatching {
                    DateUtils.stringToDate(newSchedule, "yyyy-MM-dd HH:mm")
                }.getOrNull()

                // A null date is passed straight to the picker when the offered schedule could not
                // be parsed.
                showSchedulePicker(date)
            }
        }

        val modal = ScheduleOfferFragment.newInstance(param)
        showBottomSheetWidget(modal, false, true)
    }

    fun actionToModalDonate() {
        val param = ModalSustainabilityFundParam(
            viewModel.feeSustainabilityFund
        ).apply {
            // Leads to the how-it-works modal; dismissing the fund modal calls
            // actionToModalDonateDismiss.
            setOnHowToWorckClicked {
                actionToModalDonateHowToWork()
            }
        }
        val modal = ModalSustainabilityFundFragment.newInstance(param)
        showBottomSheetWidget(
            modal,
            onDismissedListener = { actionToModalDonateDismiss() }
        )
    }
}
