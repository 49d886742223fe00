/*
 * Holds one absence record mapped from JSON by Gson's field names and passed between Android
 * components as a Parcelable. The day of month is parsed from absenceDate and combined with year
 * and month into a Calendar, which every date check rebuilds on each read. writeToParcel and the
 * private parcel constructor must keep the same field order. Nullable year and month are written
 * as a presence flag followed by the value.
 */
package com.zalnelin.bluebird.data.schoolbus.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Calendar
import java.util.Date

data class ListCalendar(
    @SerializedName("parentId")
    val parentId: Long,
    @SerializedName("memberID")
    val memberID: Long,
    @SerializedName("absenceDate")
    val absenceDate: String,
    @SerializedName("absenceType")
    private val absenceType: Int,
    @SerializedName("absenceReason")
    private val absenceReason: String,
    @SerializedName("absenceYear")
    var absenceYear: Int?,
    @SerializedName("absenceMonth")
    var absenceMonth: Int?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListCalendar> =
            object : Parcelable.Creator<ListCalendar> {

                override fun createFromParcel(parcel: Parcel): ListCalendar {
                    return ListCalendar(parcel)
                }

                override fun newArray(size: Int): Array<ListCalendar?> = arrayOfNulls(size)

            }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added field must be
     * inserted at the same position in both. The two strings are asserted non-null, so a parcel
     * holding a null string throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Starts from the current instant, so the hour and minute stay those of the moment of the
     * call. Missing year or month and a non-numeric absenceDate go through orZero. Calendar months
     * are zero-based, so absenceMonth 3 becomes Calendar.MONTH 2, which is March.
     */
    fun buildCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, absenceYear.orZero())
        calendar.set(Calendar.MONTH, absenceMonth.orZero() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, absenceDate.toIntOrNull().orZero())
        return calendar
    }

    val isToday: Boolean
        get() = buildCalendar().isToday()

    val isSunday: Boolean
        get() = buildCalendar().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY

    val isSaturday: Boolean
        get() = buildCalendar().get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY

    /**
     * Both sides are truncated to midnight so only the calendar day counts; an absence dated today
     * gives false.
     */
    val isBeforeCurrentDate: Boolean
        get() {
            val calDate = startOfDay(buildCalendar()).time
            val currentDate: Date = startOfDay(Calendar.getInstance()).time
            return calDate.before(currentDate)
        }

    /**
     * Only absenceType 1 counts as skipped; every other value gives false.
     */
    val isSkipped: Boolean
        get() = absenceType == 1

    /**
     * Mutates the given calendar in place and returns it. Callers pass fresh instances, so no
     * shared calendar is altered.
     */
    private fun startOfDay(calendar: Calendar): Calendar {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(parentId)
        parcel.writeLong(memberID)
        parcel.writeString(absenceDate)
        parcel.writeInt(absenceType)
        parcel.writeString(absenceReason)

        // Writes flag 0 for null, or flag 1 then the value, which the constructor's readInt check
        // expects.
        if (absenceYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(absenceYear ?: 0)
        }

        if (absenceMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(absenceMonth ?: 0)
        }
    }
}
