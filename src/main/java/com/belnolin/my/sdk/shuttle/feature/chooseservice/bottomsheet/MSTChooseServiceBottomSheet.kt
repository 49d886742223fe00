/*
 * Holds a bottom sheet's content (a title, a list of service widgets and a button) and moves it
 * through a Parcel by hand. The inner UI class writes the title, a service count, each service and
 * then the button, and its creator reads them back in that same order. The outer sheet's parcel
 * holds only the UI. applyBottomSheetUI passes each part to a separate callback supplied by the
 * caller.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseservice.bottomsheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.chooseservice.widget.MSTChooseServiceWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTChooseServiceBottomSheet(
  val ui: MSTChooseServiceBottomSheetUI
) : MFDBottomSheet() {
  @Serializable
  data class MSTChooseServiceBottomSheetUI(
    val title: MFDTextUI,
    val services: List<MSTChooseServiceWidget>,
    val button: MFDButtonUI
  ) : MFDViewUI() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<MSTChooseServiceBottomSheetUI> {
        override fun createFromParcel(source: Parcel): MSTChooseServiceBottomSheetUI =
          MSTChooseServiceBottomSheetUI(
            title = MFDTextUI.CREATOR.createFromParcel(source),
            services = List(source.readInt()) {
              MSTChooseServiceWidget.CREATOR.createFromParcel(source)
            },
            button = parcelableCreator<MFDButtonUI>().createFromParcel(source)
          )

        override fun newArray(size: Int): Array<MSTChooseServiceBottomSheetUI?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      title.writeToParcel(dest, flags)
      // The size goes before the items so the reader knows when to stop: for three services this
      // writes 3, then three service records.
      dest.writeInt(services.size)
      for (service in services) {
        service.writeToParcel(dest, flags)
      }
      button.writeToParcel(dest, flags)
    }
  }

  fun applyBottomSheetUI(
    selfUI: (MFDViewUI) -> Unit,
    titleUI: (MFDTextUI) -> Unit,
    servicesUI: (List<MSTChooseServiceWidget>) -> Unit,
    buttonUI: (MFDButtonUI) -> Unit
  ) {
    with(ui) {
      // The callbacks run in this order: the whole UI, then the title, the services and the
      // button.
      selfUI(ui)
      titleUI(title)
      servicesUI(services)
      buttonUI(button)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Nothing else is written, so CREATOR below reads back only the UI.
    ui.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MSTChooseServiceBottomSheet> {
      override fun createFromParcel(source: Parcel): MSTChooseServiceBottomSheet =
        MSTChooseServiceBottomSheet(
          MSTChooseServiceBottomSheetUI.CREATOR.createFromParcel(source)
        )

      override fun newArray(size: Int): Array<MSTChooseServiceBottomSheet?> = arrayOfNulls(size)
    }
  }
}
