package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.MultipleRoute
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.RideSchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.RideSchedulePickerParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.justNumberAndCharacter
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.drawMultipleRoute
import com.zalnelin.bluebird.utils.extension.halfScreenSize
import com.zalnelin.bluebird.utils.extension.screenHeight
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toFormat
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.useView
import java.util.Calendar
import java.util.Date

class RideConfirmationFragment : BasePage() {

    lateinit var binding: RideConfirmationFragmentBinding
    private var rideFlowFragment: RideFlowFragment? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private fun configBottomSheet(bottomSheet: ConstraintLayout) {
        // BottomSheetBehavior.from throws if the view has no bottom sheet behavior in a
        // CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                handleBottomSheetStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })

        // An already expanded sheet is left alone; otherwise it is collapsed at half the screen
        // height.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            /*
             * Force set the bottom sheet to 50% of screen height by default
             */
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.peekHeight = halfScreenSize
            // The peek height must be set first. With a 2000px screen and 1000px peek, the map
            // gets 1000px.
            val mapHeight = screenHeight - bottomSheetBehavior.peekHeight
            rideFlowFragment?.binding?.mapContainer?.let {
                it.layoutParams?.height = mapHeight
            }
            binding.mapContainer.layoutParams.height = mapHeight
            // The toolbar's bottom margin matches the peek height, so it stays above the collapsed
            // sheet.
            binding.toolbarWidget.setMargins(bottom = bottomSheetBehavior.peekHeight)
        }
    }

    private fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        useContext { context ->
            handleBottomSheetStateChangedOn(newState, this, context)
        }
    }

    internal fun setFlightNumber(flightNumber: String) {
        useContext { context ->
            viewModel.flightNumber = flightNumber.justNumberAndCharacter()
            binding.toolbarWidget.setFlightNumberValue(viewModel.flightNumber)
                .setAddFlightNumberButtonVisibility(
                    viewModel.flightNumber, viewModel.isFlightNumberRequired, true
                )

            // A number that is blank after stripping counts as none; an error appears only when
            // one is required.
            if (viewModel.flightNumber.isNotBlank()) {
                showSuccessSnackbar(getString(R.string.order_flight_number_added))
            } else if (viewModel.isFlightNumberRequired) {
                showErrorSnackbar(getString(R.string.order_flight_number_mandatory_message))
            }
        }
    }

    fun drawPickupMarker(pickup: MPLData) {
        useContext { context ->
            drawPickupMarkerOn(this, pickup, context)
        }
    }

    fun drawDropOffMarker(dropOff: MPLData) {
        useContext { context ->
            drawDropOffMarkerOn(this, dropOff, context)
        }
    }

    fun recalibrateRouteCamera() {
        useContext { context ->
            recalibrateRouteCameraOn(this, context)
        }
    }

    fun drawRoute(route: MultipleRoute) {
        useContext { usableContext ->
            viewModel.polyline?.remove()
            // With no map nothing is drawn and the old reference is kept, but the camera is still
            // recalibrated.
            googleMap?.drawMultipleRoute(usableContext, route, "ROUTE_TAG")?.let {
                viewModel.polyline = it
            }
            recalibrateRouteCamera()
        }
    }

    private fun renderSchedulePicker() {
        useView {
            if (!PreOrder.get().isScheduled) {
                // An unscheduled order gets a fixed 56dp, text-free button; at a density of 2.0
                // that is 112px.
                val schedulePickerWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    56f, resources.displayMetrics
                )

                binding.orderScheduleWidget.layoutParams = binding.orderScheduleWidget.layoutParams.apply {
                    width = schedulePickerWidth.toInt()
                }
                binding.orderScheduleWidget.text = ""
            } else {
                val isGoldenBirdServiceType = PreOrder.get().serviceTypeBundle?.isGoldenBirdOnDemand.orFalse()
                val timeInfo = PreOrder.get().scheduledTime?.date

                binding.orderScheduleWidget.text =
                    if (PreOrder.get().isScheduled || !isGoldenBirdServiceType) {
                    // For today the time is shown inside the string resource, and its ", " becomes
                    // a line break so the label wraps onto two lines.
                    if (timeInfo.isToday()) {
                        getString(R.string.ride_confirmation_schedule_button_today, timeInfo.toFormat("HH:mm"))
                            .replace(", ", ",\n")
                    } else {

                        // Other days show day and month abbreviation, then the time on a second
                        // line.
                        timeInfo.toFormat("dd MMM,\nHH:mm")
                    }


                } else {
                    getString(R.string.order_button_schedule_order)
                }

                // A scheduled order needs wrap content so the two-line label is not clipped by the
                // fixed width.
                binding.orderScheduleWidget.layoutParams = binding.orderScheduleWidget.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    fun showSchedulePicker(preselectDate: Date? = null) {
        // The minimum defaults to the moment the picker opens and is raised below for some service
        // types.
        var minimumScheduledTime: Date = Date()
        val order = PreOrder.get()
        // An unscheduled order preselects that same moment, so the picker opens on its own
        // minimum.
        val date = when {
            order.isScheduled -> order.scheduledTime?.date
            else -> minimumScheduledTime
        }

        // Rental orders start no earlier than the ETA, rounded up to the next quarter hour
        if (order.serviceTypeBundle?.serviceType?.isGoldenBirdRental.orFalse()) {
            minimumScheduledTime = DateUtils.getCurrentDateRoundup15Minutes(
                minimumScheduledTime.add(
                    Calendar.SECOND,
                    order.serviceTypeBundle?.eta?.estimationMin ?: 0
                )
            )
        }

        // This runs after the rental block, so when both apply the ETA is added again on top of
        // the already rounded minimum.
        if (order.isScheduled && order.serviceTypeBundle?.isGoldenBird.orFalse()) {
            order.serviceTypeBundle?.eta?.let {
                minimumScheduledTime = minimumScheduledTime.add(Calendar.SECOND, it.estimationMin)
            }
        }

        // The picker parameters are built only inside this callback, using the timezone it
        // supplies.
        viewModel.validateTimezone {
            RideSchedulePickerParam(
                title = getString(R.string.schedule_picker_title),
                category = CategoryEnum.RIDE,
                product = PreOrder.get().takeProduct(),
                serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id,
                minimumSchedule = minimumScheduledTime,
                selectedSchedule = preselectDate ?: date,
                setNowVisible = PreOrder.get().isScheduled,
                timezone = it,
                isAirportTransfer = order.serviceTypeBundle?.isGoldenBirdAirportTransfer.orFalse(),
                preSelectedDate = preselectDate
            ).apply {
                // The button is re-rendered from the updated schedule before the events are
                // tracked.
                onAction = { selectedSchedule, selectedTimezone ->
                    viewModel.updateSchedule(selectedSchedule, selectedTimezone)
                    renderSchedulePicker()
                    viewModel.trackSetScheduleEvent()
                    viewModel.trackSetScheduleGeneralEvent(selectedSchedule.toString())
                }

                onDeleteAction = {
                    viewModel.deleteSchedule()
                    renderSchedulePicker()
                    showNeutralSnackbar(getString(R.string.schedule_picker_deleted_message))
                }
            }.also {
                showBottomSheetWidget(RideSchedulePickerFragment.newInstance(it), false)
            }
        }
    }

    companion object {
        fun RideConfirmationFragment.recalibrateRouteCameraMidPoint(midPoint: LatLng) {
            viewModel.updateMidPointBounds(midPoint)
            updateCurrentLocationButton()
        }
    }
}
