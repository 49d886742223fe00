/*
 * Pairs a UI part and a data part into one parcelable widget. Writing hands off to each part in
 * turn, UI first, and reading rebuilds them through their own creators in the same order, since
 * both share one Parcel with no markers between them.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchAreaLocationNotFoundWidget(
  override val ui: MRTSearchAreaLocationNotFoundUI,
  override val data: MRTSearchAreaLocationNotFoundData
) : MRTWidget<MRTSearchAreaLocationNotFoundUI, MRTSearchAreaLocationNotFoundData>() {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    ui.writeToParcel(dest, flags)
    data.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MRTSearchAreaLocationNotFoundWidget> =
            object : Parcelable.Creator<MRTSearchAreaLocationNotFoundWidget> {
      override fun createFromParcel(parcel: Parcel): MRTSearchAreaLocationNotFoundWidget =
              MRTSearchAreaLocationNotFoundWidget(
                      MRTSearchAreaLocationNotFoundUI.CREATOR.createFromParcel(parcel),
                      MRTSearchAreaLocationNotFoundData.CREATOR.createFromParcel(parcel)
              )

      override fun newArray(size: Int): Array<MRTSearchAreaLocationNotFoundWidget?> = arrayOfNulls(size)
    }
  }
}
