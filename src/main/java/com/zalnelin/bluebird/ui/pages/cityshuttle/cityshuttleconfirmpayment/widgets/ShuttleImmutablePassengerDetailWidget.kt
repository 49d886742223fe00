/*
 * Builds a LinearLayout that inflates its own layout once and exposes applyUI to fill it from an
 * MSTPassengersWidget. The widget styles the root and title through their applyUI references. A
 * third lambda receives the widget's passenger list, which is shown in a vertical RecyclerView
 * backed by a ShuttleImmutablePassengerDetailItem adapter.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.zalnelin.bluebird.databinding.ShuttleImmutablePassengerDetailWidgetBinding

class ShuttleImmutablePassengerDetailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var binding: ShuttleImmutablePassengerDetailWidgetBinding

    init {
        // Inflated with attachToParent set to false and then added explicitly, so the layout's
        // root becomes a child of this LinearLayout.
        binding = ShuttleImmutablePassengerDetailWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    fun applyUI(widget: MSTPassengersWidget): ShuttleImmutablePassengerDetailWidgetBinding {
        binding.apply {
            widget.applyWidgetUI(
                root::applyUI,
                title::applyUI,
                {
                    // Each call creates a new adapter and layout manager, so calling applyUI again
                    // replaces the shown list rather than adding to it. Elements of the list are
                    // cast to MSTPassengerWidget when bound.
                    val adapter = ShuttleImmutablePassengerDetailItem()
                    rv.layoutManager = LinearLayoutManager(rv.context)
                    rv.adapter = adapter
                    adapter.setData(it)
                }
            )
        }
        // Returns the binding so callers can reach the inflated views directly.
        return binding
    }

}
