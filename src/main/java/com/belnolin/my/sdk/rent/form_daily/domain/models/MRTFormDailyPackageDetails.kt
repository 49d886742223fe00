/*
 * Parcels an ordered list of package detail items as a count-prefixed sequence. writeToParcel
 * writes items.size and then each item. The private constructor reads the size and rebuilds that
 * many items through the item CREATOR, keeping their order.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyPackageDetails(
    val items: List<MRTFormDailyPackageDetailItem>
): Parcelable{
    /**
     * For example, a count of 2 reads exactly two item records and leaves the parcel just past
     * them for whatever follows.
     */
    private constructor(parcel: Parcel) : this(
        items = parcel.readInt().let { size ->
            ArrayList<MRTFormDailyPackageDetailItem>(size).apply {
                for(i in 0 until size){
                    MRTFormDailyPackageDetailItem.CREATOR.createFromParcel(parcel).apply {
                        add(this)
                    }
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTFormDailyPackageDetails> {
        override fun createFromParcel(parcel: Parcel) = MRTFormDailyPackageDetails(parcel)
        override fun newArray(size: Int): Array<MRTFormDailyPackageDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPackageDetails> = Creator()
    }
}
