/*
 * Carries the settings for the ride schedule picker and flattens them into a Parcel so they can
 * travel in a Bundle. writeToParcel and createFromParcel walk the fields in the same fixed order,
 * and each reads exactly what the other wrote, so any field that is added, removed or reordered
 * must change in both together. Nullable fields that are not Dates get an int flag first: 0 for
 * null, or 1 followed by the value.
 */
package com.zalnelin.bluebird.ui.pages.schedulepicker

import android.os.Parcel
import android.os.Parcelable

import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

import java.util.Date

data class RideSchedulePickerParam(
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
    val rentHour: Int? = null,
    val preselectDate: Date? = null
) : Parcelable {

    // Callbacks are not written to the parcel.
    var onAction: (Date, String) -> Unit = { _, _ -> }
    /**
     * Like onAction, this is not parcelled; an instance rebuilt by CREATOR gets the empty default,
     * so callers must set both callbacks again after restoring.
     */
    var onDeleteAction: () -> Unit = { }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Enums are stored by name and read back with valueOf, which throws if the stored name no
        // longer matches a constant.
        dest.writeString(category.name)
        if(product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(product.name)
        }
        if(serviceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceType)
        }
        // Dates go through writeSerializable, which also handles null, so they need no flag.
        dest.writeSerializable(initialDate)
        dest.writeSerializable(setDateTo)
        dest.writeInt(if(isSchedule) 1 else 0)
        dest.writeInt(if(firstInit) 1 else 0)
        if(validateTimezone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline with no class name, so the reader must call
            // ValidateTimezoneParam.CREATOR directly instead of a generic reader.
            validateTimezone.writeToParcel(dest, flags)
        }
        dest.writeInt(if(isMandatorySchedule) 1 else 0)
        if(rentHour == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rentHour)
        }
        dest.writeSerializable(preselectDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideSchedulePickerParam> {
        override fun createFromParcel(parcel: Parcel): RideSchedulePickerParam {
            return RideSchedulePickerParam(
                title = parcel.readString()!!,
                category = CategoryEnum.valueOf(parcel.readString()!!),
                product = if(parcel.readInt() == 0) null else ProductEnum.valueOf(parcel.readString()!!),
                serviceType = if(parcel.readInt() == 0) null else parcel.readInt(),
                initialDate = parcel.readSerializable() as Date?,
                setDateTo = parcel.readSerializable() as Date?,
                isSchedule = parcel.readInt() != 0,
                firstInit = parcel.readInt() != 0,
                validateTimezone = if(parcel.readInt() == 0) null else ValidateTimezoneParam.CREATOR.createFromParcel(parcel) as ValidateTimezoneParam,
                isMandatorySchedule = parcel.readInt() != 0,
                rentHour = if(parcel.readInt() != 0) parcel.readInt() else null,
                preselectDate = parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<RideSchedulePickerParam?> {
            return arrayOfNulls(size)
        }
    }
}
