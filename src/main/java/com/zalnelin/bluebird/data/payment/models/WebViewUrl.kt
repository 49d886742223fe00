/*
 * Holds the response used to open a payment web view, as parsed by Gson, and carries it through a
 * Parcel. isSnap reports whether the feature flags contain the exact string "SNAP". The Parcel
 * constructor reads the six fields back in the order writeToParcel writes them, with the flags
 * kept as a string list.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.extension.orFalse

data class WebViewUrl(
    @SerializedName("success_url")
    val successUrl: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("reference_number")
    val referenceNumber: String?,
    @SerializedName("feature_flags")
    val featureFlags: List<String>?,
    @SerializedName("payment_type")
    val paymentType: String?
) : Parcelable {

    /**
     * A null flag list counts as empty, so the result is false. With flags ["X", "SNAP"], the
     * second item matches and gives the non-empty "SNAP", so the result is true. The match is
     * case-sensitive, so "snap" gives false.
     */
    fun isSnap(): Boolean {
        val isSnap = featureFlags.orEmpty().firstOrNull {
            it == "SNAP"
        }.orEmpty().isNotEmpty()

        return isSnap.orFalse()
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(successUrl)
        parcel.writeString(url)
        parcel.writeString(token)
        parcel.writeString(referenceNumber)
        // createStringArrayList in the Parcel constructor reads this back. A null list is written
        // as null and comes back as null.
        parcel.writeStringList(featureFlags)
        parcel.writeString(paymentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebViewUrl> {
            override fun createFromParcel(parcel: Parcel): WebViewUrl {
                return WebViewUrl(parcel)
            }

            override fun newArray(size: Int): Array<WebViewUrl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
