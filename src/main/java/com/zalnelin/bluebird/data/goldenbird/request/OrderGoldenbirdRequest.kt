/*
 * Holds an order request. SerializedName supplies the JSON keys, and the Parcelable code lets the
 * same fields cross Android component boundaries. writeToParcel writes thirteen strings, then
 * price as a flag plus a double, then two more strings. CREATOR.createFromParcel reads them back
 * positionally in that exact sequence. Adding, removing or reordering a field therefore means
 * changing the constructor, the writer and the reader together. Otherwise later values shift into
 * the wrong properties or the reads run past the data.
 */
package com.zalnelin.bluebird.data.goldenbird.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderGoldenbirdRequest(
    @SerializedName("car_type") var carType: String?,
    @SerializedName("category") var category: String?,
    @SerializedName("dropoff_address") var dropoffAddress: String?,
    @SerializedName("dropoff_location") var dropoffLocation: String?,
    @SerializedName("flight_no") var flightNo: String?,
    @SerializedName("note_to_driver") var noteToDriver: String?,
    @SerializedName("package_code") var packageCode: String?,
    @SerializedName("payment_token") var paymentToken: String?,
    @SerializedName("payment_type") var paymentType: String?,
    @SerializedName("pickup_address") var pickupAddress: String?,
    @SerializedName("pickup_city") var pickupCity: String?,
    @SerializedName("pickup_location") var pickupLocation: String?,
    @SerializedName("pickup_time") var pickupTime: String?,
    @SerializedName("price") var price: Double?,
    @SerializedName("promotion_code") var promotionCode: String?,
    @SerializedName("service_type") var serviceType: String?
) : Parcelable {

    /**
     * Strings are written bare because writeString and readString already handle null. The
     * nullable Double price is the only field that needs an explicit presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carType)
        parcel.writeString(category)
        parcel.writeString(dropoffAddress)
        parcel.writeString(dropoffLocation)
        parcel.writeString(flightNo)
        parcel.writeString(noteToDriver)
        parcel.writeString(packageCode)
        parcel.writeString(paymentToken)
        parcel.writeString(paymentType)
        parcel.writeString(pickupAddress)
        parcel.writeString(pickupCity)
        parcel.writeString(pickupLocation)
        parcel.writeString(pickupTime)
        // Price is preceded by a presence flag
        val price = this.price
        // A null price writes only the int 0, so nothing occupies a double slot. A price of 12.5
        // writes 1 followed by 12.5.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        // promotionCode and serviceType come after the price block, so the reader must finish the
        // flag and double before reading them.
        parcel.writeString(promotionCode)
        parcel.writeString(serviceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderGoldenbirdRequest> {
            override fun createFromParcel(parcel: Parcel): OrderGoldenbirdRequest {
                // The arguments are positional and must match the writer's sequence. The
                // conditional in fourteenth place reads price's flag and reads the double only
                // when the flag is non-zero.
                return OrderGoldenbirdRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<OrderGoldenbirdRequest?> {
                return arrayOfNulls(size)
            }
        }
    }


}
