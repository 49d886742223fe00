/*
 * Parcelable page footer holding only the update button widget, whose type must be one @Parcelize
 * can write.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.page

import android.os.Parcelable

import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormUpdateButtonWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellFormPageFooter(
    val updateButton: MRTUpsellFormUpdateButtonWidget
): Parcelable {
    companion object
}
