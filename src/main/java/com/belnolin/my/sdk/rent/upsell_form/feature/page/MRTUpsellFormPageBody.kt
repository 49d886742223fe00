/*
 * Parcelable page body holding the single upsell form widget; @Parcelize generates parceling from
 * the constructor property.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.page

import android.os.Parcelable

import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellFormPageBody(
    val upsellForm: MRTUpsellFormWidget,
): Parcelable {
    companion object
}
