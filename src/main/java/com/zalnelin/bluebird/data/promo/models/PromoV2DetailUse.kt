/*
 * Carries a promo's detail (titles and descriptions in two languages, code, expiry, payment type,
 * conditions, terms tag) between Android components as a Parcelable. writeToParcel emits the
 * fields in a fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence.
 * Adding, removing or reordering a field therefore means changing both sides together. Nullable
 * Ints and the conditions list are each preceded by a 1/0 presence flag, and conditions are
 * written inline through Condition's own writer and reader.
 */
package com.zalnelin.bluebird.data.promo.models

import android.os.Parcel
import android.os.Parcelable

data class PromoV2DetailUse(
        val id: String? = null,
        val titleId: String? = null,
        val titleEn: String? = null,
        val descriptionId: String? = null,
        val descriptionEn: String? = null,
        var paymentThumbnail: String? = null,
        val code: String? = null,
        val expiryDate: String? = null,
        val expiration: Int? = null,
        val paymentType: String? = null,
        val conditions: List<Condition>? = null,
        val tagTnc: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PromoV2DetailUse> {
        override fun createFromParcel(parcel: Parcel): PromoV2DetailUse {
            // Kotlin evaluates these arguments left to right, so the reads consume the parcel in
            // exactly writeToParcel's order, and each flag is read before its value.
            return PromoV2DetailUse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) MutableList(parcel.readInt()) {
                        // Conditions arrive as a flag, a count, then that many inline records; for
                        // example 1, 2, record, record yields a two-item list, while a flag of 0
                        // yields null and no count is read.
                        Condition.createFromParcel(parcel)
                    } else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoV2DetailUse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.titleId)
        dest.writeString(this.titleEn)
        dest.writeString(this.descriptionId)
        dest.writeString(this.descriptionEn)
        dest.writeString(this.paymentThumbnail)
        dest.writeString(this.code)
        dest.writeString(this.expiryDate)
        // For expiration 30 this writes 1 then 30; null writes only 0, which the reader maps back
        // to null.
        if (expiration != null) {
            dest.writeInt(1)
            dest.writeInt(expiration)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.paymentType)
        // Each condition is written without a class marker, so the reader calls
        // Condition.createFromParcel directly for each one.
        if (conditions != null) {
            dest.writeInt(1)
            dest.writeInt(conditions.size)
            conditions.forEach { condition ->
                condition.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        // Written last, after the conditions block, matching the final read in createFromParcel.
        dest.writeString(this.tagTnc)
    }

    data class Condition(
            val value: String? = null,
            val iconRes: Int? = null,
            val descriptionRes: Int? = null
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Condition> {
            /**
             * Reads value, then two flag-prefixed Ints, mirroring the writer below.
             */
            override fun createFromParcel(parcel: Parcel): Condition {
                return Condition(
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Condition?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
            if (iconRes != null) {
                dest.writeInt(1)
                dest.writeInt(iconRes)
            } else {
                dest.writeInt(0)
            }
            if (descriptionRes != null) {
                dest.writeInt(1)
                dest.writeInt(descriptionRes)
            } else {
                dest.writeInt(0)
            }
        }
    }
}
