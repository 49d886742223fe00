/*
 * Bundles upsell card content (five text fields plus an optional fleet, date, time, duration and
 * two buttons) and moves it through an Android Parcel by hand. writeToParcel writes the strings
 * first, then a 0/1 presence flag before each optional object. The private Parcel constructor
 * reads the same sequence back, so both must list fields in identical order. Each nested object is
 * written and read by its own type's parcel code.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime

data class MRTUpsellData(
    val icon: String = "",
    val title: String = "",
    val description: String = "",
    val badgeLabel: String = "",
    val badgeDesc: String = "",
    val fleet: MRTUpsellFleet? = null,
    val date: MRTDate? = null,
    val time: MRTTime? = null,
    val duration: MRTDuration? = null,
    val leftButton: MRTButton? = null,
    val rightButton: MRTButton? = null,
) : Parcelable {
    /**
     * Reads exactly what writeToParcel wrote, and the !! on each string throws if the parcel holds
     * a null there. A flag of 0 yields null and reads nothing further for that field, while any
     * other value makes the nested creator read that object's fields next.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else MRTUpsellFleet.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MRTDate.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MRTTime.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MRTDuration.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<MRTButton>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<MRTButton>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(icon)
            writeString(title)
            writeString(description)
            writeString(badgeLabel)
            writeString(badgeDesc)
            // Example: a null fleet writes only 0, so the reader sees 0 and moves straight to the
            // date flag. A present fleet writes 1 followed by its own fields.
            fleet?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
            date?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
            time?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
            duration?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
            leftButton?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
            rightButton?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTUpsellData> {
            override fun createFromParcel(parcel: Parcel): MRTUpsellData {
                return MRTUpsellData(parcel)
            }

            override fun newArray(size: Int): Array<MRTUpsellData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
