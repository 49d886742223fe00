/*
 * Shows a trip-state empty view for a school bus order: an illustration, a title and an optional
 * subtitle picked from the status id of the order's first tracking entry, plus a trip-detail
 * button whose visibility depends on manifest status and tracking. bind forwards to
 * bindEmptyState, which calls the three resource lookups with the same status id. Each lookup maps
 * three known trip states to their own resources and sends every other id, including null, to
 * NOT_STARTED_TRIP. setButtonDetailOnClickListener returns the widget so it can be chained after
 * bind.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.data.schoolbus.ProgressHistory
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.databinding.SchoolBusTripStateWidgetBinding
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum.ARRIVED_AT_HOME
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum.NOT_STARTED_TRIP
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum.SKIP
import com.zalnelin.bluebird.utils.extension.isNullOrZero

class SchoolBusTripStateWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Assigned once in init, so it is ready before bind or the click setter can run.
     */
    lateinit var binding: SchoolBusTripStateWidgetBinding

    init {
        // Inflated with attachToRoot false, so the next line must add the root itself or nothing
        // would appear.
        binding = SchoolBusTripStateWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(param: SchoolBusTripStateWidgetParam) = param.bindEmptyState()

    fun SchoolBusTripStateWidgetParam.bindEmptyState() {
        with(binding) {
            // Only the first tracking entry counts; null or empty tracking yields a null id, which
            // every lookup maps to the not-started resources.
            schoolBusOrder.tracking?.firstOrNull()?.statusId.also {
                imvGenericEmpty.setImageResource(getIllustrationEmptyState(it))
                tvTitleEmptyState.text = context.getString(getTitleEmptyState(it))

                // Text is set only for a non-zero resource id, because getString with id 0 throws
                // Resources.NotFoundException.
                if (!getSubtitleEmptyState(it).isNullOrZero())
                    tvSubtitleEmptyState.text = context.getString(getSubtitleEmptyState(it))

                tvSubtitleEmptyState.isVisible = !getSubtitleEmptyState(it).isNullOrZero()
            }

            // Re-enabled on every bind.
            btnDetailTrip.isEnabled = true

            // && binds tighter than ||, so visibility is FINISH, or CANCELED, or ACTIVE with
            // non-empty tracking, or isShowOrderState.
            btnDetailTrip.isVisible =  schoolBusOrder.getManifestStatus() == SchoolBusManifestStateEnum.FINISH
                    || schoolBusOrder.getManifestStatus() == SchoolBusManifestStateEnum.CANCELED
                    || schoolBusOrder.getManifestStatus() == SchoolBusManifestStateEnum.ACTIVE
                    && (schoolBusOrder.tracking != null && schoolBusOrder.tracking.isNotEmpty())
                    || isShowOrderState(schoolBusOrder)

        }

    }

    @StringRes
    fun getTitleEmptyState(statusId: Int?): Int {
        // For example, a status id equal to SKIP.state gives SKIP.titleRes, while 99 or null gives
        // NOT_STARTED_TRIP.titleRes.
        return when (statusId) {
            SchoolBusTripStateEnum.ARRIVED_AT_HOME.state -> SchoolBusTripStateEnum.ARRIVED_AT_HOME.titleRes
            SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.state -> SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.titleRes
            SchoolBusTripStateEnum.SKIP.state -> SchoolBusTripStateEnum.SKIP.titleRes
            else -> SchoolBusTripStateEnum.NOT_STARTED_TRIP.titleRes
        }
    }

    @StringRes
    fun getSubtitleEmptyState(statusId: Int?): Int {
        return when (statusId) {
            SchoolBusTripStateEnum.ARRIVED_AT_HOME.state -> SchoolBusTripStateEnum.ARRIVED_AT_HOME.descriptionRes
            SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.state -> SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.descriptionRes
            SchoolBusTripStateEnum.SKIP.state -> SchoolBusTripStateEnum.SKIP.descriptionRes
            else -> SchoolBusTripStateEnum.NOT_STARTED_TRIP.descriptionRes
        }
    }

    @DrawableRes
    fun getIllustrationEmptyState(statusId: Int?): Int {
        return when (statusId) {
            SchoolBusTripStateEnum.ARRIVED_AT_HOME.state -> SchoolBusTripStateEnum.ARRIVED_AT_HOME.drawableId
            SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.state -> SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.drawableId
            SchoolBusTripStateEnum.SKIP.state -> SchoolBusTripStateEnum.SKIP.drawableId
            else -> SchoolBusTripStateEnum.NOT_STARTED_TRIP.drawableId
        }
    }

    fun setButtonDetailOnClickListener(onClick: () -> Unit): SchoolBusTripStateWidget {
        binding.btnDetailTrip.setOnClickListener { onClick.invoke() }
        return this
    }

    /**
     * Returns the first entry whose status is one of the four trip states, or null when none match
     * or the list is empty.
     */
    fun List<ProgressHistory>.fromList(): ProgressHistory? = firstOrNull {
        it.statusId == SKIP.state
                || it.statusId == ARRIVED_AT_SCHOOL.state
                || it.statusId == ARRIVED_AT_HOME.state
                || it.statusId == NOT_STARTED_TRIP.state
    }

    fun isShowOrderState(order: SchoolBusOrder?): Boolean {

        val data = order?.tracking?.fromList()

        // A null order gives false, since null never equals ACTIVE.
        return order?.getManifestStatus() == SchoolBusManifestStateEnum.ACTIVE
                && data != null

    }



}
