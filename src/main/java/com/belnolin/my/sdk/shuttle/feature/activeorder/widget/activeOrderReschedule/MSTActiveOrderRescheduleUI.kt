/*
 * Holds a widget's icon, title, description, link text and right-arrow image as one model that can
 * be decoded from JSON through kotlinx.serialization and passed through an Android Parcel.
 * Parceling works by delegation: each child writes itself in a fixed order, and CREATOR rebuilds
 * the children in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderReschedule

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The link property uses the JSON key invoice_icon rather than its own name.
 */
@Serializable
data class MSTActiveOrderRescheduleUI(
  @SerialName("icon")
  val icon: MFDImageUI,
  @SerialName("title")
  val title: MFDTextUI,
  @SerialName("desc")
  val desc: MFDTextUI,
  @SerialName("invoice_icon")
  val link: MFDTextUI,
  @SerialName("right_arrow")
  val rightArrow: MFDImageUI
) : MFDViewUI() {

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android's Parcelable loading looks up by
     * name.
     */
    @JvmField
    val CREATOR = object : Parcelable.Creator<MSTActiveOrderRescheduleUI> {
      // Reads fields in the same order writeToParcel writes them.
      override fun createFromParcel(parcel: Parcel) = MSTActiveOrderRescheduleUI(
        icon = MFDImageUI.CREATOR.createFromParcel(parcel),
        title = MFDTextUI.CREATOR.createFromParcel(parcel),
        desc = MFDTextUI.CREATOR.createFromParcel(parcel),
        link = MFDTextUI.CREATOR.createFromParcel(parcel),
        rightArrow = MFDImageUI.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int): Array<MSTActiveOrderRescheduleUI?> = arrayOfNulls(size)
    }
  }

  /**
   * Zero declares no special contents, such as file descriptors.
   */
  override fun describeContents() = 0

  /**
   * Children are written back-to-back with no null markers or tags, so this order must match
   * createFromParcel exactly, or every later field is misread.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    icon.writeToParcel(dest, flags)
    title.writeToParcel(dest, flags)
    desc.writeToParcel(dest, flags)
    link.writeToParcel(dest, flags)
    rightArrow.writeToParcel(dest, flags)
  }
}
