/*
 * Models one school bus manifest entry, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must walk the constructor
 * fields in the same order. Each nullable number and the tracking list are preceded by an int
 * flag, 0 for null and 1 for present. The remaining methods return non-null strings, the matching
 * manifest state, or numeric parts of manifestDate.
 */
package com.zalnelin.bluebird.data.schoolbus.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.schoolbus.ProgressHistory
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.toFormat

data class SchoolBusOrder(
        @SerializedName("phone") private val phone: String?,
        @SerializedName("manifestId") val manifestId: Long?,
        @SerializedName("memberId") val memberId: Int?,
        @SerializedName("memberName") val memberName: String?,
        @SerializedName("memberClass") private val memberClass: String?,
        @SerializedName("schoolName") private val schoolName: String?,
        @SerializedName("parentId") val parentId: Long?,
        @SerializedName("parentName") private val parentName: String?,
        @SerializedName("latLongPick") private val latLongPick: String?,
        @SerializedName("latLongArrive") private val latLongArrive: String?,
        @SerializedName("driverId") private val driverId: String?,
        @SerializedName("driverName") val driverName: String?,
        @SerializedName("fleetCode") val fleetCode: String?,
        @SerializedName("routeName") private val routeName: String?,
        @SerializedName("routeType") val routeType: String?,
        @SerializedName("manifestStatus") val manifestStatus: String?,
        @SerializedName("manifestDate") val manifestDate: String?,
        @SerializedName("tracking") val tracking: List<ProgressHistory>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolBusOrder> = Creator()
    }

    class Creator : Parcelable.Creator<SchoolBusOrder> {
        /**
         * Each read here must match the type and position of the write in writeToParcel. Reading a
         * flag where a string was written shifts every later field.
         */
        override fun createFromParcel(source: Parcel): SchoolBusOrder = SchoolBusOrder(
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    // Size followed by the items, without per-item markers
                    val size = source.readInt()
                    // The loop reads exactly the written size, so ProgressHistory's own writing
                    // and reading must consume the same bytes. Otherwise the next item starts at
                    // the wrong offset.
                    val list = ArrayList<ProgressHistory>(size)
                    var i = 0
                    while (i != size) {
                        list.add(ProgressHistory.CREATOR.createFromParcel(source))
                        i++
                    }
                    list
                }
        )

        override fun newArray(size: Int): Array<SchoolBusOrder?> = arrayOfNulls(size)
    }

    /**
     * The result is fixed and does not depend on any field of the order.
     */
    fun takeProduct(): ProductEnum {
        return ProductEnum.BIGBIRD
    }

    fun takeServiceName(): String {
        return takeProduct().displayName.orDash()
    }

    /**
     * The property manifestStatus already produces a JVM getter named getManifestStatus. Renaming
     * this function's JVM name avoids a signature clash.
     */
    @JvmName("getManifestState")
    fun getManifestStatus(): SchoolBusManifestStateEnum {
        // This is a linear scan over all constants in which the first whose manifestStatus equals
        // the field wins. If no constant matches, including an unknown status string, the result
        // falls through to EMPTY.
        SchoolBusManifestStateEnum.values().forEach {
            if (it.manifestStatus == manifestStatus) {
                return it
            }
        }
        return SchoolBusManifestStateEnum.EMPTY
    }

    fun takeManifestStatus(): String {
        return manifestStatus.orEmpty()
    }

    fun takeSchoolName(): String {
        return schoolName.orEmpty()
    }

    fun takeMemberClass(): String {
        return memberClass.orEmpty()
    }

    fun takeMemberName(): String {
        return memberName.orEmpty()
    }

    /**
     * Despite the name, this returns the day of the month, so a "dd" value of "07" becomes 7. A
     * null or empty date gives 0.
     */
    fun getNumberDayOfWeek(): Int {
        return if (manifestDate.isNullOrEmpty())
            0
        else DateUtils.stringToDate(manifestDate, "yyyy-MM-dd").toFormat("dd").toInt()
    }

    /**
     * The same parsing as above with the "MM" pattern, so "03" becomes 3. A null or empty date
     * gives 0.
     */
    fun getNumberOfMonth(): Int {
        return if (manifestDate.isNullOrEmpty())
            0
        else DateUtils.stringToDate(manifestDate, "yyyy-MM-dd").toFormat("MM").toInt()
    }

    /**
     * The same parsing with the "yyyy" pattern. A null or empty date gives 0.
     */
    fun getNumberOfYear(): Int {
        return if (manifestDate.isNullOrEmpty())
            0
        else DateUtils.stringToDate(manifestDate, "yyyy-MM-dd").toFormat("yyyy").toInt()
    }

    override fun describeContents() = 0

    /**
     * with(dest) makes the Parcel the receiver, so the bare write calls below go to dest.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phone)
        // A null field writes only a 0 flag. A non-null field writes 1 followed by the value,
        // which is the layout the Creator expects.
        if (manifestId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(manifestId)
        }
        if (memberId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(memberId)
        }
        writeString(memberName)
        writeString(memberClass)
        writeString(schoolName)
        if (parentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(parentId)
        }
        writeString(parentName)
        writeString(latLongPick)
        writeString(latLongArrive)
        writeString(driverId)
        writeString(driverName)
        writeString(fleetCode)
        writeString(routeName)
        writeString(routeType)
        writeString(manifestStatus)
        writeString(manifestDate)
        // A null list writes only 0. A non-null list writes 1, then its size, then each item in
        // order.
        if (tracking == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tracking.size)
            tracking.forEach {
                it.writeToParcel(this, flags)
            }
        }
        // The with block returns its last expression, so Unit makes the whole expression body type
        // Unit, as the override requires.
        Unit
    }
}
