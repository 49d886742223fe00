/*
 * Builds a date-entry widget with departure and arrival date fields, a round-trip toggle and a
 * divider, and forwards user taps to a host-supplied Action. onCreate inflates the layout and must
 * run before applyUI, because applyUI reads the lateinit binding. applyUI then wires the listeners
 * and hands one styling function per view to an MSTInquiryScheduleWidget, which applies its look
 * to each view. Param carries the two date strings through a Parcel.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttle

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.schedule.MSTInquiryScheduleWidget
import com.zalnelin.bluebird.databinding.CityShuttleDateEdittextWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData

open class CityShuttleDateEditTextWidget(context: Context, attrs: AttributeSet?) :
    BaseWidget<CityShuttleDateEditTextWidget, WidgetData<CityShuttleDateEditTextWidget.Param>, CityShuttleDateEditTextWidget.Action>(
        context, attrs
    ) {
    constructor(context: Context) : this(context, null)

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflates with attachToParent false and then adds the root itself, so the view is added
        // exactly once.
        binding = CityShuttleDateEdittextWidgetBinding.inflate(layoutInflater,this,false)
        addView(binding.root)
    }

    lateinit var binding: CityShuttleDateEdittextWidgetBinding

    fun onBind(widgetData: WidgetData<*>): CityShuttleDateEditTextWidget {
        return this
    }

    /**
     * Inside binding.apply, this is the binding, so the method returns the binding rather than the
     * widget.
     */
    fun applyUI(widget: MSTInquiryScheduleWidget): CityShuttleDateEdittextWidgetBinding {
        binding.apply {
            onBind(WidgetData(false,Param("","")))
            // The action is nullable, so taps made before an Action is set do nothing.
            departureDate.setOnTapListener { action?.onDepartureDateClickedListener() }
            arrivalDate.setOnTapListener { action?.onArrivalDateClickedListener() }
            roundTripToggle.setOnCheckedChangeListener { _, isChecked ->
                action?.onRoundTripToggleChangeListener(isChecked)
                // The divider is shown only while round trip is on: checked true gives VISIBLE,
                // false gives GONE.
                divider.visibility = if(isChecked) View.VISIBLE else View.GONE
            }
            // These appliers are passed by position, so their order must match the parameters of
            // applyWidgetUI. The fields' applyUI sets their tap listeners again, so the tap on a
            // field (its onClick) opens the calendar as setOnTapListener above does.
            widget.applyWidgetUI(root::applyUI,
                {
                    departureDate.applyUI(it, { action?.onDepartureDateClickedListener() })
                },
                divider::applyUI,
                {
                    arrivalDate.applyUI(it, { action?.onArrivalDateClickedListener() })
                },
                {
                    // The last applier sets up the toggle in three steps: its UI, its checked
                    // state passed into the switch through setChecked, and the info text view's
                    // UI.
                    it.applyWidgetUI(roundTripToggle::applyUI,
                        binding.roundTripToggle::setChecked,
                        binding.tvDateFromInfoEdittextWidget::applyUI)
                })
            return this
        }
    }

    /**
     * The host implements these callbacks; the date taps pass no data, and the toggle passes its
     * new checked state.
     */
    interface Action {
        fun onDepartureDateClickedListener()
        fun onArrivalDateClickedListener()
        fun onRoundTripToggleChangeListener(isChecked: Boolean)
    }

    data class Param(
        val dateFrom: String?,
        val dateTo: String?
    ) : Parcelable {
        /**
         * Reads dateFrom and then dateTo as nullable strings, the same order writeToParcel writes
         * them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dateFrom)
            parcel.writeString(dateTo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }
}
