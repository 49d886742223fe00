/*
 * Joins the popular UI part and its data part into one parcelable widget. Both parts write to the
 * same Parcel, UI first, and the creator reads them back in that order; unlike data, the ui
 * property can be replaced after construction.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchAreaPopularWidget(
  override var ui: MRTSearchAreaPopularUI,
  override val data: MRTSearchAreaPopularData
) : MRTWidget<MRTSearchAreaPopularUI, MRTSearchAreaPopularData>() {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    ui.writeToParcel(dest, flags)
    data.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MRTSearchAreaPopularWidget> =
            object : Parcelable.Creator<MRTSearchAreaPopularWidget> {
      override fun createFromParcel(parcel: Parcel): MRTSearchAreaPopularWidget =
              MRTSearchAreaPopularWidget(
                      MRTSearchAreaPopularUI.CREATOR.createFromParcel(parcel),
                      MRTSearchAreaPopularData.CREATOR.createFromParcel(parcel)
              )

      override fun newArray(size: Int): Array<MRTSearchAreaPopularWidget?> = arrayOfNulls(size)
    }
  }
}
