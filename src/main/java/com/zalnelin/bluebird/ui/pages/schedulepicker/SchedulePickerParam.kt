/*
 * Lets a schedule request be rebuilt after passing through an Android Parcel, while keeping two
 * callbacks that live only in memory. The secondary constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.zalnelin.bluebird.ui.pages.schedulepicker

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import java.util.Date

data class SchedulePickerParam(
    val title: String,
    val category: CategoryEnum = CategoryEnum.RIDE,
    val product: ProductEnum? = null,
    val serviceType: Int?,
    val initialDate: Date?,
    val setDateTo: Date?,
    val isSchedule: Boolean = false,
    val firstInit: Boolean = false,
    val validateTimezone: ValidateTimezoneParam? = null,
    val isMandatorySchedule: Boolean = false,
    val rentHour: Int? = null
) : Parcelable {

    /**
     * These callbacks sit outside the primary constructor, so they are not parceled, not compared
     * by equals and not carried by copy. An instance rebuilt from a Parcel gets the no-op defaults
     * again.
     */
    var onAction: (date: Date, reason: String) -> Unit = { _, _ -> }
    var onDeleteAction: () -> Unit = {}

    /**
     * Each nullable enum, Int and nested param is preceded by an int presence flag. The value is
     * read only when that flag is nonzero. Reordering these reads without changing writeToParcel
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CategoryEnum.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) ProductEnum.valueOf(parcel.readString()!!) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) ValidateTimezoneParam.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Mirrors the constructor's read order. For example, serviceType 5 writes 1 then 5, while null
     * writes only 0, so the constructor skips the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(category.name)
        parcel.apply {
            if (product == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Enums are stored by name and restored with valueOf, which throws if the name
                // matches no constant.
                writeString(product.name)
            }

            if (serviceType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceType)
            }

            writeSerializable(initialDate)
            writeSerializable(setDateTo)
            writeInt(if (isSchedule) 1 else 0)
            writeInt(if (firstInit) 1 else 0)
            if (validateTimezone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested fields are written inline here, and the constructor reads them back
                // from this same position.
                validateTimezone.writeToParcel(this, flags)
            }
            writeInt(if (isMandatorySchedule) 1 else 0)
            if (rentHour == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rentHour)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchedulePickerParam> {
        override fun createFromParcel(parcel: Parcel): SchedulePickerParam {
            return SchedulePickerParam(parcel)
        }

        override fun newArray(size: Int): Array<SchedulePickerParam?> {
            return arrayOfNulls(size)
        }
    }
}
