/*
 * Wraps one text element in a widget that can be both serialized and parcelled, and hands its
 * parts to caller callbacks for styling. Parcelling nests: the widget writes only its inner UI,
 * and that UI writes only its message text. Each CREATOR rebuilds the innermost object first and
 * then wraps it, so reads follow the same order as writes.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.historyOutstanding

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable

@Serializable
data class MFDHistoryOutstandingWidget(private val ui: MFDHistoryOutstandingUI): MFDWidget() {

    /**
     * Calls selfUI with the whole UI as a view first, then messageUI with its message text.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        messageUI: (MFDTextUI) -> Unit
    ) {
        ui.apply {
            selfUI(this)
            messageUI(message)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The widget adds nothing of its own to the parcel, so the data is exactly the inner UI's
     * layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            ui.writeToParcel(this, flags)
        }
    }

    @Serializable
    data class MFDHistoryOutstandingUI(
        val message: MFDTextUI
    ): MFDViewUI() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parcel layout here is just the message's own layout, which CREATOR below reads back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                message.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MFDHistoryOutstandingUI> =
                object : Parcelable.Creator<MFDHistoryOutstandingUI> {
                    override fun createFromParcel(parcel: Parcel): MFDHistoryOutstandingUI {
                        return MFDHistoryOutstandingUI(
                            parcel.let { MFDTextUI.CREATOR.createFromParcel(it) }
                        )
                    }

                    override fun newArray(size: Int): Array<MFDHistoryOutstandingUI?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDHistoryOutstandingWidget> =
            object : Parcelable.Creator<MFDHistoryOutstandingWidget> {
                override fun createFromParcel(parcel: Parcel): MFDHistoryOutstandingWidget {
                    // Reads the inner UI from the current parcel position, since writeToParcel
                    // writes no header before it.
                    return MFDHistoryOutstandingWidget(
                        parcel.let { MFDHistoryOutstandingUI.CREATOR.createFromParcel(it) }
                    )
                }

                override fun newArray(size: Int): Array<MFDHistoryOutstandingWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
