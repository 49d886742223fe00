/*
 * Models a city's call-center directory as parsed by Gson from an area name, an optional
 * customer-service dial list and an optional list of service contacts, and makes each of the three
 * types Parcelable by hand. The outer writeToParcel delegates to the nested types' writers, and
 * its CREATOR calls the nested CREATORs in the same sequence. Every reader must consume fields in
 * the order its writer produced them, because the parcel carries no field names.
 */
package com.zalnelin.bluebird.data.common.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CallCenterCity(
        @SerializedName("area")
        val area: String,
        @SerializedName("customer_service_response_center")
        val customerServiceResponseCenter: CustomerServiceResponseCenter?,
        @SerializedName("contact_centers")
        val contactCenters: List<CallCenterContact>?
) : Parcelable {
    /**
     * One service entry with its dial strings; both fields may be null.
     */
    data class CallCenterContact(
            @SerializedName("service")
            val service: String?,
            @SerializedName("dial")
            val dial: List<String>?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(service)
            // writeStringList records a null list distinctly from an empty one, so
            // createStringArrayList restores null as null and empty as empty.
            parcel.writeStringList(dial)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CallCenterContact> {
                override fun createFromParcel(parcel: Parcel): CallCenterContact {
                    return CallCenterContact(
                            parcel.readString(),
                            parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<CallCenterContact?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Only a list of dial strings, which is written and read with the same null-preserving
     * string-list calls as a contact's dial list.
     */
    data class CustomerServiceResponseCenter(
            @SerializedName("dial")
            val dial: List<String>?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(dial)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomerServiceResponseCenter> {
                override fun createFromParcel(parcel: Parcel): CustomerServiceResponseCenter {
                    return CustomerServiceResponseCenter(
                            parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<CustomerServiceResponseCenter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Nullable values are written with a leading 0/1 presence flag; the list also carries its size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        // Properties are read-only vals, so smart casts work here without copying to a local.
        if (customerServiceResponseCenter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerServiceResponseCenter.writeToParcel(parcel, flags)
        }
        if (contactCenters == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The count precedes the elements so the reader knows how many contacts to read; for
        // example, two contacts produce 1, 2, then each contact's service and dial list.
        parcel.writeInt(contactCenters.size)
        for (contact in contactCenters) {
            // Elements are non-null by type, so each contact is written inline with no per-item
            // flag.
            contact.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallCenterCity> {
            override fun createFromParcel(parcel: Parcel): CallCenterCity {
                // The double-bang throws if the parcel holds a null string where area is expected.
                val area = parcel.readString()!!
                val center = if (parcel.readInt() == 0) null
                        else CustomerServiceResponseCenter.CREATOR.createFromParcel(parcel)
                // Stays null when the flag is 0, so an absent list comes back as null rather than
                // as an empty list.
                var contactCenters: ArrayList<CallCenterContact>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Capacity is preset to the stored count; the loop then reads exactly that
                    // many contacts.
                    contactCenters = ArrayList(size)
                    for (i in 0 until size) {
                        contactCenters.add(CallCenterContact.CREATOR.createFromParcel(parcel))
                    }
                }
                return CallCenterCity(area, center, contactCenters)
            }

            override fun newArray(size: Int): Array<CallCenterCity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
