/*
 * Carries a search keyword and an optional selected bank, serialized with kotlinx.serialization
 * under "keyword" and "selected_bank" and also passed as an Android Parcelable. The parcel order
 * is the keyword, then an int flag, then the bank only when the flag is set. The parcel
 * constructor reads in that same order, so both sides must change together.
 */
package com.belnolin.my.sdk.shuttle.feature.bank.params

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchBankParam(
    @SerialName("keyword") val keyword: String,
    @SerialName("selected_bank") val selectedBank: MSTBankData? = null
) :
    Parcelable {
    /**
     * A null keyword in the parcel makes !! throw here, and any nonzero flag, not only 1, causes a
     * bank to be read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { MSTBankData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        // A leading int flag marks whether a selected bank follows.
        if (selectedBank == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        selectedBank.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchBankParam> = object : Parcelable.Creator<SearchBankParam> {
            override fun createFromParcel(parcel: Parcel): SearchBankParam {
                return SearchBankParam(parcel)
            }

            override fun newArray(size: Int): Array<SearchBankParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
