/*
 * Holds the choices made on the city shuttle form: departure and return areas, dates, seat count
 * and service, each nullable. writeToParcel flattens them in a fixed order and createFromParcel
 * reads them back in that same order. Any change to one side must be mirrored in the other.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetype.MSTServiceTypeWidget
import com.zalnelin.bluebird.data.cityshuttle.models.AreaModel
import java.util.Date

data class CityShuttleFormResult(
        var departure: AreaModel?,
        var returned: AreaModel?,
        var departureDate: Date?,
        var returnDate: Date?,
        var selectedSeat: Int?,
        var selectedService: MSTServiceTypeWidget?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each AreaModel is preceded by a flag, 0 for null and 1 for present. Without the flag the
        // reader could not tell an absent area from the start of the next field.
        if(departure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, which is why the reader calls AreaModel.CREATOR
            // directly instead of readParcelable.
            departure?.writeToParcel(parcel, flags)
        }

        if(returned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returned?.writeToParcel(parcel, flags)
        }

        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(returnDate)

        // Example: a seat count of 3 writes 1 then 3, while null writes only 0. On reading, a
        // leading 0 yields null and consumes nothing more.
        if(selectedSeat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedSeat ?:1)
        }

        parcel.writeParcelable(selectedService, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityShuttleFormResult> {
        override fun createFromParcel(parcel: Parcel): CityShuttleFormResult {
            return CityShuttleFormResult(
                if(parcel.readInt() == 0) null else AreaModel.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else AreaModel.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(CityShuttleFormResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CityShuttleFormResult?> {
            return arrayOfNulls(size)
        }
    }
}
