/*
 * Holds the arguments for the subscription detail screen and writes them to an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them
 * back in that same order as positional constructor arguments, so the two must change together.
 * Each nullable number or nested object is preceded by an int flag: 0 for null, 1 for present.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2Param

data class SubscriptionDetailParam(
      val subscriptionId: String? = null,
      val subscriptionOrderId: Long? = null,
      var responseAvailable: AvailableSubscriptionResponse?,
      val subscriptionType: Int = 1,
      val stringAction: String? = null,
      val isFromConfirmationPage: Boolean = false,
      val isDisableButton: Boolean = false,
      var promoParam: PromoV2Param? = null
) : Parcelable {

  /**
   * This is declared in the body, so it is left out of equals, hashCode, copy and the parcel; an
   * instance rebuilt by Creator holds the empty lambda.
   */
  val onButtonClicked: () -> Unit = {}

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(subscriptionId)
    // Example: an order id of 42 writes 1 and then 42, so the reader sees a non-zero flag and
    // reads the long. A null id writes only 0, and no long follows.
    if (subscriptionOrderId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(subscriptionOrderId!!)
    }
    if (responseAvailable == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The nested response writes its fields inline into the same Parcel, and its CREATOR reads
      // them back at this position.
      responseAvailable!!.writeToParcel(dest, flags)
    }
    dest.writeInt(subscriptionType)
    dest.writeString(stringAction)
    dest.writeInt(if (isFromConfirmationPage) 1 else 0)
    dest.writeInt(if (isDisableButton) 1 else 0)

    if (promoParam == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      promoParam!!.writeToParcel(dest, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<SubscriptionDetailParam> {

    override fun createFromParcel(parcel: Parcel): SubscriptionDetailParam {
      // Kotlin evaluates these arguments left to right, which keeps each read aligned with the
      // write order. Any non-zero int reads back as true.
      return SubscriptionDetailParam(
          parcel.readString(),
          if (parcel.readInt() != 0) parcel.readLong() else null,
          if (parcel.readInt() != 0) AvailableSubscriptionResponse.CREATOR.createFromParcel(parcel) else null,
          parcel.readInt(),
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          if (parcel.readInt() != 0) PromoV2Param.CREATOR.createFromParcel(parcel) else null
      )
    }

    override fun newArray(size: Int): Array<SubscriptionDetailParam?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SubscriptionDetailParam> = Creator()
  }

}
