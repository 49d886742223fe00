/*
 * Describes an order request as one data object that Gson turns into JSON with snake_case keys and
 * that Android can also carry through a Parcel. The Parcel format is written by hand:
 * writeToParcel emits every field in declaration order, and CREATOR reads them back in that same
 * order and passes them positionally to the constructor. Strings go through writeString, while
 * nullable numbers, booleans and nested objects are preceded by an int flag, 0 for null and 1 for
 * present. The nested Metadata, Marketing and FleetOption types write themselves inline into the
 * parent's parcel, so the whole tree becomes one flat sequence of values.
 */
package com.zalnelin.bluebird.data.order.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable. Most default to null, but locationDetailsSender,
 * locationDetailsRecipient, isPickupSuggestion, tripId and category have no default, so each
 * constructor call must pass them, even if only as null. voucherId is the one var, so it can be
 * changed after construction, and the changed value is what the next writeToParcel or Gson
 * serialization sees.
 */
data class OrderRequest(
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("product_type") val productType: String? = null,
    @SerializedName("car_id") val carId: String? = null,
    @SerializedName("car_type") val carType: String? = null,
    @SerializedName("service_type_id") val serviceTypeId: Int? = null,
    @SerializedName("booking_type") val bookingType: String? = null,
    @SerializedName("customer_email") val customerEmail: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("customer_phone") val customerPhone: String? = null,
    @SerializedName("device_type") val deviceType: String? = null,

    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("payment_identifier") val paymentIdentifier: String? = null,
    @SerializedName("promotion_code") val promotionCode: String? = null,

    @SerializedName("pickup_latitude") val pickupLatitude: Double? = null,
    @SerializedName("pickup_longitude") val pickupLongitude: Double? = null,
    @SerializedName("pickup_address") val pickupAddress: String? = null,
    @SerializedName("pickup_city") val pickupCity: String? = null,
    @SerializedName("pickup_time") val pickupTime: String? = null,
    @SerializedName("pickup_instruction") val pickupInstruction: String? = null,

    @SerializedName("dropoff_latitude") val dropoffLatitude: Double? = null,
    @SerializedName("dropoff_longitude") val dropoffLongitude: Double? = null,
    @SerializedName("dropoff_address") val dropoffAddress: String? = null,

    @SerializedName("car_number") val carNumber: String? = null,
    @SerializedName("trip_purpose") val tripPurpose: String? = null,


    @SerializedName("package_code") val packageCode: String? = null,
    @SerializedName("flight_number") val flightNumber: String? = null,
    @SerializedName("sender_name") val senderName: String? = null,
    @SerializedName("sender_phone") val senderPhone: String? = null,
    @SerializedName("metadata") val metadata: Metadata? = null,
    @SerializedName("recipient_name") val recipientName: String? = null,
    @SerializedName("recipient_phone") val recipientPhone: String? = null,
    @SerializedName("order_id") val orderId: Long? = null,

    @SerializedName("location_details_sender") val locationDetailsSender: String?,
    @SerializedName("location_details_recipient") val locationDetailsRecipient: String?,
    @SerializedName("is_pickup_suggestion") val isPickupSuggestion: Boolean?,

    @SerializedName("trip_id") val tripId: String?,

    @SerializedName("appsflyer_id") val appsflyerId: String? = null,
    @SerializedName("advertising_id") val advertisingId: String? = null,

    @SerializedName("pickup_place_id") val pickupPlaceId: String? = null,
    @SerializedName("dropoff_place_id") val dropOffPlaceId: String? = null,
    @SerializedName("category") val category: String?,
    @SerializedName("services_fee") val servicesFee: ServicesFeeRequest? = null,
    @SerializedName("is_upsell") val isUpsell: Boolean? = null,

    @SerializedName("voucher_id") var voucherId: String? = null,
    @SerializedName("fleet_options") val fleetOptions: List<FleetOption>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRequest> =
            object : Parcelable.Creator<OrderRequest> {
                // Reads in exactly the order writeToParcel writes. Reading one value too many or
                // too few shifts every later read, so a change to either method must be made to
                // both at the same position.
                override fun createFromParcel(parcel: Parcel): OrderRequest {
                    val requestId = parcel.readString()
                    val productType = parcel.readString()
                    val carId = parcel.readString()
                    val carType = parcel.readString()
                    // The first readInt is the presence flag, and the value itself is read only
                    // when the flag is nonzero. For example, serviceTypeId 5 is written as 1 then
                    // 5 and reads back as flag 1, then 5. Null is written as a single 0 and
                    // consumes nothing more.
                    val serviceTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
                    val bookingType = parcel.readString()
                    val customerEmail = parcel.readString()
                    val customerName = parcel.readString()
                    val customerPhone = parcel.readString()
                    val deviceType = parcel.readString()
                    val paymentMethod = parcel.readString()
                    val paymentIdentifier = parcel.readString()
                    val promotionCode = parcel.readString()
                    // Doubles use the same flag, so a latitude of 0.0 comes back as 0.0 rather
                    // than becoming null.
                    val pickupLatitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val pickupLongitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val pickupAddress = parcel.readString()
                    val pickupCity = parcel.readString()
                    val pickupTime = parcel.readString()
                    val pickupInstruction = parcel.readString()
                    val dropoffLatitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val dropoffLongitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val dropoffAddress = parcel.readString()
                    val carNumber = parcel.readString()
                    val tripPurpose = parcel.readString()
                    val packageCode = parcel.readString()
                    val flightNumber = parcel.readString()
                    val senderName = parcel.readString()
                    val senderPhone = parcel.readString()
                    // Metadata is read through its CREATOR directly, with no class name in the
                    // stream, matching the inline writeToParcel call on the write side.
                    val metadata = if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel)
                    val recipientName = parcel.readString()
                    val recipientPhone = parcel.readString()
                    val orderId = if (parcel.readInt() == 0) null else parcel.readLong()
                    val locationDetailsSender = parcel.readString()
                    val locationDetailsRecipient = parcel.readString()
                    // Booleans take two ints: the flag, then 1 for true or 0 for false. This keeps
                    // false and null distinct: false is 1,0 and null is a lone 0.
                    val isPickupSuggestion = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val tripId = parcel.readString()
                    val appsflyerId = parcel.readString()
                    val advertisingId = parcel.readString()
                    val pickupPlaceId = parcel.readString()
                    val dropoffPlaceId = parcel.readString()
                    val category = parcel.readString()
                    val servicesFee = if (parcel.readInt() == 0) null else ServicesFeeRequest.CREATOR.createFromParcel(parcel)
                    val isUpsell = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val voucherId = parcel.readString()
                    // The list is stored as the flag, the element count, then each element in
                    // turn. A present empty list is written as 1,0 and comes back as an empty
                    // list, not null.
                    val fleetOptions = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // Pre-sizes the list to the count read from the parcel.
                        val list = ArrayList<FleetOption>(size)
                        repeat(size) {
                            list.add(FleetOption.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }

                    // Arguments are positional, so they must stay in the constructor's declaration
                    // order. The local dropoffPlaceId here fills the dropOffPlaceId property.
                    return OrderRequest(
                        requestId,
                        productType,
                        carId,
                        carType,
                        serviceTypeId,
                        bookingType,
                        customerEmail,
                        customerName,
                        customerPhone,
                        deviceType,
                        paymentMethod,
                        paymentIdentifier,
                        promotionCode,
                        pickupLatitude,
                        pickupLongitude,
                        pickupAddress,
                        pickupCity,
                        pickupTime,
                        pickupInstruction,
                        dropoffLatitude,
                        dropoffLongitude,
                        dropoffAddress,
                        carNumber,
                        tripPurpose,
                        packageCode,
                        flightNumber,
                        senderName,
                        senderPhone,
                        metadata,
                        recipientName,
                        recipientPhone,
                        orderId,
                        locationDetailsSender,
                        locationDetailsRecipient,
                        isPickupSuggestion,
                        tripId,
                        appsflyerId,
                        advertisingId,
                        pickupPlaceId,
                        dropoffPlaceId,
                        category,
                        servicesFee,
                        isUpsell,
                        voucherId,
                        fleetOptions
                    )
                }

                // Returns an array of nulls for the caller to fill.
                override fun newArray(size: Int): Array<OrderRequest?> = arrayOfNulls(size)
            }
    }

    // 0 marks that no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in declaration order, and createFromParcel depends on this exact sequence,
    // including every flag int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(productType)
        parcel.writeString(carId)
        parcel.writeString(carType)
        // Because serviceTypeId is a val, the null check smart-casts it, so it can be written as a
        // plain Int in the else branch.
        if (serviceTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTypeId)
        }
        parcel.writeString(bookingType)
        parcel.writeString(customerEmail)
        parcel.writeString(customerName)
        parcel.writeString(customerPhone)
        parcel.writeString(deviceType)

        parcel.writeString(paymentMethod)
        parcel.writeString(paymentIdentifier)
        parcel.writeString(promotionCode)

        if (pickupLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(pickupLatitude)
        }
        if (pickupLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(pickupLongitude)
        }
        parcel.writeString(pickupAddress)
        parcel.writeString(pickupCity)
        parcel.writeString(pickupTime)
        parcel.writeString(pickupInstruction)

        if (dropoffLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(dropoffLatitude)
        }
        if (dropoffLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(dropoffLongitude)
        }
        parcel.writeString(dropoffAddress)

        parcel.writeString(carNumber)
        parcel.writeString(tripPurpose)

        parcel.writeString(packageCode)
        parcel.writeString(flightNumber)
        parcel.writeString(senderName)
        parcel.writeString(senderPhone)


        // The nested object writes into the same parcel right after the flag, without its class
        // name, and receives flags unchanged.
        if (metadata == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }

        parcel.writeString(recipientName)
        parcel.writeString(recipientPhone)


        if (orderId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }

        parcel.writeString(locationDetailsSender)
        parcel.writeString(locationDetailsRecipient)

        if (isPickupSuggestion == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPickupSuggestion) 1 else 0)
        }

        parcel.writeString(tripId)
        parcel.writeString(appsflyerId)
        parcel.writeString(advertisingId)
        parcel.writeString(pickupPlaceId)
        parcel.writeString(dropOffPlaceId)
        parcel.writeString(category)
        // servicesFee writes itself after the flag. ServicesFeeRequest.CREATOR must consume
        // exactly what this call writes, or the isUpsell flag and every later field are read from
        // the wrong place.
        if (servicesFee == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            servicesFee.writeToParcel(parcel, flags)
        }
        if (isUpsell == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUpsell) 1 else 0)
        }

        // voucherId is read at write time, so a value assigned to the var after construction is
        // what gets parcelled.
        parcel.writeString(voucherId)

        // The count is written before the elements so the reader knows how many FleetOption
        // entries to decode.
        if (fleetOptions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(fleetOptions.size)
            fleetOptions.forEach { it.writeToParcel(parcel, flags) }
        }

    }


    // Wraps an optional Marketing value. Its whole parcel form is one flag int, followed by the
    // two Marketing strings when present.
    data class Metadata(
        @SerializedName("marketing") val marketing: Marketing?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (marketing == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                marketing.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel): Metadata {
                // let consumes the flag first, and only a nonzero flag goes on to read the
                // Marketing strings.
                return Metadata(parcel.readInt().let {
                    if (it == 0) null else Marketing.CREATOR.createFromParcel(parcel)
                })
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Holds two nullable strings. writeString and readString carry null directly, so no presence
    // flags are needed.
    data class Marketing(
        @SerializedName("subscription_title_id") val subscriptionTitleId: String?,
        @SerializedName("subscription_title_en") val subscriptionTitleEn: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is subscriptionTitleId then subscriptionTitleEn, which createFromParcel reads
         * back positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subscriptionTitleId)
            parcel.writeString(subscriptionTitleEn)
        }

        companion object CREATOR : Parcelable.Creator<Marketing> {
            override fun createFromParcel(parcel: Parcel): Marketing {
                return Marketing(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Marketing?> {
                return arrayOfNulls(size)
            }
        }

    }

    // One entry of fleetOptions, parcelled as two strings and a flagged serviceTypeId. This is the
    // same encoding OrderRequest uses for its own carId, carType and serviceTypeId.
    data class FleetOption(
        @SerializedName("car_id") val carId: String? = null,
        @SerializedName("car_type") val carType: String? = null,
        @SerializedName("service_type_id") val serviceTypeId: Int? = null,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<FleetOption> {
            override fun createFromParcel(parcel: Parcel): FleetOption {
                // Kotlin evaluates arguments left to right, so the two strings are read before the
                // flag and value, matching writeToParcel.
                return FleetOption(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<FleetOption?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(carId)
            dest.writeString(carType)
            if (serviceTypeId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(serviceTypeId)
            }
        }
    }
}
