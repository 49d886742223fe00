/*
 * Runs a rent booking form where the pickup and destination fields are read-only and pass taps
 * back to callbacks in the navigation param. The schedule date and hour are picked in child bottom
 * sheets whose results go straight into RentFormViewModel. initObserver links view-model LiveData
 * and one-shot actions to modals and page refreshes, and initPage sets up the views, the location
 * source and the action button. Both read the binding, so they need onCreateView to have run
 * first. The shared PreOrder singleton supplies the current pickup place, schedule state and
 * service type.
 */
package com.zalnelin.bluebird.ui.pages.rentform

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.place.common.domain.extension.toLocation
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.RentFormFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.modalhourlypicker.ModalHourlyPickerFragment
import com.zalnelin.bluebird.ui.pages.modalhourlypicker.ModalHourlyPickerParam
import com.zalnelin.bluebird.ui.pages.modaloperationarea.ModalOperationAreaFragment
import com.zalnelin.bluebird.ui.pages.modaloperationarea.ModalOperationAreaParam
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerParam
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orNow
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCovidModal
import com.zalnelin.bluebird.utils.extension.showNoDestinationFromAirport
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableModal
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class RentFormFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RentFormFragmentBinding
    val viewModel: RentFormViewModel by viewModel()
    val args: RentFormFragmentArgs by navArgs()

    companion object {
        // Packs the param into the same bundle shape navArgs reads, so args.param resolves whether
        // the fragment is built here or through navigation.
        fun newInstance(param: RentFormParam): RentFormFragment {
            return RentFormFragment().apply {
                arguments = RentFormFragmentArgs(param).toBundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<RentFormFragmentBinding>(inflater, R.layout.rent_form_fragment, container, false)
        .apply {
            // Ties layout LiveData bindings to the view's lifecycle, so they stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root

    override fun initObserver() {
        viewModel.apply {
            myLocationLiveData.observeNonNull(viewLifecycleOwner, ::handleMyLocation)
            loadingWidgetLiveData.observeNonNull(this@RentFormFragment) { handleLoadingWidget(it) }
            refresh.observeAction(viewLifecycleOwner) { refreshPage() }
            // The primary button reopens pickup selection, and the secondary hands off to the
            // caller's onServiceNotAvailable.
            serviceNotAvailableModal.observeAction(viewLifecycleOwner) {
                showServiceNotAvailableModal(
                    onPrimaryClicked = { args.param.onPickUpClickListener() },
                    onSecondaryClicked = { args.param.onServiceNotAvailable() }
                )
            }
            // The primary button opens drop-off selection; closing the dialog only swaps the
            // destination hint to the required-field message.
            serviceNotAvailableInAirportModal.observeAction(viewLifecycleOwner) {
                showNoDestinationFromAirport(
                    onPrimaryClicked = { args.param.onDropOffClickListener() },
                    onCloseDialog = {
                        binding.destinationEditText.hint = getString(R.string.rent_form_destination_is_required)
                    }
                )
            }
        }
        // The view model is bound after the observers are registered.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        viewModel.updateLanguage(fragmentLanguage)
        // This call always passes true, so from here the mediator branch of setupMap is taken,
        // never the last-position fallback.
        setupMap(true)
        binding.apply {
            covidTongueWidget.setOnTapListener {
                showCovidModal()
            }
            pickupEditText.hint = getString(R.string.rent_form_pickup_hint)
            // Typing is disabled; a tap hands place selection to the caller's pickup listener.
            pickupEditText
                .setReadOnly(true)
                .setBackgroundByFocus(true)
                .setOnTapListener {
                    args.param.onPickUpClickListener()
                }

            destinationEditText.hint = getString(R.string.rent_form_destination_hint)
            destinationEditText
                .setReadOnly(true)
                .setBackgroundByFocus(true)
                .setOnTapListener {
                    args.param.onDropOffClickListener()
                }

            scheduleEditTextWidget.setOnClickListener { showSchedulePicker() }
            scheduleHourEditTextWidget.setOnClickListener { showScheduleHourPicker() }
        }

        // The label depends on where the form was opened from: general_save when reached from the
        // fleet list, otherwise the form's own button title.
        binding.btnAction.text = if (args.param.fromRentFleetList) getString(R.string.general_save) else getString(R.string.rent_form_button_title)
        binding.btnAction.setOnClickListener {
            viewModel.validatePickupFromAirportAndDropOffMandatory {
                // getFormResult may return null; then the caller's listener is skipped, but the
                // sheet is still dismissed and the event still tracked.
                viewModel.getFormResult()?.let { rentFormResult ->args.param.onActionClickListener(rentFormResult) }
                dismissBottomSheetWidget()

                trackingEventHelper.findingFleetRentEvent(
                    TrackerTypeEnum.GOOGLEANALYTICS.value,
                    TrackingEventHelper.Params(
                        googleAnalyticsEvent = GoogleAnalyticsEvent(
                            category = TrackerEventType.GA_RENT_FINDING_FLEET.value,
                            action = TrackerEventType.GA_RENT_FINDING_FLEET.value,
                            label = TrackerEventType.GA_RENT_FINDING_FLEET.value
                        ),
                        customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(
                            eventName = TrackerEventType.GA_RENT_FINDING_FLEET.value,
                            squad = "Marketing",
                            applicationId = "mybb",
                            page = findNavController().currentDestination?.displayName.orEmpty(),
                            previousPage = findNavController().previousBackStackEntry?.destination?.displayName.orEmpty()
                        )
                    )
                )
            }
        }

        // The width fills the parent; the view model picks the height according to autoWrapHeight.
        binding.rentFormContainer.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            viewModel.getContainerHeight(args.param.autoWrapHeight)
        )
        // onSwitch supplies the current pickup and drop-off places, and the callback writes them
        // back through updatePickupAndDropOffBySwitch.
        binding.llSwitchLocation.setOnClickListener { viewModel.onSwitch { pickupPlace, dropOffPlace ->  viewModel.updatePickupAndDropOffBySwitch(pickupPlace, dropOffPlace) }}

        // The form is only filled from search when PreOrder already holds a pickup place.
        PreOrder.get().pickupPlaceModel?.let { updateFromSearchLocation() }

        // Pressing the title's right drawable opens the operation area details
        binding.tvRentFormFragmentTitle.setOnTouchListener { _, event ->
            if (binding.tvRentFormFragmentTitle.handleRightDrawableTouch(event))
                // Reacting only to ACTION_DOWN opens one modal per press instead of again on MOVE
                // or UP; returning false leaves the touch unconsumed.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val param_modal = ModalOperationAreaParam()
                    param_modal.apply {
                        onBluebirdSeeDetailsClicked = { args.param.onBluebirdSeeDetailsClicked() }
                    }
                    showBottomSheetWidget(ModalOperationAreaFragment.newInstance(param_modal), false)
                }
            false
        }
    }

    override fun refreshPage(result: Boolean) {
        super.refreshPage(result)
        // Re-syncs the observable flag with the view model's plain actionButtonEnable value after
        // each refresh.
        viewModel.isActionButtonEnable.value = viewModel.actionButtonEnable
    }

    private fun showSchedulePicker() {
        val selectedDate = Date()
        // If an order is already scheduled, the picker opens on its stored date, which may be
        // null; otherwise it opens on now.
        val mySelectedDate = if(PreOrder.get().isScheduled) PreOrder.get().scheduledTime?.date else selectedDate
        val param = SchedulePickerParam(
            title = getString(R.string.schedule_picker_title_rent),
            category = CategoryEnum.RENT,
            serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id,
            initialDate = selectedDate,
            setDateTo = mySelectedDate,
            isSchedule = PreOrder.get().isScheduled
        ).apply {
            // The picker's confirm and delete actions write directly to the view model.
            onAction = viewModel::updateSchedule
            onDeleteAction = viewModel::deleteSchedule
        }
        showBottomSheetWidget(SchedulePickerFragment.newInstance(param))
    }

    fun showScheduleHourPicker() {
        // orNow falls back to the current time when no schedule date is set; selectedHour may
        // still be null.
        val scheduleDate = viewModel.scheduleDate.value.orNow()
        val selectedHour = viewModel.selectedHour.value
        val param = ModalHourlyPickerParam(
            scheduleDate = scheduleDate,
            selectedHour = selectedHour,
            pickupLocation =  PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()
        ).apply {
            onResult = viewModel::updateSelectedHour
        }
        showBottomSheetWidget(ModalHourlyPickerFragment.newInstance(param))
    }

    fun setupMap(isLocationPermissionGranted: Boolean) {
        if (isLocationPermissionGranted){
            // MediatorLiveData.addSource throws if the same source is already attached with a
            // different observer, and each call creates a new lambda, so the old source is removed
            // first to allow repeated calls.
            viewModel.myInitialLocationLiveData.removeSource(viewModel.myLocationLiveData)
            viewModel.myInitialLocationLiveData.addSource(viewModel.myLocationLiveData) { location ->
                viewModel.myInitialLocationLiveData.postValue(location)
            }
        } else{
            // Without permission, the last stored position is posted once instead of following
            // live updates.
            viewModel.myInitialLocationLiveData.postValue(getLastPosition().toLocation())
        }
    }

    fun handleMyLocation(location: Location){
        location.toLatLng()
        // Detaching after the first fix keeps later location updates from rerunning the initial
        // handling or reopening drop-off selection.
        viewModel.myLocationLiveData.removeObservers(viewLifecycleOwner)
        handleInitialLocation(location)
        // When a deep link carries lat/long parameters, drop-off selection opens right after the
        // first location arrives.
        if (DeepLinkUtils.hasLatLongParam())
            args.param.onDropOffClickListener()
    }

    fun handleInitialLocation(location: Location){
        viewModel.handleInitialLocation(location)
    }

    /**
     * Called from initPage when PreOrder already has a pickup place.
     */
    fun updateFromSearchLocation() {
        viewModel.updateFromSearchLocation()
    }
}
