/*
 * Shows schedule details as a horizontal scrolling list and passes taps on them to a callback from
 * the caller. The layout is inflated once when the view is built. `applyUI` then creates an
 * adapter, attaches it to the list and passes the root's `applyUI` plus a data callback to the
 * summary-services widget; each list that callback gets is handed to the adapter.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices.MSTSummaryServicesWidget
import com.zalnelin.bluebird.databinding.ShuttleConfirmationTripDetailWidgetBinding

class ShuttleConfirmationTripDetailWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var binding: ShuttleConfirmationTripDetailWidgetBinding

    init {
        // Inflated without attaching so the root is added only once, by `addView` below.
        binding =
            ShuttleConfirmationTripDetailWidgetBinding.inflate(LayoutInflater.from(context), this,
                false)
        addView(binding.root)
    }

    fun applyUI(widget: MSTSummaryServicesWidget, openDetail: (MSTScheduleDetail) -> Unit) =
        binding.run {
            // Every `applyUI` call builds a new adapter, so calling it again replaces the previous
            // adapter on the list.
            val adapter = ShuttleConfirmationTripDetailAdapter { openDetail(it) }

            rv.run {
                this.adapter = adapter
                // Tells the list that its own size does not depend on how many items the adapter
                // holds.
                setHasFixedSize(true)
                layoutManager =
                    LinearLayoutManager(context).apply {
                        orientation = HORIZONTAL
                    }
            }

            widget.applyWidgetUI(root::applyUI) {
                // A null list becomes an empty one, so the adapter never receives null.
                adapter.setData(it.orEmpty())
            }
        }
}
