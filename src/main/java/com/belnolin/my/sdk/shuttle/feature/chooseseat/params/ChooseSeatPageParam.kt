/*
 * Carries the travel type and schedule into the seat-choosing page, both as a
 * kotlinx.serialization object and as a Parcelable with a hand-written Creator. writeToParcel
 * stores the enum's name and then the schedule's own parcel data, and Creator.createFromParcel
 * reads them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.params

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChooseSeatPageParam(
    @SerialName("travel_type")
    val travelType: MSTTravelType,

    val schedule: MSTScheduleData,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly; swapping the steps would make the
     * schedule be read from the enum's string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.travelType.name)
        this.schedule.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ChooseSeatPageParam> {
        /**
         * A null string fails at the non-null assertion, and a name that no longer matches any
         * MSTTravelType constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel): ChooseSeatPageParam {
            return ChooseSeatPageParam(
                travelType = MSTTravelType.valueOf(source.readString()!!),
                schedule = parcelableCreator<MSTScheduleData>().createFromParcel(source),
            )
        }

        override fun newArray(size: Int): Array<ChooseSeatPageParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseSeatPageParam> = Creator()
    }
}
