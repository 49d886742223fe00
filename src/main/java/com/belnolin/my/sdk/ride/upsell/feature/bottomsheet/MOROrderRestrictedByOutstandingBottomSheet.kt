/*
 * Builds a bottom sheet's display content from one image source and three translated strings, all
 * keyed under restricted_by_outstanding_bottom_sheet_, using the inherited getImage and translate
 * lookups. The results are stored in ui. Because ui is lateinit, build must finish before ui is
 * read. Parcelling the sheet writes only a marker int, so ui is not carried across, and a sheet
 * recreated from a Parcel needs build again.
 */
package com.belnolin.my.sdk.ride.upsell.feature.bottomsheet

import android.os.Parcel
import android.os.Parcelable

class MOROrderRestrictedByOutstandingBottomSheet() : MORBaseView() {

    lateinit var ui: MOROrderRestrictedByOutstandingBottomSheetUI

    /**
     * Suspends on each lookup in turn and assigns ui only after all four resolve. If a lookup
     * throws, ui keeps its previous state.
     */
    override suspend fun build(): MOROrderRestrictedByOutstandingBottomSheet {
        val image = getImage("restricted_by_outstanding_bottom_sheet_image").src
        val title = translate("restricted_by_outstanding_bottom_sheet_title")
        val description = translate("restricted_by_outstanding_bottom_sheet_description")
        val button = translate("restricted_by_outstanding_bottom_sheet_button")
        ui = MOROrderRestrictedByOutstandingBottomSheetUI(image, title, description, button)
        return this
    }

    data class MOROrderRestrictedByOutstandingBottomSheetUI(
        val image: String,
        val title: String,
        val description: String,
        val button: String
    ) : Parcelable {
        /**
         * Reads the four strings in the same order writeToParcel writes them. A null string in the
         * parcel fails the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(image)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(button)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MOROrderRestrictedByOutstandingBottomSheetUI> {
            override fun createFromParcel(parcel: Parcel): MOROrderRestrictedByOutstandingBottomSheetUI {
                return MOROrderRestrictedByOutstandingBottomSheetUI(parcel)
            }

            override fun newArray(size: Int): Array<MOROrderRestrictedByOutstandingBottomSheetUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MOROrderRestrictedByOutstandingBottomSheet> {
        override fun createFromParcel(parcel: Parcel): MOROrderRestrictedByOutstandingBottomSheet {
            // Discards the marker int and returns a fresh sheet whose ui is still uninitialized.
            parcel.readInt()
            return MOROrderRestrictedByOutstandingBottomSheet()
        }

        override fun newArray(size: Int): Array<MOROrderRestrictedByOutstandingBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

}
