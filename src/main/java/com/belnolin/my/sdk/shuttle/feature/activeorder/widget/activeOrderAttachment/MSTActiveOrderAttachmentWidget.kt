/*
 * Pairs attachment data with its styling and lets callers style the container, the e-ticket icon
 * and name, a divider, and the invoice icon and name through separate callbacks. When parcelled,
 * the data is written first and the styling second. CREATOR rebuilds both from one parcel in that
 * same order.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderAttachment

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderAttachmentWidget(
  val data: MSTActiveOrderAttachmentData,
  private val ui: MSTActiveOrderAttachmentUI
) : MFDWidget() {

  /**
   * Because ui is private, these callbacks are how outside code reaches the styling. Each one runs
   * once, in a fixed order: the container first and the invoice name last.
   */
  fun applyWidgetUI(
    selfUI: (MSTActiveOrderAttachmentUI) -> Unit,
    eTicketIconUI: (eTicketIconUI: MFDImageUI) -> Unit,
    eTicketNameUI: (eTicketNameUI: MFDTextUI) -> Unit,
    dividerUI: (dividerUI: MFDViewUI) -> Unit,
    invoiceIconUI: (invoiceIconUI: MFDImageUI) -> Unit,
    invoiceNameUI: (invoiceNameUI: MFDTextUI) -> Unit
  ) {
    val ui = this.ui
    selfUI.invoke(ui)
    eTicketIconUI.invoke(ui.eTicketIcon)
    eTicketNameUI.invoke(ui.eTicketName)
    dividerUI.invoke(ui.divider)
    invoiceIconUI.invoke(ui.invoiceIcon)
    invoiceNameUI.invoke(ui.invoiceName)
  }

  override fun describeContents() = 0

  /**
   * This order must match createFromParcel, which reads data and then ui one after the other from
   * the same parcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    data.writeToParcel(dest, flags)
    ui.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MSTActiveOrderAttachmentWidget> {
      override fun createFromParcel(parcel: Parcel) =
        MSTActiveOrderAttachmentWidget(
          MSTActiveOrderAttachmentData.CREATOR.createFromParcel(parcel),
          MSTActiveOrderAttachmentUI.CREATOR.createFromParcel(parcel)
        )

      override fun newArray(size: Int) = arrayOfNulls<MSTActiveOrderAttachmentWidget>(size)
    }
  }
}
