/*
 * Pairs an operational area's data part with its UI part as an MFDWidget that can travel in a
 * Parcel. writeToParcel writes data then ui, and Creator reads them back in that same order,
 * because a Parcel carries no field markers. applyWidgetUI passes the UI object and its parts to
 * caller-supplied callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.operationalarea

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTOperationalAreaWidget(
  val data: MSTOperationalAreaData,
  val ui: MSTOperationalAreaUI
): MFDWidget() {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    data.writeToParcel(dest, flags)
    ui.writeToParcel(dest, flags)
  }


  /**
   * Runs the callbacks synchronously in the order self, icon, name, cities, each with the current
   * ui values; it returns nothing, so every effect happens inside the callbacks.
   */
  fun applyWidgetUI(
    selfUI: (MSTOperationalAreaUI) -> Unit,
    iconUI: (MFDImageUI) -> Unit,
    nameUI: (MFDTextUI) -> Unit,
    citiesUI: (List<MFDTextUI>) -> Unit
  ) {
    ui.also {
      selfUI(it)
      iconUI(it.icon)
      nameUI(it.name)
      citiesUI(it.cities)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MSTOperationalAreaWidget> = Creator()
  }

  class Creator: Parcelable.Creator<MSTOperationalAreaWidget> {
    override fun createFromParcel(parcel: Parcel): MSTOperationalAreaWidget {
      // Kotlin evaluates named arguments in the order written, so data is read from the parcel
      // before ui, matching writeToParcel.
      return MSTOperationalAreaWidget(
        data = MSTOperationalAreaData.CREATOR.createFromParcel(parcel),
        ui = MSTOperationalAreaUI.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<MSTOperationalAreaWidget?> = arrayOfNulls(size)
  }
}
