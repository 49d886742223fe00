/*
 * Collects the inputs for the reschedule picker screen and flattens them into a Parcel so they can
 * be passed as a navigation argument. writeToParcel and Creator.createFromParcel work as a pair:
 * each writes or reads the fields in the same fixed order. A change to one must be copied in the
 * other, or every later field is read from the wrong position.
 */
package com.zalnelin.bluebird.ui.pages.reschedulepicker

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.ServiceTypeDetail
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import java.util.Date

data class ReschedulePickerParam (
    val category: CategoryEnum = CategoryEnum.RIDE,
    val serviceTypeDetail: ServiceTypeDetail? = null,
    val initialDate: Date?,
    val setDateTo: Date?,
    val isSchedule: Boolean = false,
    val firstInit:Boolean = false,
    val validateTimezone: ValidateTimezoneParam? = null,
    val pickUpPlaceModel:String? = null,
    val dropOffPlaceModel:String? = null,
    val orderDetail: OrderDetail? = null,
    val coordinate: MPLCoordinate? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category.name)
        // Each nullable nested object is preceded by an int flag, 0 for null and 1 for present,
        // which the Creator checks before calling that type's CREATOR.
        if (serviceTypeDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceTypeDetail.writeToParcel(dest, flags)
        }
        // Dates go through Java serialization, which carries null itself, so no flag is needed.
        dest.writeSerializable(initialDate)
        dest.writeSerializable(setDateTo)
        dest.writeInt(if (isSchedule) 1 else 0)
        dest.writeInt(if (firstInit) 1 else 0)
        if (validateTimezone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            validateTimezone.writeToParcel(dest, flags)
        }
        dest.writeString(pickUpPlaceModel)
        dest.writeString(dropOffPlaceModel)
        if (orderDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderDetail.writeToParcel(dest, flags)
        }
        dest.writeParcelable(coordinate, flags)
    }

    class Creator : Parcelable.Creator<ReschedulePickerParam> {
        /**
         * The category name is written first and is never null, so the non-null assertion holds
         * for any parcel produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ReschedulePickerParam(
            CategoryEnum.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) {
                null
            } else {
                ServiceTypeDetail.CREATOR.createFromParcel(parcel)
            },
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) {
                null
            } else {
                ValidateTimezoneParam.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                OrderDetail.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            parcel.readParcelable(ReschedulePickerParam::class.java.classLoader),

        )

        override fun newArray(size: Int) = arrayOfNulls<ReschedulePickerParam>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReschedulePickerParam> = Creator()
    }

    /**
     * This callback is declared in the body, not the constructor, so equals, hashCode, copy and
     * the Parcel all leave it out; an instance rebuilt by the Creator gets the no-op default.
     */
    var onAction: (Date, String) -> Unit = { _, _ -> }
}
