/*
 * Wraps one Order so it can travel in a Bundle. writeToParcel writes the order, and the Parcel
 * constructor, reached through CREATOR, reads it back.
 */
package com.zalnelin.bluebird.ui.pages.modalcallselection

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.order.models.Order

data class ModalCallSelectionParam(
  val order: Order
) : Parcelable {
  /**
   * Throws a null-pointer exception if the parcel held a null order.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable<Order>(ModalCallSelectionParam::class.java.classLoader)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(order, flags)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ModalCallSelectionParam> {
    override fun createFromParcel(parcel: Parcel): ModalCallSelectionParam =
      ModalCallSelectionParam(parcel)

    override fun newArray(size: Int): Array<ModalCallSelectionParam?> =
      arrayOfNulls(size)
  }
}
