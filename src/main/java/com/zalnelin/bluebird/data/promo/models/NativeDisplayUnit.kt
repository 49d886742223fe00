/*
 * Holds one promotional display unit (text, links, images, badge styling, button and page
 * settings, mostly in base, ID and EN variants) and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields into a Parcel in one fixed order, and the
 * companion CREATOR's createFromParcel reads them back in that same order. The two sequences must
 * stay in step: adding, removing or reordering a field on only one side shifts every later read.
 */
package com.zalnelin.bluebird.data.promo.models

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum

/**
 * pageType is the only parameter with a default, but the parcel constructor call still passes
 * every argument by position, so the argument order there must match this declaration exactly.
 */
data class NativeDisplayUnit(
    val title: String,
    val titleID: String,
    val titleEN: String,
    val description: String,
    val descriptionID: String,
    val descriptionEN: String,
    val url: String,
    val urlID: String,
    val urlEN: String,
    val imageUrl: String,
    val imageUrlID: String,
    val imageUrlEN: String,
    val category: String,
    val campaignId: String,
    val promoCode: String?,
    val promoCategory: String?,
    val promoItemBadgeWording: String?,
    val promoItemBadgeWordingID: String?,
    val promoItemBadgeWordingEN: String?,
    val promoItemBadgeLeftColor: String?,
    val promoItemBadgeRightColor: String?,
    val promoItemBadgeShow: Boolean,
    val promoItemBadgeWordingColor: String?,
    val serviceType: String?,
    val subscriptionId: String?,
    val directTo: String?,
    val isUsingBrowser: Boolean,
    val flatButtonHomeImageUrl: String?,
    val flatButtonHomeLottieUrl: String?,
    val flatButtonHomeLottieFiles: String?,
    val flatButtonHomeWebUrl: String?,
    val flatButtonHomeBackgroundFlag: Boolean,
    val flatButtonParamB64: String?,
    val bannerImageEn: String?,
    val bannerImageId: String?,
    val crossSellDescription: String,
    val crossSellDescriptionEN: List<String>?,
    val crossSellDescriptionID: List<String>?,
    val buttonPositifTitle: String,
    val buttonPositifTitleID: String,
    val buttonPositifTitleEN: String,
    val promoService: String?,
    val pageType: PageTypeEnum = PageTypeEnum.UNKNOWN,
    val heightPercentage: Int?,
    val getInitialData: String?
) : Parcelable {
    // Returns 0 because no field is a file descriptor, which is the only content this flag
    // reports.
    override fun describeContents(): Int {
        return 0
    }

    // Booleans are written as ints (1 for true, 0 for false) and decoded with readInt() != 0.
    // Nullable strings are written directly, and the matching reads keep them nullable. Non-null
    // strings are read back with !!, so a parcel whose slot is null fails with an exception at
    // that point.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleID)
        parcel.writeString(titleEN)
        parcel.writeString(description)
        parcel.writeString(descriptionID)
        parcel.writeString(descriptionEN)
        parcel.writeString(url)
        parcel.writeString(urlID)
        parcel.writeString(urlEN)
        parcel.writeString(imageUrl)
        parcel.writeString(imageUrlID)
        parcel.writeString(imageUrlEN)
        parcel.writeString(category)
        parcel.writeString(campaignId)
        parcel.writeString(promoCode)
        parcel.writeString(promoCategory)
        parcel.writeString(promoItemBadgeWording)
        parcel.writeString(promoItemBadgeWordingID)
        parcel.writeString(promoItemBadgeWordingEN)
        parcel.writeString(promoItemBadgeLeftColor)
        parcel.writeString(promoItemBadgeRightColor)
        parcel.writeInt(if (promoItemBadgeShow) 1 else 0)
        parcel.writeString(promoItemBadgeWordingColor)
        parcel.writeString(serviceType)
        parcel.writeString(subscriptionId)
        parcel.writeString(directTo)
        parcel.writeInt(if (isUsingBrowser) 1 else 0)
        parcel.writeString(flatButtonHomeImageUrl)
        parcel.writeString(flatButtonHomeLottieUrl)
        parcel.writeString(flatButtonHomeLottieFiles)
        parcel.writeString(flatButtonHomeWebUrl)
        parcel.writeInt(if (flatButtonHomeBackgroundFlag) 1 else 0)
        parcel.writeString(flatButtonParamB64)
        parcel.writeString(bannerImageEn)
        parcel.writeString(bannerImageId)
        parcel.writeString(crossSellDescription)
        // A null list is still written and comes back as null from createStringArrayList, so both
        // description lists keep their nullability across the parcel.
        parcel.writeStringList(crossSellDescriptionEN)
        parcel.writeStringList(crossSellDescriptionID)
        parcel.writeString(buttonPositifTitle)
        parcel.writeString(buttonPositifTitleID)
        parcel.writeString(buttonPositifTitleEN)
        parcel.writeString(promoService)
        // The enum is stored by its constant name and restored with valueOf, so renaming a
        // PageTypeEnum constant makes older parcels throw IllegalArgumentException on read.
        parcel.writeString(pageType.name)
        // Writes a presence flag before the optional int, because Parcel has no nullable int.
        // apply returns the non-null receiver, so the elvis branch runs only when heightPercentage
        // is null. For example, 80 writes 1 and then 80, while null writes just 0.
        heightPercentage?.apply {
            parcel.writeInt(1)
        } ?: parcel.writeInt(0)
        // The value itself is written only when present, right after the flag and before
        // getInitialData.
        heightPercentage?.let { parcel.writeInt(it) }
        parcel.writeString(getInitialData)
    }

    // Parcelable requires this companion to be named CREATOR so the framework can find it and
    // rebuild instances.
    companion object CREATOR : Parcelable.Creator<NativeDisplayUnit> {
        /**
         * Creates the empty array the framework asks for when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<NativeDisplayUnit?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads with Parcel as the receiver, taking values in exactly the order writeToParcel
         * wrote them.
         */
        override fun createFromParcel(source: Parcel): NativeDisplayUnit = with(source) {
            NativeDisplayUnit(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                readString(),
                readString()!!,
                createStringArrayList(),
                createStringArrayList(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                PageTypeEnum.valueOf(readString()!!),
                readInt().let {
                    // A flag of 0 means no value follows, so nothing more is read here. Any other
                    // flag means the next int is the height. For example, the sequence 1, 80
                    // yields 80.
                    if (it == 0) {
                        null
                    } else {
                        readInt()
                    }
                },
                readString()
            )
        }
    }
}
