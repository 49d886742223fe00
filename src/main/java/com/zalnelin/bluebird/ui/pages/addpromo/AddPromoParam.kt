/*
 * Holds a promo code, its validity flag and a source category as a Parcelable, plus three callback
 * slots the caller sets after construction. createFromParcel rebuilds it by reading the three
 * values in the order writeToParcel writes them.
 */
package com.zalnelin.bluebird.ui.pages.addpromo

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

data class AddPromoParam(
    var promotionCode: String = "",
    var isValid: Boolean = false,
    var sourceCategory: CategoryEnum
) : Parcelable {
    var onApplyClicked: (String, Boolean, Int, MPLData?, MPLData?) -> Unit =
        { s: String, b, i, mplCarType, mplCarVariant ->
        }
    var onMorePromoClicked: () -> Unit = {}
    var onDiscardPromo: (Boolean) -> Unit = {}

    // Only the constructor properties are parceled; the callbacks are not.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promotionCode)
        // Stored as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isValid) 1 else 0)
        // Written by constant name, so valueOf throws on restore if that name no longer exists.
        dest.writeString(sourceCategory.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPromoParam> {
        override fun createFromParcel(parcel: Parcel): AddPromoParam {
            // A restored instance gets the default no-op callbacks.
            return AddPromoParam(
                parcel.readString()!!,
                parcel.readInt() != 0,
                CategoryEnum.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AddPromoParam?> {
            return arrayOfNulls(size)
        }
    }
}
