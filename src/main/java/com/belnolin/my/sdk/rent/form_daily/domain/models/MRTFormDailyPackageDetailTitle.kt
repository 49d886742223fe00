/*
 * Parcels a title text together with its list of spans. The list is written as an element count
 * followed by each span's own data. The private constructor reads that count first, so it knows
 * how many spans to rebuild through the span CREATOR.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyPackageDetailTitle(
    val text: String,
    val span: List<MRTFormDailyPackageDetailSpan>
): Parcelable{
    private constructor(parcel: Parcel) : this(
        text = parcel.readString()!!,
        span = parcel.readInt().let { size ->
            ArrayList<MRTFormDailyPackageDetailSpan>(size).apply {
                for(i in 0 until size){
                    MRTFormDailyPackageDetailSpan.CREATOR.createFromParcel(parcel).apply { add(this) }
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(text)
        dest.writeInt(span.size)
        span.forEach { it.writeToParcel(dest, flags) }

    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTFormDailyPackageDetailTitle> {
        override fun createFromParcel(parcel: Parcel) = MRTFormDailyPackageDetailTitle(parcel)
        override fun newArray(size: Int): Array<MRTFormDailyPackageDetailTitle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPackageDetailTitle> = Creator()
    }
}
