/*
 * Hosts an inflated address layout as the only child of a vertical LinearLayout and exposes its
 * binding. placeType starts as NEUTRAL.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.databinding.PlaceDetailAddressWidgetBinding

open class PlaceDetailAddressWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var placeType: MPLPlaceType = MPLPlaceType.NEUTRAL

    var binding: PlaceDetailAddressWidgetBinding

    init {
        orientation = VERTICAL
        // Inflated with attachToParent false so that the explicit addView below attaches the root
        // exactly once.
        binding = PlaceDetailAddressWidgetBinding.inflate(LayoutInflater.from(context), this, false)

        addView(binding.root)
    }
}
