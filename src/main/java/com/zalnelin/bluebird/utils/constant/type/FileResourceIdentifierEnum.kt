/*
 * Maps file-resource key strings to enum constants and lets a constant travel through a Parcel.
 * Parceling writes the constant's name rather than its key, and CREATOR reads the name back with
 * valueOf. getFileResourceIdentifierByValue goes the other way, from a key string to a constant.
 */
package com.zalnelin.bluebird.utils.constant.type

import android.os.Parcel
import android.os.Parcelable

/**
 * value is a var, so reassigning it on a constant changes what every later lookup matches for the
 * whole process.
 */
enum class FileResourceIdentifierEnum(var value: String) : Parcelable {
    MAIN_SCREEN_BACKGROUND("main.screen.background"),
    MAIN_SCREEN_ICON("main.screen.icon"),
    MAIN_SCREEN_PRIVACY_POLICY_EN("main.screen.privacy_policy_en"),
    MAIN_SCREEN_PRIVACY_POLICY_ID("main.screen.privacy_policy_id"),
    MAIN_SCREEN_TNC_ID("main.screen.tnc_id"),
    MAIN_SCREEN_TNC_EN("main.screen.tnc_en"),
    /**
     * These keys hold a %s placeholder, so a filled-in key such as service_type_2.screen.tnc_id
     * matches no constant in the lookup below and yields NONE.
     */
    CONFIRMATION_SCREEN_TNC_ID("service_type_%s.screen.tnc_id"),
    CONFIRMATION_SCREEN_TNC_EN("service_type_%s.screen.tnc_en"),
    LINKAJA_TNC_ID("linkaja.screen.tnc_id"),
    LINKAJA_TNC_EN("linkaja.screen.tnc_en"),
    DANA_TNC_ID("dana.screen.tnc_id"),
    DANA_TNC_EN("dana.screen.tnc_en"),
    GOPAY_TNC_ID("gopay.screen.tnc_id"),
    GOPAY_TNC_EN("gopay.screen.tnc_en"),
    CC_SCREEN_ADD("cc.screen.add"),
    ISAKU_TNC_ID("isaku.screen.tnc_id"),
    ISAKU_TNC_EN("isaku.screen.tnc_en"),
    SHOPEE_PAY_TNC_ID("shopeepay.screen.tnc_id"),
    SHOPEE_PAY_TNC_EN("shopeepay.screen.tnc_en"),
    OVO_TNC_ID("ovo.screen.tnc_id"),
    OVO_TNC_EN("ovo.screen.tnc_en"),
    GOLDENBIRD_COUNTER("goldenbird.counter"),
    LOYALTY_TIER_INFORMATION_ID("loyalty.screen.info_id"),
    LOYALTY_TIER_BENEFIT_INFORMATION_ID("loyalty.screen.tier_id"),
    LOYALTY_TERM_AND_CONDITION_ID("loyalty.screen.tnc_id"),
    LOYALTY_FAQ_ID("loyalty.screen.faq_id"),
    LOYALTY_TIER_INFORMATION_EN("loyalty.screen.info_en"),
    LOYALTY_TIER_BENEFIT_INFORMATION_EN("loyalty.screen.tier_en"),
    LOYALTY_TERM_AND_CONDITION_EN("loyalty.screen.tnc_en"),
    LOYALTY_FAQ_EN("loyalty.screen.faq_en"),
    LOYALTY_MICROSITE("loyalty.screen.microsite_url"),
    RESCHEDULE_TNC_ID("reschedule.tnc_id"),
    RESCHEDULE_TNC_EN("reschedule.tnc_en"),
    DETAIL_BLUEBIRD_RENT_ID("detail.bluebird.rent.id"),
    DETAIL_BLUEBIRD_RENT_EN("detail.bluebird.rent.en"),
    NONE("local.none");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileResourceIdentifierEnum> = object : Parcelable.Creator<FileResourceIdentifierEnum> {
            override fun createFromParcel(parcel: Parcel): FileResourceIdentifierEnum {
                // Reads back the name written by writeToParcel; a null string throws at !!, and a
                // name not in this enum makes valueOf throw IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FileResourceIdentifierEnum?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Scans constants in declaration order and returns the first whose value equals key
         * exactly, case included, for example main.screen.icon gives MAIN_SCREEN_ICON; an
         * unmatched key gives NONE.
         */
        fun getFileResourceIdentifierByValue(key: String): FileResourceIdentifierEnum {
            return values().find {
                it.value == key
            } ?: NONE
        }
    }
}
