/*
 * Carries one absence entry with day, month and year fields, an isPM flag and an absenceType code,
 * all non-null, with JSON keys fixed by @SerializedName. It implements Parcelable by hand, writing
 * the seven fields in a fixed order that the parcel constructor reads back. It defines equality,
 * hashing and toString over every field.
 */
package com.zalnelin.bluebird.data.schoolbus.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Attendances(
    @SerializedName("parentId")
    val parentId: Long,
    @SerializedName("memberID")
    val memberID: Long,
    @SerializedName("absenceDay")
    val absenceDay: Int,
    @SerializedName("absenceYear")
    val absenceYear: Int,
    @SerializedName("isPM")
    val isPM: Boolean,
    @SerializedName("absenceType")
    val absenceType: Int,
    @SerializedName("absenceMonth")
    val absenceMonth: Int
) : Parcelable {

    /**
     * Reads in the write order: the two Longs, then day, year, the isPM int and type, with month
     * last rather than beside day and year. Any nonzero int is read as true for isPM.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(parentId)
        dest.writeLong(memberID)
        dest.writeInt(absenceDay)
        dest.writeInt(absenceYear)
        // The Boolean is stored as 1 or 0 because the reading side decodes it with an int read.
        dest.writeInt(if (isPM) 1 else 0)
        dest.writeInt(absenceType)
        dest.writeInt(absenceMonth)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attendances) return false

        if (parentId != other.parentId) return false
        if (memberID != other.memberID) return false
        if (absenceDay != other.absenceDay) return false
        if (absenceYear != other.absenceYear) return false
        if (isPM != other.isPM) return false
        if (absenceType != other.absenceType) return false
        if (absenceMonth != other.absenceMonth) return false

        return true
    }

    /**
     * Int fields are added directly, while Long and Boolean fields go through hashCode. For
     * example, parentId 1 and memberID 2 give 1, then 31 × 1 + 2 = 33, before the day is added.
     */
    override fun hashCode(): Int {
        var result = parentId.hashCode()
        result = 31 * result + memberID.hashCode()
        result = 31 * result + absenceDay
        result = 31 * result + absenceYear
        result = 31 * result + isPM.hashCode()
        result = 31 * result + absenceType
        result = 31 * result + absenceMonth
        return result
    }

    override fun toString(): String {
        return "Attendances(parentId=$parentId, memberID=$memberID, absenceDay=$absenceDay, absenceYear=$absenceYear, isPM=$isPM, absenceType=$absenceType, absenceMonth=$absenceMonth)"
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit it as a static field with that name, which
     * the Parcelable mechanism requires.
     */
    companion object CREATOR : Parcelable.Creator<Attendances> {
        override fun createFromParcel(parcel: Parcel): Attendances {
            return Attendances(parcel)
        }

        override fun newArray(size: Int): Array<Attendances?> {
            return arrayOfNulls(size)
        }
    }
}
