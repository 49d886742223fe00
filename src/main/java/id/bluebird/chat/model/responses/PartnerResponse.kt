/*
 * Partner ids, token and webview value are decoded by Moshi and made Parcelable by hand so they
 * can travel in Android Parcels. writeToParcel writes the four strings in constructor order, and
 * Creator reads them back in that same order.
 */
package id.bluebird.chat.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerResponse(
    @Json(name = "partner_id")
    val partnerId: String? = "",

    @Json(name = "partner_order_id")
    val partnerOrderId: String? = "",

    @Json(name = "partner_token")
    val partnerToken: String? = "",

    @Json(name = "partner_webview")
    val partnerWebview: String? = ""
): Parcelable {

    /**
     * The write order must match the read order in createFromParcel; reordering either side swaps
     * field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerId)
        parcel.writeString(partnerOrderId)
        parcel.writeString(partnerToken)
        parcel.writeString(partnerWebview)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PartnerResponse> {
        override fun createFromParcel(parcel: Parcel): PartnerResponse {
            return PartnerResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PartnerResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerResponse> = Creator()
    }
}
