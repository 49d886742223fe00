/*
 * Binds one facility row by passing the MFDImageUI straight to the row's one image view.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.zalnelin.bluebird.databinding.ItemCityShuttleOrderDetailFacilityBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class CityShuttleOrderDetailRelatedFacilityHolder(
    val binding: ItemCityShuttleOrderDetailFacilityBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The row has one view to fill, imgFacility, so the whole item goes into that single image
     * call.
     */
    fun bind(item: MFDImageUI) {
        binding.imgFacility.applyImageUI(item)
    }

}
