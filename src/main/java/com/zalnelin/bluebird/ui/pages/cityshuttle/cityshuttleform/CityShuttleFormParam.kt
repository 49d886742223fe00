package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam

/**
 * Holds the inquiry parameters for the city shuttle form plus callbacks the form can invoke. Only
 * getInquiryParam goes into a Parcel, so a copy rebuilt by CREATOR has every callback at its
 * default: a null back handler and no-op lambdas. Being declared in the body, the callbacks are
 * also ignored by the data class's equals, hashCode and copy.
 */
data class CityShuttleFormParam(
    val getInquiryParam: MSTGetInquiryParam
): Parcelable {
    var onBackButtonClick: (() -> Unit)? = null
    var onDepartureClickListener: () -> Unit = {}
    var onReturnClickListener: () -> Unit = {}
    var openServiceTypeInfoPage: (MSTServiceTypeInfoWidget) -> Unit = {}
    var onActionButtonClick: () -> Unit = {}

    /**
     * Writes only getInquiryParam; createFromParcel must read exactly this one value back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(getInquiryParam, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityShuttleFormParam> {
        override fun createFromParcel(parcel: Parcel): CityShuttleFormParam {
            return CityShuttleFormParam(
                parcel.readParcelable<MSTGetInquiryParam>(CityShuttleFormParam::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CityShuttleFormParam?> {
            return arrayOfNulls(size)
        }
    }
}
