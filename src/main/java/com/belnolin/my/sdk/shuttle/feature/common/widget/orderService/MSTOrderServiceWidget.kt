/*
 * Wraps order-service data together with its private UI descriptors and lets callers style their
 * views through callbacks instead of reading the UI directly. Parcelling writes the data and then
 * the UI into one parcel, and the nested Creator reads them back in that same sequence.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.orderService

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
public data class MSTOrderServiceWidget(public val data: MSTOrderServiceData, private val ui: MSTOrderServiceUI) :
    MFDWidget() {
    /**
     * Invokes the callbacks in a fixed order: the whole UI object first, then its icon, header and
     * title parts.
     */
    public fun applyWidgetUI(
        selfUI: (MSTOrderServiceUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        headerUI: (MFDTextUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
    ) {
        with(ui) {
            selfUI(this)
            iconUI(icon)
            headerUI(header)
            titleUI(title)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads data before ui from the same parcel, so swapping these two writes
        // would corrupt both values on restore.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    public class Creator : Parcelable.Creator<MSTOrderServiceWidget> {
        override fun createFromParcel(parcel: Parcel): MSTOrderServiceWidget = MSTOrderServiceWidget(
            parcelableCreator<MSTOrderServiceData>().createFromParcel(parcel),
            parcelableCreator<MSTOrderServiceUI>().createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<MSTOrderServiceWidget?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTOrderServiceWidget> = Creator()
    }
}
