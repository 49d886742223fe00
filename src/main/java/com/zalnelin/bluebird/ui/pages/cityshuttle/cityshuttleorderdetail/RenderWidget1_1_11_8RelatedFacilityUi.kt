/*
 * Acts as a callable for a List<MFDImageUI> that hands the whole list to the related-facility
 * adapter's applyUI; the list type is non-null, so callers must pass at least an empty list.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.adapter.CityShuttleOrderDetailRelatedFacilityAdapter

internal class RenderWidget1_1_11_8RelatedFacilityUi(private val adapter: CityShuttleOrderDetailRelatedFacilityAdapter) : (List<MFDImageUI>) -> Unit {
    override fun invoke(imagesUi: List<MFDImageUI>) {
        adapter.applyUI(imagesUi)
    }
}
