/*
 * Shows a place as an icon, a name and an optional address. bind fills the inflated layout,
 * getPlaceTypeIcon picks the icon for the place type, and the nested binding adapter lets
 * data-binding layouts reach bind through four XML attributes.
 */
package com.zalnelin.bluebird.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.PlaceDetailWidgetBinding

open class PlaceDetailWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var binding: PlaceDetailWidgetBinding

    init {
        orientation = VERTICAL
        binding = PlaceDetailWidgetBinding.inflate(LayoutInflater.from(context), this, false)

        addView(binding.root)
    }

    fun bind(
        placeTypeEnum: MPLPlaceType,
        placeName: String?,
        placeAddress: String?,
        isAddressVisible: Boolean
    ) {
        binding.placeTypeIcon.setImageResource(getPlaceTypeIcon(placeTypeEnum))
        binding.placeName.text = placeName
        binding.placeAddress.text = placeAddress
        // The address is hidden with GONE, which frees its space, when the caller turns it off or
        // the address is null, empty or only whitespace. Its text is set either way.
        binding.placeAddress.visibility =
            if (isAddressVisible && !placeAddress.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    @SuppressLint("NonConstantResourceId")
    @DrawableRes
    fun getPlaceTypeIcon(placeType: MPLPlaceType): Int {
        return when (placeType) {
            MPLPlaceType.PICKUP -> R.drawable.ic_input_pickup
            MPLPlaceType.NEUTRAL -> R.drawable.ic_search_place_item_map
            MPLPlaceType.DROP_OFF -> R.drawable.ic_input_destination
            else -> R.drawable.ic_input_destination
        }
    }

    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter(
            "placeTypeEnum",
            "placeName",
            "placeAddress",
            "isAddressVisible"
        )
        fun initialize(
            view: PlaceDetailWidget,
            placeTypeEnum: MPLPlaceType,
            placeName: String?,
            placeAddress: String?,
            isAddressVisible: Boolean
        ) {
            view.bind(placeTypeEnum, placeName, placeAddress, isAddressVisible)
        }
    }
}
