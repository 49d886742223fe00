/*
 * Shows a list of shuttle schedules for the trip in the navigation argument, with a toolbar, a
 * filter bar, a round-trip indicator and either a result list or an empty state. initObserver
 * connects the view model's page, filter, schedule, snackbar and coach-mark streams to the render
 * methods, and initPage asks the view model to load the page from args.param. renderPage sets up
 * the toolbar, the filter and edit bottom sheets and a new list adapter on each page emission;
 * renderSchedule then fills that adapter or the empty views. viewModel.alreadyOpenDetail carries
 * the position of an item whose preview was opened, so its detail can be reopened when the list
 * comes back. The coach-mark methods chain a filter step, a pickup-point step and a drop-off-point
 * step, choosing labels and images from which tagged filter chips are visible.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.feature.filtershelter.params.FilterSheltersBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTInquiryBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.schedule.MSTScheduleFeature
import com.belnolin.my.sdk.shuttle.feature.schedule.page.MSTSchedulePage
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleContainer.MSTScheduleContainerWidget
import com.belnolin.my.sdk.shuttle.feature.searcharea.params.SearchAreaPageParam
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleFleetListFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter.ModalSheltersFilterFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter.ModalSheltersFilterParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule.ModalShuttleEditScheduleFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule.ModalShuttleEditScheduleParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat.PickSeatParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterParam
import com.zalnelin.bluebird.ui.widgets.cityshuttle.SelectSeatRoundTripState
import com.zalnelin.bluebird.ui.widgets.cityshuttle.SelectSeatRoundTripStateView
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Gets its views through data binding and its state from a Koin-provided view model, and reuses
 * args.param.scheduleListPage.travelType for every bottom sheet and navigation it opens.
 */
class CityShuttleFleetListFragment: BasePage() {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException,
     * so the observers and render methods depend on the view having been created first.
     */
    lateinit var binding: CityShuttleFleetListFragmentBinding
    val viewModel: CityShuttleFleetListViewModel by viewModel()
    /**
     * Supplies args.param, which is passed to viewModel.initPage both on first load and when the
     * edit-schedule sheet's action button reloads the page.
     */
    val args: CityShuttleFleetListFragmentArgs by navArgs()

