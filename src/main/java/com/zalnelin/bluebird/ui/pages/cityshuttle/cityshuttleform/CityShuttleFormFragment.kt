/*
 * Builds the city shuttle search form screen by rendering widgets published by the view model into
 * a data-bound layout and wiring the resulting views to taps. Taps either call the view model
 * directly or open bottom-sheet modals, and those modals call viewModel.refreshPage() when they
 * return a result. Navigation away from the form, such as picking departure or return, searching,
 * going back or opening service info, goes through callbacks carried in the navigation argument
 * param. A coach mark tour is chained through primary button callbacks: the departure/return
 * container, then the departure date (after 900 ms), then the seat field (after 900 ms).
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchContainerWidget
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.form.MSTInquiryFormWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleFormFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleLastSearchAdapter
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea.ModalCityShuttleOperationAreaFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea.ModalCityShuttleOperationAreaParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker.ModalServicePickerFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker.ModalServicePickerParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype.ModalServiceTypeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype.ModalServiceTypeParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget
import com.zalnelin.bluebird.ui.widgets.cityshuttle.CityShuttleDateEditTextWidget
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.onClick
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.observeNonNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityShuttleFormFragment : BaseFragment(), CityShuttleDateEditTextWidget.Action {

    /**
     * Assigned in onCreateView; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CityShuttleFormFragmentBinding
    val viewModel: CityShuttleFormViewModel by viewModel()
    /**
     * Read from the fragment arguments, which newInstance fills with the same Safe Args class, so
     * param and its callbacks are available here.
     */
    val args: CityShuttleFormFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.city_shuttle_form_fragment,
            container, false
        )
        // Without a lifecycle owner, LiveData bound inside the layout would not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
     * even if the fragment instance survives.
     */
    override fun initObserver() {
        super.initObserver()
        with(binding) {
            viewModel.refresh.observeAction(viewLifecycleOwner) { refreshPage() }
            viewModel.widget.observeNonNull(viewLifecycleOwner) { renderWidget(it) }
            viewModel.getLastSearchLiveData.observe(viewLifecycleOwner) { renderLastSearch(it) }
            viewModel.showShuttleCoachMarkLiveData.observeAction(viewLifecycleOwner) {
                handleCoachMarkDepartureReturn()
            }

            // Simulates a user tap, so it runs the same applyFilters and onActionButtonClick path,
            // but only once renderWidget has set the click listener; before that the click does
            // nothing.
            viewModel.clickSearchTicketButton.observeAction(viewLifecycleOwner) {
                btnAction.performClick()
            }
            setViewModelBinding(viewModel)
        }
    }

    override fun initPage() {
        super.initPage()
        viewModel.initPage(args)
    }

    /**
     * A non-null onBackButtonClick fully replaces the default back handling; the default runs only
     * when the param supplies none.
     */
    override fun onBackPressed() {
        args.param.onBackButtonClick?.let {
            it.invoke()
        } ?: run {
            super.onBackPressed()
        }
    }

    /**
     * Runs on every non-null widget emission, so it reapplies all styling and replaces every
     * listener each time, then asks the view model to recheck coach mark visibility on every
     * render.
     */
    fun renderWidget(widget: MSTInquiryFormWidget) = binding.apply {
        // Binding views are copied into locals because inside with(area) and the applyWidgetUI
        // lambdas the meaning of this changes to other receivers.
        val root = this.root
        val btnAction = this.btnAction
        widget.applyWidgetUI(
            selfUI = { root.applyUI(it) },
            areaUI = { area ->
                val departureReturnContainer = this.departureReturnContainer
                val departureEditText = this.departureEditText
                val returnEditText = this.returnEditText
                val ivSwitchLocation = this.ivSwitchLocation
                val tvAreaOperationTitle = this.tvAreaOperationTitle
                with(area) {
                    applyWidgetUI(
                        selfUI = { departureReturnContainer.applyUI(it) },
                        departureUI = { departureEditText.applyUI(it) },
                        arrivalUI = { returnEditText.applyUI(it) },
                        switchUI = { ivSwitchLocation.applyUI(it) },
                        infoTextUI = { tvAreaOperationTitle.applyUI(it) }
                    ) {}
                }
            },
            scheduleUI = { schedule ->
                dateEditTextWidget.applyUI(schedule)
            },
            passengerUI = { form ->
                seatEditTextWidget.applyUI(form, ::showSeatPicker)
            },
            serviceUI = { form ->
                serviceEditTextWidget.applyUI(form, ::showServicePicker, ::showServiceInfoModal)
            },
            buttonUI = {
                btnAction.applyUI(it)
            }
        )

        // Departure and return taps are passed to host callbacks and never reach the view model.
        departureEditText.setOnTapListener {
            args.param.onDepartureClickListener.invoke()
        }

        returnEditText.setOnTapListener {
            args.param.onReturnClickListener.invoke()
        }

        llSwitchLocation.onClick {
            viewModel.switchArea()
        }
        // Opens the area modal only on ACTION_DOWN inside the right drawable, so one tap opens it
        // once rather than again on move or up; returning false lets the TextView still handle the
        // touch normally.
        tvAreaOperationTitle.setOnTouchListener { _, event ->
            if (tvAreaOperationTitle.handleRightDrawableTouch(event!!) && event.action == MotionEvent.ACTION_DOWN) {
                showServiceAreaModal()
            }
            false
        }

        // Registers this fragment as the date widget's Action, routing its date taps and
        // round-trip toggle to the overrides below.
        dateEditTextWidget.setAction(this@CityShuttleFormFragment)

        // Filters are applied before the host callback runs, so they are stored before the host
        // acts on the search.
        btnAction.onClick {
            viewModel.applyFilters()
            args.param.onActionButtonClick.invoke()
        }
        viewModel.checkShuttleCoachMarkNavigationVisibility()
    }

    /**
     * A null widget leaves emptyView as it is; a non-null one hides it and builds a horizontal
     * list with a new adapter on every emission.
     */
    fun renderLastSearch(widget: MSTLastSearchContainerWidget?) = with(binding) {
        if (widget == null) return@with
        emptyView.visibility = View.GONE
        widget.applyWidgetUI(
            selfUI = {
                lastSearchContainer.applyUI(it)
            },
            titleUI = {
                title.applyUI(it)
            },
            itemsUI = {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = CityShuttleLastSearchAdapter(it) { item, _ ->
                    onItemSelected(item)
                }
            })
    }

    fun onItemSelected(widget: MSTLastSearchWidget) {
        viewModel.setFilterLastSearch(widget)
    }

    /**
     * Only forwards to the base implementation.
     */
    override fun refreshPage(result: Boolean) {
        super.refreshPage(result)
    }

    /**
     * Departure and arrival dates both open the same calendar picker.
     */
    override fun onDepartureDateClickedListener() {
        showCalendarPicker()
    }

    override fun onArrivalDateClickedListener() {
        showCalendarPicker()
    }

    override fun onRoundTripToggleChangeListener(isRoundTrip: Boolean) {
        viewModel.setTripMode(isRoundTrip)
    }

    /**
     * On a result, the view model refreshes, and the updated form comes back through the refresh
     * and widget observers.
     */
    fun showCalendarPicker() {
        val param = ModalCalendarPickerParam(param = args.param.getInquiryParam).apply {
            onResult = { viewModel.refreshPage() }
        }
        showBottomSheetWidget(ModalCalendarPickerFragment.newInstance(param), false)
    }

    fun showServiceAreaModal() {
        val param = ModalCityShuttleOperationAreaParam()
        showBottomSheetWidget(ModalCityShuttleOperationAreaFragment.newInstance(param), false)
    }

    fun showSeatPicker() {
        // isFromEditFilter is the inverse of isFromHome; for example, isFromHome = true gives
        // isFromEditFilter = false.
        val param = ModalSeatPickerParam(isFromEditFilter = !args.param.getInquiryParam.isFromHome).apply {
            onResult = { viewModel.refreshPage() }
        }
        showBottomSheetWidget(ModalSeatPickerFragment.newInstance(param), false)
    }

    fun showServicePicker() {
        // The service picker is always opened for MSTTravelType.DEPARTURE, whatever the trip mode.
        val param = ModalServicePickerParam(MSTTravelType.DEPARTURE, args.param.getInquiryParam.isFromHome).apply {
            onResult = {
                viewModel.refreshPage()
            }
        }
        showBottomSheetWidget(ModalServicePickerFragment.newInstance(param), false)
    }

    fun showServiceInfoModal() {
        val param = ModalServiceTypeParam().apply {
            // The chosen service type is forwarded to the host callback, which opens the info
            // page.
            onItemSelected = { args.param.openServiceTypeInfoPage.invoke(it) }
        }
        showBottomSheetWidget(ModalServiceTypeFragment.newInstance(param), false)
    }


    /**
     * First step of the tour. If the view tagged clDepartureReturn is missing, !! throws and the
     * catch swallows it, so no coach mark appears; failures in getString or showCoachMark are
     * swallowed the same way. Next starts step two, and Skip marks the user as shown the tour.
     */
    fun handleCoachMarkDepartureReturn() {
        try {
            val layout =
                binding.bottomSheetContainer.findViewWithTag<ConstraintLayout>("clDepartureReturn")!!
            val subtext = getString(R.string.coach_mark_shuttle_welcome_one)
            val buttonText = getString(R.string.coach_mark_shuttle_button_next)
            val secondaryButtonText = getString(R.string.coach_mark_shuttle_button_skip)
            val sliderImg = R.drawable.ic_coachmark_corporate_slider_one
            val param = ModalCoachMarkCorporateParam(
                description = subtext,
                primaryButton = buttonText,
                secondaryButton = secondaryButtonText,
                image = sliderImg
            ).apply {
                this.onButtonClicked = {
                    handleCoachMarkDepartureDate()
                }
                this.onButtonSecondaryClicked = {
                    viewModel.markNavigationUserForShuttle()
                }
            }
            showCoachMark(
                layout,
                ModalCoachMarkCorporateFragment.newInstance(param),
                20f, "COACH_MARK_CITY_SHUTTLE"
            )
        } catch (e: Exception) {
            //do nothing
        }
    }

    /**
     * Second step. The outer try only covers the launch call; exceptions thrown later inside the
     * coroutine are caught by the inner try, including the CancellationException from delay when
     * lifecycleScope is cancelled, since it is an Exception subclass.
     */
    fun handleCoachMarkDepartureDate() = try {
        lifecycleScope.launch {
            try {
            // Waits 900 ms before looking up the date widget by its etwDepartureDate tag.
            delay(900)
            val layout =
                binding.bottomSheetContainer.findViewWithTag<CityShuttleDateEditTextWidget>("etwDepartureDate")!!
            val subtext = getString(R.string.coach_mark_shuttle_welcome_two)
            val buttonText = getString(R.string.coach_mark_shuttle_button_next)
            val secondaryButtonText = getString(R.string.coach_mark_shuttle_button_skip)
            val sliderImg = R.drawable.ic_coachmark_corporate_slider_two
            val param = ModalCoachMarkCorporateParam(
                description = subtext,
                primaryButton = buttonText,
                secondaryButton = secondaryButtonText,
                image = sliderImg
            ).apply {
                this.onButtonClicked = {
                    handleCoachMarkSeat()
                }
                this.onButtonSecondaryClicked = {
                    viewModel.markNavigationUserForShuttle()
                }
            }
            showCoachMark(
                layout,
                ModalCoachMarkCorporateFragment.newInstance(param),
                20f, "COACH_MARK_CITY_SHUTTLE"
            )
            } catch (e: Exception) {
                //do nothing
            }
        }
        } catch (e: Exception) {
            //do nothing
        }


    /**
     * Last step of the tour. It passes no secondary button text, and both button callbacks mark
     * the user as shown the tour, so the chain ends here.
     */
    fun handleCoachMarkSeat() = try {
            lifecycleScope.launch {
                try {
                delay(900)
                val layout =
                    binding.bottomSheetContainer.findViewWithTag<CharmEditTextWidget>("etwSeat")!!
                val subtext = getString(R.string.coach_mark_shuttle_welcome_four)
                val buttonText = getString(R.string.coach_mark_shuttle_button_okay)
                val sliderImg = R.drawable.ic_coachmark_corporate_slider_three
                val param = ModalCoachMarkCorporateParam(
                    description = subtext,
                    primaryButton = buttonText,
                    image = sliderImg
                ).apply {
                    this.onButtonClicked = {
                        viewModel.markNavigationUserForShuttle()
                    }
                    this.onButtonSecondaryClicked = {
                        viewModel.markNavigationUserForShuttle()
                    }
                }
                showCoachMark(
                    layout,
                    ModalCoachMarkCorporateFragment.newInstance(param),
                    20f, "COACH_MARK_CITY_SHUTTLE",
                )
                } catch (e: Exception) {
                    //do nothing
                }
            }
        } catch (e: Exception) {
            //do nothing
        }


    /**
     * Builds the argument bundle with the Safe Args class so that navArgs reads back the same
     * param.
     */
    companion object {
        fun newInstance(param: CityShuttleFormParam): CityShuttleFormFragment {
            val fragment = CityShuttleFormFragment()
            fragment.arguments = CityShuttleFormFragmentArgs(param).toBundle()
            return fragment
        }
    }
}
