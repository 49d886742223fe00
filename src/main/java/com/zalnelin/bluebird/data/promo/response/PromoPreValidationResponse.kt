/*
 * Holds promo fields parsed from JSON, covering identity, display text, limits, and the services
 * and payment method it applies to, and parcels every field by hand. Nullable scalars, the Int
 * list and the nested payment method are each preceded by an Int flag, 0 for null and 1 for
 * present, while the nullable strings and string lists rely on Parcel's own null handling.
 * createFromParcel reads in exactly the order writeToParcel writes, so adding or reordering a
 * field means changing both together.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod

data class PromoPreValidationResponse(

        @SerializedName("id")
        val id : String,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("promo_code")
        val promoCode: String,
        @SerializedName("expiration")
        val expiration: Int?,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("minimum_trx")
        val minimumTrx: Double?,
        @SerializedName("service_types")
        val serviceTypes : List<Int>?,
        @SerializedName("valid_services")
        val validServices : List<String>?,
        @SerializedName("payment")
        val paymentType : PromoPaymentMethod?,
        @SerializedName("services")
        val services: List<String>?,
        @SerializedName("rent_hour")
        val rentHour: Int?

) : Parcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PromoPreValidationResponse> = object : Parcelable.Creator<PromoPreValidationResponse> {
                        // Each nullable read consumes the presence flag first and reads the value
                        // only when the flag is nonzero, so a null field takes up just one Int in
                        // the parcel.
                        override fun createFromParcel(source: Parcel): PromoPreValidationResponse = PromoPreValidationResponse(
                                source.readString()!!,
                                source.readString()!!,
                                source.readString()!!,
                                source.readString()!!,
                                if (source.readInt() == 0) null else source.readInt(),
                                source.readString(),
                                if (source.readInt() == 0) null else source.readDouble(),
                                if (source.readInt() == 0) null else {
                                        // The list arrives as a count followed by that many Ints,
                                        // so [2, 5] is read from the sequence 2, 2, 5 after its
                                        // presence flag of 1.
                                        val list = ArrayList<Int>()
                                        val lengthList = source.readInt()
                                        for (i in 0 until lengthList) {
                                                list.add(source.readInt())
                                        }
                                        list
                                },
                                source.createStringArrayList(),
                                if (source.readInt() == 0) null else PromoPaymentMethod.CREATOR.createFromParcel(source),
                                source.createStringArrayList(),
                                if (source.readInt() == 0) null else source.readInt()
                        )
                        override fun newArray(size: Int): Array<PromoPreValidationResponse?> = arrayOfNulls(size)
                }

        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(id)
                writeString(thumbnail)
                writeString(title)
                writeString(promoCode)
                // An expiration of 30 writes 1 then 30; null writes only 0, matching the reader's
                // flag check.
                if(expiration==null){
                        writeInt(0)
                }else{
                        writeInt(1)
                        writeInt(expiration)
                }

                // endDate needs no flag because writeString and readString carry null directly.
                writeString(endDate)
                if(minimumTrx==null){
                        writeInt(0)
                }else{
                        writeInt(1)
                        writeDouble(minimumTrx)
                }

                // Written as flag, size, then elements, mirroring the manual loop in
                // createFromParcel.
                if(serviceTypes==null){
                        writeInt(0)
                }else{
                        writeInt(1)
                        writeInt(serviceTypes.size)
                        for (i in 0 until serviceTypes.size) writeInt(serviceTypes[i])
                }
                // writeStringList records null itself, and createStringArrayList turns that back
                // into null, so no extra flag is written for the string lists.
                writeStringList(validServices)
                if(paymentType == null) {
                        writeInt(0)
                }else{
                        writeInt(1)
                        paymentType.writeToParcel(this, flags)
                }
                writeStringList(services)
                if(rentHour==null){
                        writeInt(0)
                }else{
                        writeInt(1)
                        writeInt(rentHour)
                }
        }
}
