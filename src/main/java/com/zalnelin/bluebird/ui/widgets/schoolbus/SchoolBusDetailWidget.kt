/*
 * Renders the school-bus order detail screen from a WidgetData param and switches between a
 * trip-detail mode and a summary mode on the seeTripDetail flag. onBind runs six binder methods
 * over the inflated binding, and each one returns early when the order is null. Three of them
 * share a manifest-status gate that inspects the order's tracking history. Trip-detail mode fills
 * the driver card, progress history and help section, while summary mode fills the trip-state
 * card, calendar button and child card. Clicks from nested widgets and the toolbar are forwarded
 * to this widget's action.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.ProgressHistory
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.databinding.SchoolBusDetailWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.constant.type.RouteTypeEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum.ACTIVE
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum.CANCELED
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum.FINISH
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum.INACTIVE
import com.zalnelin.bluebird.utils.constant.type.SchoolBusOrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum.ARRIVED_AT_HOME
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum.NOT_STARTED_TRIP
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum.SKIP
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toFormat

/**
 * Implements the driver and child-card action interfaces so those nested widgets report clicks
 * back here. viewModel defaults to a fresh instance when the caller passes none.
 */
open class SchoolBusDetailWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    val viewModel: SchoolBusDetailWidgetViewModel = SchoolBusDetailWidgetViewModel()
) : BaseWidget<SchoolBusDetailWidget, WidgetData<SchoolBusDetailWidgetParam>, SchoolBusDetailWidgetAction>(
    context, attributeSet
),
    SchoolBusDriverWidget.Action,
    SchoolBusChildCardAction {

    /**
     * Set by onCreate and read by every bind method, so binding before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SchoolBusDetailWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated with attachToRoot false and then added explicitly, so the root is attached
        // exactly once.
        binding = SchoolBusDetailWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    /**
     * Each binder decides on its own whether to touch its views, so one returning early does not
     * stop the rest. Returns this so calls can be chained.
     */
    override fun onBind(widgetData: WidgetData<SchoolBusDetailWidgetParam>): SchoolBusDetailWidget {
        bindToolBarWidget(widgetData)
        bindSchoolBusDriverWidget(widgetData)
        bindSchoolBusProgressListWidget(widgetData)
        bindSchoolBusTripStateWidget(widgetData)
        bindNeedHelpWidget(widgetData)
        bindSchoolBusChildCardWidget(widgetData)
        return this
    }

    fun bindToolBarWidget(widgetData: WidgetData<SchoolBusDetailWidgetParam>): Unit = with(binding.toolbar) {
        // Without an order, the toolbar keeps whatever title and listener it had before.
        widgetData.data.orderDetail ?: return@with
        setTitle(context.getString(R.string.school_bus_detail_title))

        setActionButtonEnable(true)
        setDivider(true)
        setNavigationOnClickListener { this@SchoolBusDetailWidget.action?.onToolbarBackClick() }
    }

    fun bindSchoolBusDriverWidget(widgetData: WidgetData<SchoolBusDetailWidgetParam>): Unit = with(binding) {
        val orderDetail = widgetData.data.orderDetail ?: return@with

        // Shared gate: a non-ACTIVE manifest stops here only when it is FINISH outside trip-detail
        // mode. An ACTIVE manifest continues only if isShowOrderState finds a qualifying tracking
        // entry. For example, an ACTIVE manifest whose tracking has no SKIP, arrival or
        // not-started entry leaves the driver card as it was.
        if (orderDetail.getManifestStatus() != ACTIVE) {
            if (orderDetail.getManifestStatus() == FINISH && !widgetData.data.seeTripDetail) return@with
        } else {
            if (!isShowOrderState(orderDetail)) return@with
        }

        //Container Driver
        containerDriver.isVisible = widgetData.data.seeTripDetail
        // The driver container, separators and badge are shown only in trip-detail mode and are
        // hidden otherwise.
        vSeparator.isVisible = widgetData.data.seeTripDetail

        // A null or empty manifestDate shows blank. Otherwise the yyyy-MM-dd value is re-rendered
        // as weekday, day, short month and year.
        driverDate.text = if (orderDetail.manifestDate.isNullOrEmpty()) {
            ""
        } else {
            DateUtils.stringToDate(orderDetail.manifestDate.orEmpty(), "yyyy-MM-dd")
                .toFormat("EEE, dd MMM yyyy")
        }

        driverStatus.text = context.getString(routeTypeStatus(orderDetail))


        driverBadgeWidget.apply {
            onBind(orderDetail)
            // The skip button is hidden here whatever the order state.
            buttonSkipBusVisibility(false)
            setAction(this@SchoolBusDetailWidget)

            isVisible = widgetData.data.seeTripDetail
        }
    }

    /**
     * True only for an ACTIVE manifest whose tracking has at least one entry in the SKIP,
     * ARRIVED_AT_SCHOOL, ARRIVED_AT_HOME or NOT_STARTED_TRIP trip state. A null order or null
     * tracking gives false.
     */
    private fun isShowOrderState(order: SchoolBusOrder?): Boolean {
        val dataProgress = order?.tracking?.let {
            it.fromList()
        }
        return if (order?.getManifestStatus() == ACTIVE && dataProgress != null) {
            true
        } else {
            false
        }
    }

    fun bindSchoolBusProgressListWidget(widgetData: WidgetData<SchoolBusDetailWidgetParam>): Unit =
        with(binding) {
        val orderDetail = widgetData.data.orderDetail ?: return@with
        // A null tracking list skips the whole progress section, unlike the other binders, which
        // only need the order.
        val progressHistory = orderDetail.tracking ?: return@with

        if (orderDetail.getManifestStatus() != ACTIVE) {
            if (orderDetail.getManifestStatus() == FINISH && !widgetData.data.seeTripDetail) return@with
        } else {
            if (!isShowOrderState(orderDetail)) return@with
        }

        // Container Child
        containerChild.isVisible = widgetData.data.seeTripDetail
        vToolbarSeparator.isVisible = widgetData.data.seeTripDetail

        // Only a current SKIP or arrival entry drives the status label. When there is none, the
        // label is blank.
        val dataProgressHistory = getDataProgressHistory(progressHistory)

        childStatus.text = if (dataProgressHistory != null) {
            context.getString(getOrderStatus(dataProgressHistory).orZero())
        } else {
            ""
        }

        // The label is red when the chosen entry is cancelled, and green otherwise, including when
        // no entry was found.
        childStatus.setTextColor(ContextCompat.getColor(context,
            if (dataProgressHistory?.isCancelled.orFalse()) R.color.redInfo else R.color.greenNew))

        // The duration is hidden on every bind.
        childTotalDuration.isGone = true

        val listProgressHistory = schoolBusProgressListWidget
        listProgressHistory.bind(
            SchoolBusProgressListWidget.ProgressListWidgetParam(
                false,
                orderDetail,
                false
            )
        )
        listProgressHistory.isVisible = widgetData.data.seeTripDetail
    }

    fun bindSchoolBusTripStateWidget(widgetData: WidgetData<SchoolBusDetailWidgetParam>): Unit = with(binding) {
        val orderDetail = widgetData.data.orderDetail ?: return@with
        // Summary mode only: in trip-detail mode, the trip-state card, action container and
        // calendar button are left untouched.
        if (widgetData.data.seeTripDetail) {
            return@with
        }

        actionContainer.isVisible = true
        btnOpenCalender.setOnClickListener { this@SchoolBusDetailWidget.action?.onOpenCalenderClick() }
        tripState.apply {
            bind(
                SchoolBusTripStateWidgetParam(
                    orderDetail
                )
            )
            setButtonDetailOnClickListener { this@SchoolBusDetailWidget.action?.onSeeTripDetailClick(orderDetail) }
            if (widgetData.data.seeTripDetail) {
                isGone = true
                return@with
            }

            // An ACTIVE manifest with null or empty tracking shows the card before the gate below
            // could hide it.
            if (orderDetail.getManifestStatus() == ACTIVE && orderDetail.tracking.isNullOrEmpty()) {
                isVisible = true
                return@with
            }
            // Hides the card only for manifests outside CANCELED, INACTIVE and FINISH that fail
            // isShowOrderState, such as ACTIVE with no SKIP, arrival or not-started entry.
            // CANCELED, INACTIVE and FINISH fall through to the show below.
            if (!isShowOrderState(orderDetail) && orderDetail.getManifestStatus() != CANCELED
                &&
                orderDetail.getManifestStatus() != INACTIVE && orderDetail.getManifestStatus() != FINISH
            ) {
                isGone = true
                return@with
            }

            isVisible = true
        }
    }

    fun bindNeedHelpWidget(widgetData: WidgetData<SchoolBusDetailWidgetParam>): Unit = with(binding) {
        val orderDetail = widgetData.data.orderDetail ?: return@with

        if (orderDetail.getManifestStatus() != ACTIVE) {
            if (orderDetail.getManifestStatus() == FINISH && !widgetData.data.seeTripDetail) return@with
        } else {
            if (!isShowOrderState(orderDetail)) return@with
        }

        // Past the shared gate, the help section follows the trip-detail flag.
        needHelpWidget.isVisible = widgetData.data.seeTripDetail
    }

    fun bindSchoolBusChildCardWidget(widgetData: WidgetData<SchoolBusDetailWidgetParam>): Unit =
        with(binding) {
        val orderDetail = widgetData.data.orderDetail ?: return@with
        // The child card is bound only in summary mode, and is shown there only when
        // showSwitchStudent is set.
        if (widgetData.data.seeTripDetail) {
            return@with
        }

        childCardWidget.apply {
            onBind(orderDetail)
            setAction(this@SchoolBusDetailWidget)

            isVisible = widgetData.data.showSwitchStudent
        }
    }

    /**
     * Maps the order's routeType to a display string resource. Any value other than departure or
     * arrival gives the EMPTY one.
     */
    fun routeTypeStatus(orderDetail: SchoolBusOrder): Int {
        return when (orderDetail.routeType) {
            RouteTypeEnum.DEPARTURE.routeType -> {
                RouteTypeEnum.DEPARTURE.displayName
            }
            RouteTypeEnum.ARRIVAL.routeType -> {
                RouteTypeEnum.ARRIVAL.displayName
            }
            else -> {
                RouteTypeEnum.EMPTY.displayName
            }
        }
    }

    /**
     * Returns the first entry in list order whose statusId matches one of the four trip states.
     * Returns null when none does or the list is empty.
     */
    private fun List<ProgressHistory>.fromList(): ProgressHistory? {
        for (data in this) {
            val orderStatus = data.statusId
            if (orderStatus == SKIP.state
                || orderStatus == ARRIVED_AT_SCHOOL.state
                || orderStatus == ARRIVED_AT_HOME.state
                || orderStatus == NOT_STARTED_TRIP.state
            ) {
                return data
            }
        }
        return null
    }

    /**
     * Linear scan that returns the first entry flagged current (true, not null) whose status is
     * the order-state SKIP, ARRIVED_AT_SCHOOL or ARRIVED_AT_HOME. The else branch continues past
     * non-matches, so break runs only after a hit. Returns null if nothing matches.
     */
    fun getDataProgressHistory(progressHistory: List<ProgressHistory>): ProgressHistory? {
        var data: ProgressHistory? = null
        for (orderHistory in progressHistory) {

            data = when {
                orderHistory.isCurrentStatus == true && orderHistory.statusId == SchoolBusOrderStateEnum.SKIP.state -> orderHistory

                orderHistory.isCurrentStatus == true && orderHistory.statusId == SchoolBusOrderStateEnum.ARRIVED_AT_SCHOOL.state -> orderHistory

                orderHistory.isCurrentStatus == true && orderHistory.statusId == SchoolBusOrderStateEnum.ARRIVED_AT_HOME.state -> orderHistory

                else -> continue
            }
            break
        }
        return data
    }

    /**
     * SKIP maps to the canceled title, both arrivals map to the finish title, and any other status
     * maps to the empty title.
     */
    fun getOrderStatus(progressHistory: ProgressHistory): Int {
        return when (progressHistory.statusId) {
            SchoolBusTripStateEnum.SKIP.state -> {
                R.string.school_bus_progress_history_title_canceled
            }
            SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.state -> {
                R.string.school_bus_progress_history_title_finish
            }
            SchoolBusTripStateEnum.ARRIVED_AT_HOME.state -> {
                R.string.school_bus_progress_history_title_finish
            }
            else -> {
                R.string.school_bus_progress_history_title_empty
            }
        }
    }

    /**
     * Nested-widget callbacks are passed straight to this widget's action. When no action is set,
     * they do nothing.
     */
    override fun onAbsenceClick(orderDetail: SchoolBusOrder) {
       action?.onAbsenceClick(orderDetail)
    }

    override fun onCarNumberClick(orderDetail: SchoolBusOrder) {
        action?.onCarNumberClick(orderDetail)
    }

    override fun onChangeClick(orderDetail: SchoolBusOrder) {
        action?.onChangeClick(orderDetail)
    }

    /**
     * Lets layouts set the "data" attribute. A null value leaves the widget as it was; otherwise
     * the full onBind runs.
     */
    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter("data")
        fun initialize(view: SchoolBusDetailWidget, data: WidgetData<SchoolBusDetailWidgetParam>?) {
            data?.let { view.onBind(it) }
        }
    }
}
