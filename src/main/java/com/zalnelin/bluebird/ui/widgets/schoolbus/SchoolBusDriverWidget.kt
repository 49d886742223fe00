/*
 * Shows a school bus order's driver, service and fleet code, and hands that same order back to a
 * caller-supplied Action when its buttons are tapped. onBind fills the text, attaches the
 * listeners and sets the skip button's visibility from the manifest status and the tracking scan
 * in isRequestToSkip. Layouts reach onBind through the "data" binding attribute.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.zalnelin.bluebird.data.schoolbus.ProgressHistory
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.databinding.SchoolBusDriverWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusOrderStateEnum

open class SchoolBusDriverWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWidget<SchoolBusDriverWidget, SchoolBusOrder, SchoolBusDriverWidget.Action>(context, attrs) {

    lateinit var binding: SchoolBusDriverWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // attachToParent is false because addView on the next line does the attaching; attaching
        // in both places would give the root two parents.
        binding = SchoolBusDriverWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: SchoolBusOrder): SchoolBusDriverWidget {
        binding.apply {
            // Each listener captures this widgetData, so a later onBind replaces it with a
            // listener for the new order; when action is null, a tap does nothing.
            btnSkipBus.setOnClickListener {
                action?.onAbsenceClick(widgetData)
            }
            iconInfo.setOnClickListener {
                action?.onCarNumberClick(widgetData)
            }
            carNumber.setOnClickListener { action?.onCarNumberClick(widgetData) }
            driverName.text = widgetData.driverName
            productName.text = widgetData.takeServiceName()
            carNumber.text = widgetData.fleetCode
            // The skip button shows only when the manifest is ACTIVE and tracking has a current
            // entry in one of the three pickup states.
            btnSkipBus.isVisible =
                widgetData.getManifestStatus() == SchoolBusManifestStateEnum.ACTIVE && isRequestToSkip(widgetData)
        }

        return this
    }

    /**
     * Sets the skip button directly; the next onBind recomputes it, so call this after onBind for
     * the value to stick.
     */
    fun buttonSkipBusVisibility(isVisible: Boolean): SchoolBusDriverWidget {
        binding.btnSkipBus.isVisible = isVisible
        return this
    }

    /**
     * Hide/Show button skip based on state
     * Show if state is
     *  ON_THE_WAY_TO_OTHER_PICKUP (Otw others pick up),
     *  ON_THE_WAY_TO_PICKUP (Otw pick up),
     *  ARRIVED_AT_PICKUP (Arrived pick up)
     */
    fun getDataForRequestToSkip(progressHistory: List<ProgressHistory>): ProgressHistory? =
        progressHistory.find {
            (it.isCurrentStatus == true
                    && it.statusId == SchoolBusOrderStateEnum.ON_THE_WAY_TO_OTHER_PICKUP.state)
                    || (it.isCurrentStatus == true &&
                    it.statusId == SchoolBusOrderStateEnum.ON_THE_WAY_TO_PICKUP.state) ||
                    it.isCurrentStatus == true && it.statusId == SchoolBusOrderStateEnum.ARRIVED_AT_PICKUP.state
        }

    /**
     * False when the order or its tracking is null, or when no entry has isCurrentStatus exactly
     * true together with a pickup state id.
     */
    fun isRequestToSkip(order: SchoolBusOrder?): Boolean =
        order?.tracking?.let { getDataForRequestToSkip(it) } != null


    interface Action {
        fun onAbsenceClick(order: SchoolBusOrder)

        fun onCarNumberClick(order: SchoolBusOrder)
    }

    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter("data")
        fun initialize(view: SchoolBusDriverWidget, order: SchoolBusOrder?) {
            order?.let { widgetData ->
                view.onBind(widgetData)
            }
        }
    }
}
