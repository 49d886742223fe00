/*
 * A widget holding one passcode text element, serializable through kotlinx.serialization and also
 * passable through Android Parcels. Parceling is flattened: the widget writes only its inner UI,
 * which writes only the passcode. Each CREATOR reads those bytes back by delegating down to
 * MFDTextUI.CREATOR. applyWidgetUI hands the inner UI, then its passcode, to caller-supplied
 * callbacks.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderPasscode

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MFDActiveOrderPasscodeWidget(
    private val ui: MFDActiveOrderPasscodeUI,
) : MFDWidget() {

    @Serializable
    data class MFDActiveOrderPasscodeUI(
        val passcode: MFDTextUI,
    ) : MFDViewUI() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // No wrapper or marker is written, so this UI's parcel layout is exactly MFDTextUI's,
            // and createFromParcel below must read it the same way.
            passcode.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MFDActiveOrderPasscodeUI> =
                object : Parcelable.Creator<MFDActiveOrderPasscodeUI> {
                    override fun createFromParcel(parcel: Parcel) = MFDActiveOrderPasscodeUI(
                        passcode = MFDTextUI.CREATOR.createFromParcel(parcel),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<MFDActiveOrderPasscodeUI?>(size)
                }
        }
    }

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        passcodeUI: (MFDTextUI) -> Unit,
    ) {
        ui.run {
            // The container callback runs with the UI as its MFDViewUI base before the passcode
            // callback runs.
            selfUI(this)
            passcodeUI(passcode)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDActiveOrderPasscodeWidget> =
            object : Parcelable.Creator<MFDActiveOrderPasscodeWidget> {
                // This mirrors writeToParcel above, which writes nothing besides the UI, so the
                // parcel starts directly with the passcode text data.
                override fun createFromParcel(parcel: Parcel) = MFDActiveOrderPasscodeWidget(
                    ui = MFDActiveOrderPasscodeUI.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<MFDActiveOrderPasscodeWidget?>(size)
            }
    }
}
