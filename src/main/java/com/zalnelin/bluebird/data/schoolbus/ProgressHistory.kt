/*
 * Models one entry in a school-bus progress history as it arrives from JSON, with nullable fields
 * so that a missing key stays null. Its getters map the numeric statusId onto trip and order state
 * enums, and a missing or unknown id falls back to NOT_STARTED_TRIP. The class also writes itself
 * to and reads itself from an Android Parcel, where the write order and the read order must stay
 * in step.
 */
package com.zalnelin.bluebird.data.schoolbus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.constant.type.SchoolBusOrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum

data class ProgressHistory(

        @SerializedName("statusId")
        val statusId: Int?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("isCurrentStatus")
        val isCurrentStatus: Boolean?,

        @SerializedName("address")
        val address: String?,

        @SerializedName("description")
        val description: String?

) : Parcelable {

    /**
     * A null flag counts as not current.
     */
    fun isCurrentStatus(): Boolean {
        return isCurrentStatus ?: false
    }

    /**
     * This is true only when statusId is present and equals the SKIP trip state, so a null id is
     * never cancelled.
     */
    val isCancelled: Boolean
        get() = statusId != null && statusId == SchoolBusTripStateEnum.SKIP.state

    // Order state matching statusId, NOT_STARTED_TRIP when none matches
    fun getStatus(): SchoolBusOrderStateEnum {
        return SchoolBusOrderStateEnum.values().find { statusId != null && it.state == statusId }
                ?: SchoolBusOrderStateEnum.NOT_STARTED_TRIP
    }

    /**
     * This looks through the trip enum for the first entry whose state equals statusId; a null id
     * or one that matches nothing gives NOT_STARTED_TRIP.
     */
    val tripStatus: SchoolBusTripStateEnum
        get() = SchoolBusTripStateEnum.values().find { statusId != null && it.state == statusId }
                ?: SchoolBusTripStateEnum.NOT_STARTED_TRIP

    val isArrivedAtSchool: Boolean
        get() = statusId != null && statusId == SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.state

    val isArrivedAtHome: Boolean
        get() = statusId != null && statusId == SchoolBusTripStateEnum.ARRIVED_AT_HOME.state

    /**
     * Each nullable Int or Boolean is preceded by a presence flag, so statusId = 5 writes 1 then
     * 5, while a null statusId writes only 0; Strings go through writeString as they are.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (statusId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(statusId)
        }
        dest.writeString(status)
        // The Boolean goes out as flag 1 followed by 1 or 0; a null value writes the single flag
        // 0.
        if (isCurrentStatus == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isCurrentStatus) 1 else 0)
        }
        dest.writeString(address)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressHistory> {
        override fun createFromParcel(parcel: Parcel): ProgressHistory {
            // Kotlin evaluates constructor arguments left to right, so the reads consume the
            // parcel in the same order writeToParcel produced it; reordering the arguments would
            // misalign every later field.
            return ProgressHistory(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ProgressHistory?> {
            return arrayOfNulls(size)
        }
    }
}
