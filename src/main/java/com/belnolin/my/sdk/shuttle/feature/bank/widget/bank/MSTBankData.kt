/*
 * Wraps one MSTBank, serialized under the key "detail", and parcels it by delegating entirely to
 * MSTBank without adding bytes of its own. Reading goes through MSTBank.CREATOR, so it relies on
 * the layout that MSTBank.writeToParcel produces, and SearchBankParam places these bytes right
 * after its flag.
 */
package com.belnolin.my.sdk.shuttle.feature.bank.widget.bank

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.common.MSTBank
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTBankData(@SerialName("detail") val bank: MSTBank) : Parcelable {
    constructor(parcel: Parcel) : this(MSTBank.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bank.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTBankData> = object : Parcelable.Creator<MSTBankData> {
            override fun createFromParcel(parcel: Parcel): MSTBankData {
                return MSTBankData(parcel)
            }

            override fun newArray(size: Int): Array<MSTBankData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
