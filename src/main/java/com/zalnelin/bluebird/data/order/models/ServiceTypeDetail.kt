/*
 * Holds one service type's details, mapped from JSON by Gson through the SerializedName keys, and
 * lets them pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Each nullable non-string field is preceded
 * by an int flag, 0 for null and 1 for present. getPlaceHolderIcon picks an icon from CarTypeEnum.
 * It prefers an entry matching both serviceTypeId and carType, then one matching carType alone,
 * and otherwise UNKNOWN.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeInstruction
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum

data class ServiceTypeDetail(

        @SerializedName("car_id")
    val carId: String?,

        @SerializedName("car_type")
        val carType: String?,

        @SerializedName("icon_v6")
    val icon: String?,

        @SerializedName("instruction_field")
    val instructionField: ServiceTypeInstruction?,

        @SerializedName("is_fixed_fare")
    val isFixedFare: Boolean?,

        @SerializedName("is_logistic")
    val isLogistic: Boolean?,

        @SerializedName("is_new")
    val isNew: Boolean?,

        @SerializedName("min_app_version")
    val minAppVersion: String?,

        @SerializedName("min_fare")
    val minFare: Double?,

        @SerializedName("name")
    val name: String?,

        @SerializedName("passengers")
    val passengers: String?,

        @SerializedName("position")
    val position: Int?,

        @SerializedName("service_type_id")
    val serviceTypeId: Int?) : Parcelable {

    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the write order exactly.
     * A flagged Boolean takes two ints. For example, 1 then 0 becomes false, while a single 0
     * becomes null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else ServiceTypeInstruction.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt()
    )

    /**
     * Gives callers a non-null value by turning a missing icon into an empty string.
     */
    fun takeIcon(): String = icon ?: ""

    fun getPlaceHolderIcon(): Int {

        var carTypeEnum: CarTypeEnum? = null

        // The first pass needs both values to match. The first such entry in declaration order
        // wins.
        for (cte in CarTypeEnum.values()) {
            if (cte.serviceTypeId == serviceTypeId && cte.carType == carType) {
                carTypeEnum = cte
                break
            }
        }

        if (carTypeEnum != null) return carTypeEnum.icon

        // This pass is only reached when the first pass found nothing, so carTypeEnum is still
        // null here.
        for (cte in CarTypeEnum.values()) {
            if (cte.carType == carType) {
                carTypeEnum = cte
                break
            }
        }

        if (carTypeEnum != null) return carTypeEnum.icon

        return CarTypeEnum.UNKNOWN.icon
    }

    /**
     * Strings go straight to writeString, which accepts null. Every other nullable value is
     * preceded by a presence flag. Reordering anything here needs the same change in the Parcel
     * constructor, or later fields will be read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(carId)
        writeString(carType)
        writeString(icon)
        if (instructionField == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object is written inline. The constructor reads it back with
            // ServiceTypeInstruction.CREATOR after checking the flag.
            instructionField.writeToParcel(this, flags)
        }
        if (isFixedFare == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Booleans are stored as ints. For example, isFixedFare = true writes 1 and then 1.
            writeInt((if (isFixedFare) 1 else 0))
        }
        if (isLogistic == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isLogistic) 1 else 0))
        }
        if (isNew == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isNew) 1 else 0))
        }
        writeString(minAppVersion)
        if (minFare == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(minFare)
        }
        writeString(name)
        writeString(passengers)
        if (position == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(position)
        }
        if (serviceTypeId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serviceTypeId)
        }
    }

    /**
     * There are no file descriptors in the written content, so no flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Android Parcelable machinery looks up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeDetail> = object : Parcelable.Creator<ServiceTypeDetail> {
            override fun createFromParcel(source: Parcel): ServiceTypeDetail = ServiceTypeDetail(source)
            override fun newArray(size: Int): Array<ServiceTypeDetail?> = arrayOfNulls(size)
        }
    }
}
