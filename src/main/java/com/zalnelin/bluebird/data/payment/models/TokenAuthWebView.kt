/*
 * Carries a reference number and token, deserialized by Gson from the reference_number and token
 * keys, and passes them between Android components as a Parcel.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TokenAuthWebView(
        @SerializedName("reference_number")
        val referenceNumber: String?,
        @SerializedName("token")
        val token: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceNumber)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenAuthWebView> {
        /**
         * Both strings are read back in the order writeToParcel wrote them; either may be null.
         */
        override fun createFromParcel(parcel: Parcel): TokenAuthWebView {
            return TokenAuthWebView(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TokenAuthWebView?> {
            return arrayOfNulls(size)
        }
    }
}
