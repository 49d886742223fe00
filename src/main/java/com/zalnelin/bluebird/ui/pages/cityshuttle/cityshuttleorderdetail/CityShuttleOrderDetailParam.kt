/*
 * Carries an order id, an optional initial toast and a dialog-mode flag. writeToParcel writes them
 * in a fixed order, and createFromParcel reads them back in that same order.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI

/**
 * Arguments for [CityShuttleOrderDetailFragment]
 */
data class CityShuttleOrderDetailParam(val orderId: Long = 0,
                                       val initialToast: MFDToastUI? = null,
                                       val isDialogMode: Boolean = false): Parcelable {

  /**
   * Because it is declared in the body, it is left out of equals and copy and is never written to
   * the parcel. An instance rebuilt from a parcel always holds the empty lambda.
   */
  val onButtonClicked: () -> Unit = {}

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CityShuttleOrderDetailParam> {
      override fun createFromParcel(parcel: Parcel): CityShuttleOrderDetailParam =
          CityShuttleOrderDetailParam(
              parcel.readLong(),
              parcel.readParcelable(CityShuttleOrderDetailParam::class.java.classLoader),
              parcel.readInt() != 0)

      override fun newArray(size: Int): Array<CityShuttleOrderDetailParam?> =
              arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(orderId)
    parcel.writeParcelable(initialToast, flags)
    // The flag is stored as an int: true writes 1, and createFromParcel turns any non-zero value
    // back into true.
    parcel.writeInt(if(isDialogMode) 1 else 0)
  }
}
