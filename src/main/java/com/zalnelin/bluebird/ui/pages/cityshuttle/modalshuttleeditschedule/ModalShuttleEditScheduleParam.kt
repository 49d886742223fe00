/*
 * Wraps an inquiry bottom-sheet parameter so it can travel as a Parcelable argument, next to four
 * callback slots the screen can assign. Only the wrapped parameter is written to and read back
 * from the parcel.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTInquiryBottomSheetParam

/**
 * Being a data class, equality and hashing consider only inquiryBottomSheetParam, never the
 * callbacks.
 */
data class ModalShuttleEditScheduleParam(
    val inquiryBottomSheetParam: MSTInquiryBottomSheetParam
): Parcelable {

    /**
     * Callbacks are not parceled, so an instance rebuilt by CREATOR starts with these no-op
     * defaults until they are assigned again.
     */
    var onDepartureClickListener: () -> Unit = {}
    var onReturnClickListener: () -> Unit = {}
    var openServiceTypeInfoPage: (MSTServiceTypeInfoWidget) -> Unit = {}
    var onActionButtonClick: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(inquiryBottomSheetParam, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalShuttleEditScheduleParam> =
            object : Parcelable.Creator<ModalShuttleEditScheduleParam> {
                override fun createFromParcel(parcel: Parcel): ModalShuttleEditScheduleParam {
                    // Throws if the parcel yields a null parameter, since the constructor property
                    // is non-null.
                    return ModalShuttleEditScheduleParam(
                        parcel.readParcelable<MSTInquiryBottomSheetParam>(
                            ModalShuttleEditScheduleParam::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<ModalShuttleEditScheduleParam?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
