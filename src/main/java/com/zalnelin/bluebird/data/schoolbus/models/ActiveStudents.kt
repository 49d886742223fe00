/*
 * Holds one student record whose JSON keys are fixed by @SerializedName, with every field nullable
 * and defaulting to null. It implements Parcelable by hand so it can travel in an Android Parcel.
 * writeToParcel and the parcel constructor must handle the nine fields in the same order, with
 * each nullable number preceded by a presence flag. Equality, hashing and toString are written out
 * over all nine fields, including the private ones that callers cannot read.
 */
package com.zalnelin.bluebird.data.schoolbus.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ActiveStudents(
    @SerializedName("memberId")
    val memberId: Int? = null,
    @SerializedName("memberName")
    val memberName: String? = null,
    @SerializedName("memberSurname")
    private val memberSurname: String? = null,
    @SerializedName("memberClass")
    val memberClass: String? = null,
    @SerializedName("schoolName")
    val schoolName: String? = null,
    @SerializedName("parentId")
    private val parentId: Long? = null,
    @SerializedName("father")
    private val father: String? = null,
    @SerializedName("mother")
    private val mother: String? = null,
    @SerializedName("parentApp")
    private val parentApp: String? = null
) : Parcelable {

    // Nullable numbers are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    /**
     * The write order is the memberId flag and value, four strings, the parentId flag and value,
     * then three strings; changing it without changing the parcel constructor shifts every later
     * read. A null memberId writes only the 0 flag, so the reader skips the value, while memberId
     * 7 writes 1 and then 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (memberId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberId)
        }
        dest.writeString(memberName)
        dest.writeString(memberSurname)
        dest.writeString(memberClass)
        dest.writeString(schoolName)
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parentId)
        }
        dest.writeString(father)
        dest.writeString(mother)
        dest.writeString(parentApp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all nine fields, private ones included, so two records that differ only in parentId
     * or parentApp are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveStudents) return false

        if (memberId != other.memberId) return false
        if (memberName != other.memberName) return false
        if (memberSurname != other.memberSurname) return false
        if (memberClass != other.memberClass) return false
        if (schoolName != other.schoolName) return false
        if (parentId != other.parentId) return false
        if (father != other.father) return false
        if (mother != other.mother) return false
        if (parentApp != other.parentApp) return false

        return true
    }

    /**
     * Combines the same fields as equals, in declaration order with the factor 31, so equal
     * objects hash equally; a null field adds 0. With memberId 3 and memberName null, the first
     * two steps give 3 and then 93.
     */
    override fun hashCode(): Int {
        var result = memberId?.hashCode() ?: 0
        result = 31 * result + (memberName?.hashCode() ?: 0)
        result = 31 * result + (memberSurname?.hashCode() ?: 0)
        result = 31 * result + (memberClass?.hashCode() ?: 0)
        result = 31 * result + (schoolName?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (father?.hashCode() ?: 0)
        result = 31 * result + (mother?.hashCode() ?: 0)
        result = 31 * result + (parentApp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActiveStudents(memberId=$memberId, memberName=$memberName, memberSurname=$memberSurname, memberClass=$memberClass, schoolName=$schoolName, parentId=$parentId, father=$father, mother=$mother, parentApp=$parentApp)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveStudents> {
            override fun createFromParcel(parcel: Parcel): ActiveStudents {
                return ActiveStudents(parcel)
            }

            override fun newArray(size: Int): Array<ActiveStudents?> {
                return arrayOfNulls(size)
            }
        }
    }
}
