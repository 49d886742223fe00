/*
 * Parcelable page header that carries only a title string.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.page

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellFormPageHeader(
    val title: String
): Parcelable {
    companion object
}
