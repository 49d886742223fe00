/*
 * Shows a place type icon, a name, and an address that can be hidden. Unlike the address-detail
 * variant, it stores no place type: each bind receives the type directly and resets every field. A
 * data binding adapter routes four required layout attributes into bind.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ChangeDetailWidgetBinding

open class ChangeDetailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    var binding: ChangeDetailWidgetBinding

    init {
        orientation = VERTICAL
        binding = ChangeDetailWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(placeTypeEnum: MPLPlaceType, placeName: String?, placeAddress: String?, isAddressVisible: Boolean) {
        with(binding) {
            // PICKUP and NEUTRAL have their own icons, and every other type, such as DROP_OFF,
            // gets the destination icon.
            placeTypeIcon.setImageResource(getPlaceTypeIcon(placeTypeEnum))
            this.placeName.text = placeName
            placeTypeSearchIcon.setImageResource(R.drawable.ic_14dp_search)
            this.placeAddress.text = placeAddress
            // The address shows only when the flag is true and the text is non-blank. Null, empty
            // or whitespace-only addresses stay hidden even with the flag set.
            this.placeAddress.isVisible = isAddressVisible && placeAddress.isNullOrBlank().not()
        }
    }

    private fun getPlaceTypeIcon(placeType: MPLPlaceType): Int {
        return when (placeType) {
            MPLPlaceType.PICKUP -> R.drawable.ic_input_pickup
            MPLPlaceType.NEUTRAL -> R.drawable.ic_search_place_item_map
            else -> R.drawable.ic_input_destination
        }
    }

    /**
     * requireAll = true means data binding calls this only when all four attributes are present on
     * the view in the layout.
     */
    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter(
            value = ["placeTypeEnum", "placeName", "placeAddress", "isAddressVisible"],
            requireAll = true
        )
        fun initialize(
            view: ChangeDetailWidget,
            placeTypeEnum: MPLPlaceType,
            placeName: String?,
            placeAddress: String?,
            isAddressVisible: Boolean
        ) {
            view.bind(placeTypeEnum, placeName, placeAddress, isAddressVisible)
        }
    }
}
