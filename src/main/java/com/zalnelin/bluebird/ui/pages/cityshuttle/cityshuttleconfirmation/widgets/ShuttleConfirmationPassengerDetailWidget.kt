/*
 * Builds its views in code: a vertical LinearLayout holding a header TextView over a RecyclerView
 * with a linear layout manager. Each applyUI call creates a new passenger adapter from the two
 * callbacks and sets it on the list. The passenger detail widget then styles this container, the
 * header and the passenger rows through applyWidgetUI.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerDetail.MSTSummaryPassengerDetailWidget

/**
 * The editable passenger section of the shuttle confirmation page: a header over one row per
 * passenger. The first row's toggle and each row's arrow are handed to the page's callbacks.
 */
class ShuttleConfirmationPassengerDetailWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val header = TextView(context)
    private val passengerList = RecyclerView(context)

    init {
        // Vertical orientation stacks the header above the list in the order the two addView calls
        // add them.
        orientation = VERTICAL
        passengerList.layoutManager = LinearLayoutManager(context)
        addView(header)
        addView(passengerList)
    }

    fun applyUI(
        widget: MSTSummaryPassengerDetailWidget,
        onFirstToggleClicked: (Boolean) -> Unit,
        onAction: (MSTSummaryPassengerWidget) -> Unit
    ) {
        // A new adapter on each call replaces the previous one, so callbacks passed to an earlier
        // call are dropped with it.
        val adapter = ShuttleConfirmationPassengerDetailAdapter(onFirstToggleClicked, onAction)
        passengerList.adapter = adapter
        // passengerUI feeds the adapter created just above, so the rows belong to this call's
        // callbacks.
        widget.applyWidgetUI(
            selfUI = { applyUI(it) },
            headerUI = header::applyUI,
            passengerUI = adapter::applyUI
        )
    }
}
