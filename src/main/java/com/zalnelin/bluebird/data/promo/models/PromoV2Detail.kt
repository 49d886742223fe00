/*
 * Holds one promo's details as nullable fields and lets Android pass it between components through
 * a Parcel. writeToParcel and createFromParcel must handle the fields in the same order, and each
 * nullable number is preceded by a 0/1 presence flag. CREATOR is what Android uses to rebuild
 * instances.
 */
package com.zalnelin.bluebird.data.promo.models

import android.os.Parcel
import android.os.Parcelable

data class PromoV2Detail(
  val id: Long? = null,
  val titleId: String? = null,
  val titleEn: String? = null,
  val descriptionId: String? = null,
  val descriptionEn: String? = null,
  val thumbnail: String? = null,
  val code: String? = null,
  val expiryDate: String? = null,
  val paymentType: String? = null,
  val promoType: String? = null,
  val minTrx: Double? = null,
  val maxDiscount: Double? = null,
  val tagTnc: String? = null,
  val tagAnotherInformation: String? = null,
  val tagHowToUse: String? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // A 0 flag marks a null id, and a 1 flag is followed by the long. For example, id 5 writes 1
      // and then 5.
      if (id == null) writeInt(0) else {
        writeInt(1)
        writeLong(id)
      }
      // writeString accepts null strings itself, so string fields need no presence flag.
      writeString(titleId)
      writeString(titleEn)
      writeString(descriptionId)
      writeString(descriptionEn)
      writeString(thumbnail)
      writeString(code)
      writeString(expiryDate)
      writeString(paymentType)
      writeString(promoType)
      // minTrx and maxDiscount use the same flag-then-value layout as id.
      if (minTrx == null) writeInt(0) else {
        writeInt(1)
        writeDouble(minTrx)
      }
      if (maxDiscount == null) writeInt(0) else {
        writeInt(1)
        writeDouble(maxDiscount)
      }
      writeString(tagTnc)
      writeString(tagAnotherInformation)
      writeString(tagHowToUse)
    }
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PromoV2Detail> = object : Parcelable.Creator<PromoV2Detail> {
      // Reads values in exactly the order writeToParcel wrote them, so adding or reordering a
      // field means changing both methods.
      override fun createFromParcel(parcel: Parcel): PromoV2Detail {
        return PromoV2Detail(
          if (parcel.readInt() == 0)null else parcel.readLong(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )
      }

      // Returns an all-null array of the requested size for Android to fill.
      override fun newArray(size: Int): Array<PromoV2Detail?> {
        return arrayOfNulls(size)
      }
    }
  }
}
