/*
 * Packs an id and an inquiry parameter for the modal calendar picker into a Parcelable, alongside
 * a result callback. The parcel constructor reads the fields back in the same order that
 * writeToParcel writes them.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam

data class ModalCalendarPickerParam(
    val id:Long = 0,
    val param: MSTGetInquiryParam
):Parcelable{
    /**
     * Declared outside the primary constructor, so it is not parcelled and is left out of equals
     * and copy; a rebuilt instance gets the empty default.
     */
    var onResult: () -> Unit = {}

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readParcelable<MSTGetInquiryParam>(ModalCalendarPickerParam::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(param, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalCalendarPickerParam> {
        override fun createFromParcel(parcel: Parcel): ModalCalendarPickerParam {
            return ModalCalendarPickerParam(parcel)
        }

        override fun newArray(size: Int): Array<ModalCalendarPickerParam?> {
            return arrayOfNulls(size)
        }
    }

}