    // Page data is only loaded on the first initPage, not when coming back to this page
    private var isDestroy: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.city_shuttle_fleet_list_fragment, container, false
        )
        // Lets LiveData expressions in the bound layout update while this owner is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Every stream is observed against viewLifecycleOwner, so the observers are removed when the
     * view is destroyed and added again with the next view.
     */
    override fun initObserver() {
        super.initObserver()

        // The tracking helper is handed over before any observer is registered, so it is already
        // in place when the first schedule value reaches renderSchedule and triggers screen
        // tracking.
        viewModel.setTrackingEventHelper(trackingEventHelper)
        viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
        // Filter-bar changes go straight to the filter widget, separately from the full page
        // render.
        viewModel.displayFilterUI.observeNonNull(viewLifecycleOwner, binding.filterWidget::applyUI)
        viewModel.schedule.observeNonNull(viewLifecycleOwner, ::renderSchedule)
        viewModel.snackBar.observeNonNull(viewLifecycleOwner, ::showSnackBar)
        // Each action emitted here starts the coach-mark tour at its first step, the filter chip.
        viewModel.showScheduleFilterCoachMarkLiveData.observeAction(viewLifecycleOwner) {
            handleCoachMarkScheduleFilter()
        }
    }

    override fun initPage() {
        super.initPage()

        // Because the flag is a field of this fragment instance, returning from a child page keeps
        // it false and skips the reload, while a newly created instance starts at true and loads
        // again.
        if (isDestroy) viewModel.initPage(args.param)
        isDestroy = false
    }

    /**
     * Runs on every page emission and installs all listeners and the list adapter again each time,
     * so any listener set elsewhere on these views is replaced by the next render.
     */
    fun renderPage(ui: MSTSchedulePage) {
        useContext { ctx ->
            binding.root.run {
                // The page model calls back once for each part it contains: the root, the toolbar,
                // the round-trip indicator and the departure schedule container.
                ui.applyPageUI(
                    selfUI = ::applyUI,
                    toolbarUI = { component ->
                        binding.toolbar.initialize()
                            .applyUI(component)
                            .setOptionButtonEnable(
                                isEnable = true,
                                title = ctx.getString(R.string.fleet_list_toolbar_option_button),
                                isExtended = true
                            )
                            .setActionButtonEnable(
                                isActionEnable = true,
                                backDrawable = R.drawable.ic_action_back
                            )
                            .setNavigationOnClickListener { onBackPressed() }
                            .setOptionButtonOnClickListener {
                                // The view model's filter edit state is prepared before the sheet
                                // is shown; the filter sheet and the empty-state button do the
                                // same before their own flows.
                                viewModel.initTempFilterEdit()

                                showBottomSheetWidget(
                                    fragment = ModalShuttleEditScheduleFragment.newInstance(
                                        ModalShuttleEditScheduleParam(
                                            MSTInquiryBottomSheetParam(args.param.scheduleListPage.travelType)
                                        ).apply {
                                            // Both location fields open the same search page,
                                            // which differs only in which field is focused.
                                            onDepartureClickListener = {
                                                actionToSearchLocationFragment(isDeparture = true)
                                            }
                                            onReturnClickListener = {
                                                actionToSearchLocationFragment(isDeparture = false)
                                            }
                                            // The sheet can open the service-type terms page
                                            // through this fragment's navigation.
                                            openServiceTypeInfoPage = this@CityShuttleFleetListFragment::openServiceTypeInfoPage
                                            // Confirming the edit loads the whole page again with
                                            // the original navigation argument, without checking
                                            // isDestroy.
                                            onActionButtonClick = {
                                                viewModel.initPage(args.param)
                                            }
                                        }
                                    ),
                                    onCloseDialog = {
                                        viewModel.onBottomSheetCancelled()
                                    }
                                )
                            }
                    },
                    roundTripIndicatorUI = { state ->
                        binding.roundTripIndicator.run {
                            // pickSeatState is collected inside the composition, so the indicator
                            // recomposes when that state changes, while the widget passed as
                            // `state` stays the one captured in this render.
                            setContent {
                                SelectSeatRoundTripStateView(
                                    state = viewModel.pickSeatState.collectAsStateWithLifecycle().value as SelectSeatRoundTripState,
                                    selected = true,
                                    widget = state
                                )
                            }
                            // GONE takes the indicator out of the layout, so the views below move
                            // up when the page model hides it.
                            visibility = if (state.ui.isVisible) View.VISIBLE else View.GONE
                        }
                    },
                    scheduleDepartureUI = binding.containerShuttleRoundTripSchedule::applyUI
                )
            }

            binding.run {
                // The empty-state button starts the same flow as the filter chip, through the
                // filter widget's own click handling.
                btnEmptyAction.setOnClickListener {
                    filterWidget.callFilterClick()
                    viewModel.initTempFilterEdit()
                }

                // Two paths: the general schedule filter sheet, and a shelter-area sheet that
                // receives the tapped area type.
                filterWidget.setClickListener(
                    onFilterClick = {
                        viewModel.initTempFilterEdit()

                        showBottomSheetWidget(
                            fragment = ModalShuttleScheduleFilterFragment.newInstance(
                                ModalShuttleScheduleFilterParam(
                                    travelType = args.param.scheduleListPage.travelType
                                ).apply {
                                    // The filter is applied only when the sheet reports a result;
                                    // closing it without one leaves the list unchanged.
                                    onResult = {
                                        viewModel.applyFilter()
                                    }
                                }
                            ),
                            isDraggable = false
                        )
                    },
                    onShelterAreaClick = this@CityShuttleFleetListFragment::openShelterFilterBottomSheet
                )

                // The layout manager is set before the adapter.
                recyclerView.layoutManager = LinearLayoutManager(context)
                // A new adapter is created on each render, and renderSchedule reaches it through
                // recyclerView.adapter. Opening an image preview records the item's position in
                // viewModel.alreadyOpenDetail before navigating, so that item's detail can be
                // reopened when the user comes back.
                recyclerView.adapter = ShuttleFleetListAdapter(
                    onPreviewImageClicked = { scheduleDetail, itemPosition, fileUrl ->
                        viewModel.alreadyOpenDetail = itemPosition

                        val actionToShuttlePreviewImage = CityShuttleFleetListFragmentDirections
                            .actionToShuttlePreviewImageFragment(
                                param = ShuttlePreviewImageParam(
                                    scheduleDetail = scheduleDetail,
                                    position = fileUrl
                                )
                            )

                        findNavController().navigateSlideHorizontal(actionToShuttlePreviewImage)
                    }, onItemClicked = { schedule ->
                        lifecycleScope.launch {
                            // Runs in lifecycleScope, so a selection still in progress is
                            // cancelled if the fragment is destroyed. Navigation to seat picking
                            // happens only when onSelectSchedule invokes onNavigate with the
                            // parameter it built.
                            MSTScheduleFeature.onSelectSchedule(
                                data = schedule as MSTScheduleData,
                                param = args.param.scheduleListPage,
                                onNavigate = { param ->
                                    val actionToPickSeat = CityShuttleFleetListFragmentDirections
                                        .actionToPickSeatFragment(
                                            param = PickSeatParam(param)
                                        )

                                    findNavController().navigateSlideHorizontal(actionToPickSeat)
                                }
                            )
                        }
                    }
                )
            }

            // Called last, after the filter widget's listeners are set, because a positive result
            // can reach the coach-mark observer and anchor a popup on a filter chip.
            viewModel.checkNavigationUserForScheduleFilter()
        }
    }

    /**
     * Finds the pickup chip through two tagged containers and reports true only when it exists and
     * is VISIBLE. A missing chip gives false through the safe call, but a missing container makes
     * the chained call throw.
     */
    fun checkPickupPointView(): Boolean =
        binding.filterWidget
            .findViewWithTag<HorizontalScrollView>("containerFilterItem")
            .findViewWithTag<LinearLayout>("llContainerFilterItem")
            .findViewWithTag<ConstraintLayout>("pickupPoint")?.visibility == View.VISIBLE

    /**
     * Same lookup as checkPickupPointView, but for the drop-off chip.
     */
    fun checkDropOffPointView(): Boolean =
        binding.filterWidget
            .findViewWithTag<HorizontalScrollView>("containerFilterItem")
            .findViewWithTag<LinearLayout>("llContainerFilterItem")
            .findViewWithTag<ConstraintLayout>("dropOffPoint")?.visibility == View.VISIBLE

    /**
     * First tour step, anchored on the filter chip. It returns null when the chip is missing, and
     * Unit when it is found or when any exception occurs in the lookups or in the check helpers it
     * calls. The exception handling covers every helper call made while the parameters are built.
     */
    fun handleCoachMarkScheduleFilter(): Unit? {
        return try {
            binding.filterWidget
                .findViewWithTag<HorizontalScrollView>("containerFilterItem")
                .findViewWithTag<LinearLayout>("llContainerFilterItem")
                .findViewWithTag<ConstraintLayout>("filter")?.run {
                    // A hidden filter chip shows nothing and leaves the tour unmarked, so
                    // checkNavigationUserForScheduleFilter can start it again on a later render.
                    if (visibility == View.VISIBLE) {
                        val modalCorporateParam = ModalCoachMarkCorporateParam(
                            description = getString(R.string.coach_mark_shuttle_schedule_one),
                            primaryButton = checkFilterButtonPrimaryView(),
                            secondaryButton = checkFilterButtonSecondaryView(),
                            image = checkFilterImageSliderView()
                        )

                        // The primary button ends the tour only when the secondary label is the
                        // empty result, which means neither later chip is visible. Otherwise it
                        // moves on: with only the drop-off chip visible,
                        // navToPickupPointOrDropOffPoint goes directly to the drop-off step.
                        modalCorporateParam.onButtonClicked = {
                            if (checkFilterButtonSecondaryView() == "") {
                                viewModel.markNavigationUserForScheduleFilter()
                            } else navToPickupPointOrDropOffPoint()
                        }

                        // Skip ends the whole tour, marking it in the same way as finishing the
                        // last step.
                        modalCorporateParam.onButtonSecondaryClicked = {
                            viewModel.markNavigationUserForScheduleFilter()
                        }

                        // The popup is anchored on the chip found above and shifted down by 50.
                        // Each step uses its own tag, which keeps the three popups apart.
                        showCoachMark(
                            view = this,
                            fragmentContent = ModalCoachMarkCorporateFragment.newInstance(
                                modalCorporateParam
                            ),
                            offsetY = 50f,
                            tag = "COACH_MARK_SCHEDULE_FILTER"
                        )
                    }
                }
        } catch (e: Exception) {
            Unit
        }
    }

    /**
     * Last possible step, so both buttons only mark the tour as done. Its image depends on whether
     * a pickup step came before it.
     */
    fun handleCoachMarkScheduleDropOffPoint(): Unit? {
        return try {
            binding.filterWidget
                .findViewWithTag<HorizontalScrollView>("containerFilterItem")
                .findViewWithTag<LinearLayout>("llContainerFilterItem")
                .findViewWithTag<ConstraintLayout>("dropOffPoint")?.run {
                    if (visibility == View.VISIBLE) {
                        val modalCorporateParam = ModalCoachMarkCorporateParam(
                            description = getString(R.string.coach_mark_shuttle_schedule_three),
                            primaryButton = getString(R.string.coach_mark_shuttle_schedule_button_okay),
                            image = checkDropOffPointImageSliderView()

                        )
                        modalCorporateParam.onButtonClicked = {
                            viewModel.markNavigationUserForScheduleFilter()
                        }

                        modalCorporateParam.onButtonSecondaryClicked = {
                            viewModel.markNavigationUserForScheduleFilter()
                        }

                        showCoachMark(
                            view = this,
                            fragmentContent = ModalCoachMarkCorporateFragment.newInstance(
                                modalCorporateParam
                            ),
                            offsetY = 50f,
                            tag = "COACH_MARK_SCHEDULE_DROPOFF_POINT"
                        )
                    }
                }
        } catch (e: Exception) {
            Unit
        }
    }

    /**
     * Middle step. Its labels and image depend only on whether a drop-off step follows it.
     */
    fun handleCoachMarkSchedulePickupPoint(): Unit? {
        return try {
            binding.filterWidget
                .findViewWithTag<HorizontalScrollView>("containerFilterItem")
                .findViewWithTag<LinearLayout>("llContainerFilterItem")
                .findViewWithTag<ConstraintLayout>("pickupPoint")?.run {
                    if (visibility == View.VISIBLE) {
                        val modalCorporateParam = ModalCoachMarkCorporateParam(
                            description = getString(R.string.coach_mark_shuttle_schedule_two),
                            primaryButton = checkPickupPointButtonPrimaryView(),
                            secondaryButton = checkPickupPointButtonSecondaryView(),
                            image = checkPickupPointImageSliderView()
                        )
                        // Moves to the drop-off step when that chip is visible; otherwise this
                        // step ends the tour.
                        modalCorporateParam.onButtonClicked = {
                            navToDropOffPointOrFinish()
                        }

                        modalCorporateParam.onButtonSecondaryClicked = {
                            viewModel.markNavigationUserForScheduleFilter()
                        }

                        showCoachMark(
                            view = this,
                            fragmentContent = ModalCoachMarkCorporateFragment.newInstance(
                                modalCorporateParam
                            ),
                            offsetY = 50f,
                            tag = "COACH_MARK_SCHEDULE_PICKUP_POINT"
                        )
                    }
                }
        } catch (e: Exception) {
            Unit
        }
    }

    /**
     * Neither later chip visible gives "okay", because the filter step is the only one; otherwise
     * the label is "next".
     */
    fun checkFilterButtonPrimaryView(): String {
        return if (!checkPickupPointView() && !checkDropOffPointView()) {
            getString(R.string.coach_mark_shuttle_schedule_button_okay)
        } else getString(R.string.coach_mark_shuttle_schedule_button_next)
    }

    /**
     * Returns an empty string when the filter step is the only step, otherwise the skip label.
     * handleCoachMarkScheduleFilter compares against that exact result.
     */
    fun checkFilterButtonSecondaryView(): String {
        return if (!checkPickupPointView() && !checkDropOffPointView()) {
            ""
        } else getString(R.string.coach_mark_shuttle_schedule_button_skip)
    }

    /**
     * Maps visible steps to a progress image. With both chips visible there are three steps,
     * giving slider_one. With exactly one visible, for example pickup shown and drop-off hidden,
     * there are two steps, giving one_of_two. With neither visible there is no image, giving null.
     */
    fun checkFilterImageSliderView(): Int? {
        return if (checkPickupPointView() && checkDropOffPointView()) {
            R.drawable.ic_coachmark_corporate_slider_one
        } else if(!checkPickupPointView() && !checkDropOffPointView()) {
            null
        } else {
            R.drawable.ic_coachmark_corporate_slider_one_of_two
        }
    }

    /**
     * Pickup comes before drop-off. This is reached only when at least one chip is visible, so the
     * drop-off branch means only drop-off is shown.
     */
    fun navToPickupPointOrDropOffPoint() {
        if (checkPickupPointView()) {
            handleCoachMarkSchedulePickupPoint()
        } else handleCoachMarkScheduleDropOffPoint()
    }

    /**
     * With no drop-off step after it, the pickup step is the last one and gets "okay"; otherwise
     * "next".
     */
    fun checkPickupPointButtonPrimaryView(): String {
        return if (!checkDropOffPointView()) {
            getString(R.string.coach_mark_shuttle_schedule_button_okay)
        } else getString(R.string.coach_mark_shuttle_schedule_button_next)
    }

    /**
     * An empty secondary label when pickup is the last step; otherwise skip.
     */
    fun checkPickupPointButtonSecondaryView(): String {
        return if (!checkDropOffPointView()) {
            ""
        } else getString(R.string.coach_mark_shuttle_schedule_button_skip)
    }

    /**
     * With no drop-off step, pickup is step two of two; otherwise it is the second of three.
     */
    fun checkPickupPointImageSliderView(): Int {
        return if (!checkDropOffPointView()) {
            R.drawable.ic_coachmark_corporate_slider_two_of_two
        } else R.drawable.ic_coachmark_corporate_slider_two
    }

    /**
     * Either shows the drop-off step or, when that chip is hidden, marks the tour as finished
     * here.
     */
    fun navToDropOffPointOrFinish() {
        if (checkDropOffPointView()) {
            handleCoachMarkScheduleDropOffPoint()
        } else viewModel.markNavigationUserForScheduleFilter()
    }

    /**
     * Drop-off is step two of two when there is no pickup step, and step three otherwise.
     */
    fun checkDropOffPointImageSliderView(): Int {
        return if (!checkPickupPointView()) {
            R.drawable.ic_coachmark_corporate_slider_two_of_two
        } else R.drawable.ic_coachmark_corporate_slider_three
    }

    /**
     * The container model calls back with either a list of schedules or an empty-state widget, and
     * each one fills its own group of views.
     */
    fun renderSchedule(data: MSTScheduleContainerWidget) {
        binding.root.run {
            data.applyWidgetUI(
                selfUI = ::applyUI,
                listUI = { listWidget ->
                    binding.recyclerView.run {
                        listWidget.applyWidgetUI(
                            selfUI = ::applyUI,
                            itemsUI = { schedule ->
                                viewModel.trackShuttleScheduleScreenEvent(isLanding = schedule.isNotEmpty())
                                (adapter as? ShuttleFleetListAdapter)?.setData(schedule)

                                // Reopen the detail of the item that was open before navigating away
                                val openPosition = viewModel.alreadyOpenDetail
                                if (openPosition >= 0 && (adapter?.itemCount ?: 0) > openPosition) {
                                    // The bounds check protects this scroll. For example, a stored
                                    // position of 3 with 5 items scrolls to 3, while a stored
                                    // position of 3 with 2 items, or the reset value -1, skips it.
                                    scrollToPosition(openPosition)

                                    // The click is posted so it runs after the scroll has laid out
                                    // and bound the row; if no view holder is bound at that
                                    // position, the safe cast makes it a no-op. The stored
                                    // position is cleared to -1 in every case, so a detail is
                                    // reopened at most once.
                                    post {
                                        (findViewHolderForAdapterPosition(openPosition) as? ShuttleFleetListAdapter.ViewHolderShuttleFleetList)
                                            ?.clickOnDetail()
                                    }
                                }
                                viewModel.alreadyOpenDetail = -1
                            }
                        )
                    }
                },
                emptyUI = { emptyWidget ->
                    emptyWidget.applyWidgetUI(
                        selfUI = binding.emptyView::applyUI,
                        iconUI = binding.emptyWidgetIcon::applyImageUI,
                        titleUI = binding.emptyWidgetTitle::applyUI,
                        descUI = binding.emptyWidgetDesc::applyUI,
                        actionButtonUI = binding.btnEmptyAction::applyUI
                    )
                }
            )
        }
    }

    /**
     * Opens location search as an edit of the current filter, with the departure or return field
     * focused. A result posts a refresh-inquiry event on the default EventBus rather than
     * reloading this page directly.
     */
    fun actionToSearchLocationFragment(isDeparture: Boolean) {
        findNavController().navigateSlideHorizontal(
            CityShuttleFleetListFragmentDirections.actionToShuttleSearchLocationFragment(
                CityShuttleSearchLocationParam(
                    searchAreaPageParam = SearchAreaPageParam(
                        travelType = args.param.scheduleListPage.travelType,
                        isDepartureFocused = isDeparture,
                        isFromFilterEdit = true
                    )
                ).apply {
                    onResult = {
                        EventBus.getDefault().post(EventBusData(EventBusData.RefreshShuttleInquiry()))
                    }
                }
            )
        )
    }

    /**
     * areaType comes from the tapped chip and selects which shelter area the sheet filters.
     * Dragging is turned off, and a result applies the filter through the view model.
     */
    fun openShelterFilterBottomSheet(areaType: MSTAreaType) {
        showBottomSheetWidget(
            fragment = ModalSheltersFilterFragment.newInstance(
                ModalSheltersFilterParam(
                    filterShelter = FilterSheltersBottomSheetParam(
                        travelType = args.param.scheduleListPage.travelType,
                        areaType = areaType
                    )
                ).apply {
                    onResult = {
                        viewModel.applyFilter()
                    }
                }
            ),
            isDraggable = false
        )
    }

    /**
     * Opens the service type's terms URL in the web view page, with a localized title and a close
     * icon.
     */
    fun openServiceTypeInfoPage(data: MSTServiceTypeInfoWidget) {
        findNavController().navigateSlideHorizontal(
            CityShuttleFleetListFragmentDirections.actionToWebViewFragment(
                getString(R.string.city_shuttle_service_type_tnc_title),
                R.drawable.ic_24dp_close,
                FileResourceIdentifierEnum.NONE,
                true,
                url = data.data.tncUrl
            )
        )
    }

    companion object
}
