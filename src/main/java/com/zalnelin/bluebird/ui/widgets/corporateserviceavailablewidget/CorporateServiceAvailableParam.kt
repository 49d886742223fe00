/*
 * Carries an optional list of BlacklistedDate values through a Parcel. It writes a presence flag,
 * a count and then each item, so createFromParcel can rebuild the list in the same order.
 */
package com.zalnelin.bluebird.ui.widgets.corporateserviceavailablewidget

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.payment.models.BlacklistedDate

data class CorporateServiceAvailableParam(
    var blacklistedDates: List<BlacklistedDate>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The layout is flag 0 for null, or flag 1 followed by the size and each date. Two dates write
     * 1, 2 and then both records, while an empty list writes 1, 0 and reads back as empty rather
     * than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(blacklistedDates == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(blacklistedDates!!.size)
            blacklistedDates!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CorporateServiceAvailableParam> {
        override fun createFromParcel(parcel: Parcel): CorporateServiceAvailableParam {
            return CorporateServiceAvailableParam(
                blacklistedDates = if (parcel.readInt() == 0) null else mutableListOf<BlacklistedDate>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size){
                        add(BlacklistedDate.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CorporateServiceAvailableParam?> = arrayOfNulls(size)
    }

}
