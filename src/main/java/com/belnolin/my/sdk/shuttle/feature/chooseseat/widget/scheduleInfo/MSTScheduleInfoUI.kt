/*
 * Describes one schedule card for seat selection: service, date, a divider, departure time and
 * shelter, estimated duration, and arrival time and shelter. Each part is an MFD widget model.
 * kotlinx.serialization maps it from snake_case keys. It also implements Parcelable by hand, so
 * writeToParcel and Creator must handle the twelve fields in the same order.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleInfoUI(
    @SerialName("service_icon")
    val serviceIcon: MFDImageUI,

    @SerialName("service_title")
    val serviceTitle: MFDTextUI,

    @SerialName("date_icon")
    val dateIcon: MFDImageUI,

    @SerialName("date_title")
    val dateTitle: MFDTextUI,

    val divider: MFDViewUI,

    @SerialName("depart_time")
    val departTime: MFDTextUI,

    @SerialName("depart_icon")
    val departIcon: MFDImageUI,

    @SerialName("depart_shelter")
    val departShelter: MFDTextUI,

    @SerialName("estimation_time")
    val estimationTime: MFDTextUI,

    @SerialName("arrival_time")
    val arrivalTime: MFDTextUI,

    @SerialName("arrival_icon")
    val arrivalIcon: MFDImageUI,

    @SerialName("arrival_shelter")
    val arrivalShelter: MFDTextUI
) : MFDViewUI() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleInfoUI> = Creator()
    }

    class Creator : Parcelable.Creator<MSTScheduleInfoUI> {
        override fun createFromParcel(parcel: Parcel): MSTScheduleInfoUI {
            // A parcel stores no field names, so values are read back purely by position, in the
            // order writeToParcel wrote them; reordering one side alone shifts every later field.
            return MSTScheduleInfoUI(
                serviceIcon = MFDImageUI.CREATOR.createFromParcel(parcel),
                serviceTitle = MFDTextUI.CREATOR.createFromParcel(parcel),
                dateIcon = MFDImageUI.CREATOR.createFromParcel(parcel),
                dateTitle = MFDTextUI.CREATOR.createFromParcel(parcel),
                // The divider may be any MFDViewUI subtype, so it is read as a tagged parcelable
                divider = parcel.readParcelable(MSTScheduleInfoUI::class.java.classLoader)!!,
                departTime = MFDTextUI.CREATOR.createFromParcel(parcel),
                departIcon = MFDImageUI.CREATOR.createFromParcel(parcel),
                departShelter = MFDTextUI.CREATOR.createFromParcel(parcel),
                estimationTime = MFDTextUI.CREATOR.createFromParcel(parcel),
                arrivalTime = MFDTextUI.CREATOR.createFromParcel(parcel),
                arrivalIcon = MFDImageUI.CREATOR.createFromParcel(parcel),
                arrivalShelter = MFDTextUI.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Parcel calls this when reading typed arrays, and the entries are filled in afterwards.
         */
        override fun newArray(size: Int): Array<MSTScheduleInfoUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Icons and texts write their contents directly with no class tag, matching the concrete
     * creators used when reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        serviceIcon.writeToParcel(dest, flags)
        serviceTitle.writeToParcel(dest, flags)
        dateIcon.writeToParcel(dest, flags)
        dateTitle.writeToParcel(dest, flags)
        // writeParcelable stores the runtime class name ahead of the contents; a null divider
        // would come back null and fail the non-null assertion when read.
        dest.writeParcelable(divider, flags)
        departTime.writeToParcel(dest, flags)
        departIcon.writeToParcel(dest, flags)
        departShelter.writeToParcel(dest, flags)
        estimationTime.writeToParcel(dest, flags)
        arrivalTime.writeToParcel(dest, flags)
        arrivalIcon.writeToParcel(dest, flags)
        arrivalShelter.writeToParcel(dest, flags)
    }
}
