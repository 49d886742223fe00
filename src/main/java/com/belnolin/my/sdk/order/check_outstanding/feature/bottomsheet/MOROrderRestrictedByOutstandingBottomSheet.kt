/*
 * Builds a bottom sheet feature whose display holds one image source and three translated texts,
 * each looked up by a fixed key. The companion builder creates the instance, fills its
 * late-initialized display and returns it, so callers should read the display only from an
 * instance this builder returned.
 */
package com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet

import android.os.Parcelable
import com.belnolin.my.sdk.order.common.feature.MORBaseFeature
import kotlinx.parcelize.Parcelize

class MOROrderRestrictedByOutstandingBottomSheet : MORBaseFeature() {

    lateinit var ui: MOROrderRestrictedByOutstandingBottomSheetDisplay

    companion object {

        suspend fun build(): MOROrderRestrictedByOutstandingBottomSheet {
            return MOROrderRestrictedByOutstandingBottomSheet().run {

                val image = getImage("restricted_by_outstanding_bottom_sheet_image").src
                val title = translate("restricted_by_outstanding_bottom_sheet_title")
                val description = translate("restricted_by_outstanding_bottom_sheet_description")
                val button = translate("restricted_by_outstanding_bottom_sheet_button")

                // An instance created any other way leaves this property unset, and reading it
                // throws.
                ui = MOROrderRestrictedByOutstandingBottomSheetDisplay(image, title, description, button)

                this

            }
        }

    }

    /**
     * Parcelable, so the display can be written into an Android Parcel or Bundle.
     */
    @Parcelize
    data class MOROrderRestrictedByOutstandingBottomSheetDisplay(
        val image: String,
        val title: String,
        val description: String,
        val button: String
    ) : Parcelable

}
