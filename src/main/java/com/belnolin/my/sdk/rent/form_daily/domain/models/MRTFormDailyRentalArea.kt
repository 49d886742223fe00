/*
 * Parcels a rental area made of five display strings, a schedule list and an optional all-in
 * package. writeToParcel writes the strings, then the schedule as a count followed by each entry,
 * then an int flag and, when the flag is set, the package. The private constructor reads in the
 * same order. The package is read through parcelableCreator, which looks up the CREATOR of
 * MRTFormDailyAllInPackage, and it is written by its own writeToParcel.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyRentalArea(
    val icon: String,
    val title: String,
    val description: String,
    val mapImage: String,
    val seeAreaDetailsLabel: String,
    val schedule: List<MRTFormDailySchedule>,
    val allInPackage: MRTFormDailyAllInPackage?,
): Parcelable{

    private constructor(parcel: Parcel) : this(
        icon = parcel.readString()!!,
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        mapImage = parcel.readString()!!,
        seeAreaDetailsLabel = parcel.readString()!!,
        schedule = parcel.readInt().let { size ->
            ArrayList<MRTFormDailySchedule>(size).apply {
                for(i in 0 until size){
                    MRTFormDailySchedule.CREATOR.createFromParcel(parcel).apply { add(this) }
                }
            }
        },
        allInPackage = if(parcel.readInt() == 0) null else parcelableCreator<MRTFormDailyAllInPackage>().createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(icon)
            writeString(title)
            writeString(description)
            writeString(mapImage)
            writeString(seeAreaDetailsLabel)

            // The count goes before the entries so the constructor can size the list and stop
            // after exactly that many schedules, even when the count is 0.
            writeInt(schedule.size)
            schedule.forEach {
                it.writeToParcel(dest, flags)
            }

            // Presence flag: 0 for no package, 1 followed by the package
            allInPackage.let {
                if(it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTFormDailyRentalArea> {
        override fun createFromParcel(parcel: Parcel) = MRTFormDailyRentalArea(parcel)
        override fun newArray(size: Int): Array<MRTFormDailyRentalArea?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyRentalArea> = Creator()
    }

}
