package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MSTOrderDetail(
    private val attachment: MSTOrderAttachment,
    private val customer: MSTOrderCustomer
) : Parcelable {

    @Serializable
    data class MSTOrderAttachment(
        @SerialName("invoice_url")
        val invoiceUrl: String,
        @SerialName("eticket_url")
        val eticketUrl: String
    ) : Parcelable {
        /**
         * Blank means unavailable, so a whitespace-only URL makes this false.
         */
        fun isAllAvailable(): Boolean = invoiceUrl.isNotBlank() && eticketUrl.isNotBlank()

        fun isInvoiceAvailable(): Boolean = invoiceUrl.isNotBlank()

        fun isETicketAvailable(): Boolean = eticketUrl.isNotBlank()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(invoiceUrl)
            dest.writeString(eticketUrl)
        }

        class Creator : Parcelable.Creator<MSTOrderAttachment> {
            override fun createFromParcel(parcel: Parcel): MSTOrderAttachment {
                // Reads must follow the order in writeToParcel, invoice first and then e-ticket.
                // Both are Strings, so swapping one side would silently swap the URLs.
                return MSTOrderAttachment(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MSTOrderAttachment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderAttachment> = Creator()
        }
    }

    @Serializable
    data class MSTOrderCustomer(
        @SerialName("name")
        val name: String,
        @SerialName("email")
        val email: String,
        @SerialName("phone")
        val phone: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(email)
            dest.writeString(phone)
        }

        class Creator : Parcelable.Creator<MSTOrderCustomer> {
            override fun createFromParcel(parcel: Parcel): MSTOrderCustomer {
                // Must match writeToParcel order: name, email, phone. A mismatch goes undetected
                // because all three are Strings.
                return MSTOrderCustomer(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MSTOrderCustomer?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderCustomer> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the class name ahead of the fields, so readParcelable can rebuild
        // each object.
        dest.writeParcelable(attachment, flags)
        dest.writeParcelable(customer, flags)
    }

    class Creator : Parcelable.Creator<MSTOrderDetail> {
        override fun createFromParcel(parcel: Parcel): MSTOrderDetail {
            // Attachment is read before customer to mirror writeToParcel. The nested class loaders
            // let the types be found during unmarshalling, and !! throws if a null was written.
            return MSTOrderDetail(parcel.readParcelable<MSTOrderAttachment>(MSTOrderAttachment::class.java.classLoader)!!,
                parcel.readParcelable<MSTOrderCustomer>(MSTOrderCustomer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<MSTOrderDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTOrderDetail> = Creator()
    }
}
