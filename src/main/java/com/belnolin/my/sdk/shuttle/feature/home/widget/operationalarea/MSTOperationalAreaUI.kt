/*
 * Carries an operational area's display pieces (an image, a title text and a list of city texts)
 * and flattens them into an Android Parcel and back. writeToParcel writes icon, name, a city
 * count, then each city, and Creator.createFromParcel must read them in exactly that order.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.operationalarea

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTOperationalAreaUI(
  val icon: MFDImageUI,
  val name: MFDTextUI,
  val cities: List<MFDTextUI>
): Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    icon.writeToParcel(dest, flags)
    name.writeToParcel(dest, flags)
    dest.writeInt(cities.size)
    for(it in cities) it.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MSTOperationalAreaUI> = Creator()
  }

  class Creator: Parcelable.Creator<MSTOperationalAreaUI> {
    override fun createFromParcel(parcel: Parcel): MSTOperationalAreaUI {
      val icon = MFDImageUI.CREATOR.createFromParcel(parcel)
      val name = MFDTextUI.CREATOR.createFromParcel(parcel)
      // The lambda runs once per index in ascending order, so cities come back in written order; a
      // count of zero gives an empty list.
      val cities = MutableList(parcel.readInt()) { MFDTextUI.CREATOR.createFromParcel(parcel) }
      return MSTOperationalAreaUI(
        icon = icon,
        name = name,
        cities = cities
      )
    }

    override fun newArray(size: Int): Array<MSTOperationalAreaUI?> = arrayOfNulls(size)
  }
}
