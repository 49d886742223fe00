/*
 * Holds optional deep-link parameters and lets them pass between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * Nullable numbers and the enum are written with an int flag in front, 0 for null and 1 for a
 * value that follows. Strings are written directly. CREATOR rebuilds instances by calling the
 * Parcel constructor.
 */
package com.zalnelin.bluebird.utils.appsflyer

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum

data class AppsFlyerDeepLinkParam(
    var serviceTypeId: Int? = null,
    var promoCode: String? = null,
    var promoUrl: String? = null,
    var latitudeDropOff: Double? = null,
    var longitudeDropOff: Double? = null,
    var bookingType: String? = null,
    var paymentType: String? = null,
    var subscriptionOrderId: Long? = null,
    var subscriptionCode: String? = null,
    var subscriptionTitle: String? = null,
    var referralSource: String? = null,
    var carType: String? = null,
    var titleId: String? = null,
    var titleEn: String? = null,
    var urlId: String? = null,
    var urlEn: String? = null,
    var pageType: PageTypeEnum? = null,
    var getInitialData: String? = null,
    var heightPercentage: Int? = null
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. For each flagged field it
     * reads the flag first and reads the value only when the flag is not 0. For example, a
     * serviceTypeId of 5 is stored as 1 then 5, while null is stored as a single 0. Adding or
     * reordering a field means changing both methods together.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else PageTypeEnum.valueOf(source.readString()!!),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<AppsFlyerDeepLinkParam> =
            object : Parcelable.Creator<AppsFlyerDeepLinkParam> {
                override fun createFromParcel(source: Parcel): AppsFlyerDeepLinkParam =
                    AppsFlyerDeepLinkParam(source)

                // Returns an array of the requested size with every slot null, as
                // Parcelable.Creator requires.
                override fun newArray(size: Int): Array<AppsFlyerDeepLinkParam?> = Array(size) {
                    null
                }
            }
    }

    override fun describeContents():
            Int {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (serviceTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceTypeId!!)
        }
        // Strings get no flag because Parcel.writeString accepts null and readString returns it.
        dest.writeString(promoCode)
        dest.writeString(promoUrl)
        if (latitudeDropOff == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitudeDropOff!!)
        }
        if (longitudeDropOff == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitudeDropOff!!)
        }
        dest.writeString(bookingType)
        dest.writeString(paymentType)
        if (subscriptionOrderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(subscriptionOrderId!!)
        }
        dest.writeString(subscriptionCode)
        dest.writeString(subscriptionTitle)
        dest.writeString(referralSource)
        dest.writeString(carType)
        dest.writeString(titleId)
        dest.writeString(titleEn)
        dest.writeString(urlId)
        dest.writeString(urlEn)
        // The enum is stored by its name and restored with valueOf, so a name missing from
        // PageTypeEnum makes reading throw.
        if (pageType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(pageType!!.name)
        }
        dest.writeString(getInitialData)
        // heightPercentage is written last with the same flag pattern, matching the last read in
        // the constructor.
        dest.apply {
            if (heightPercentage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(heightPercentage!!)
            }
        }

    }
}
