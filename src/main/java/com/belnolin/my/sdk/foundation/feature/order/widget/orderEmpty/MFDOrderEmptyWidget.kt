/*
 * Models an empty-order widget that is decoded with kotlinx.serialization and passed through
 * Android Parcels. The widget wraps a single MFDOrderEmptyUI that holds an icon, a title and an
 * action button, and applyWidgetUI hands the container and each child to styling callbacks
 * supplied by the caller. Parceling is written by hand: the widget delegates to its UI, which
 * writes the icon, title and button in sequence, and the CREATOR objects read them back in that
 * same order.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.orderEmpty

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class MFDOrderEmptyWidget(
    private val ui: MFDOrderEmptyUI
) : MFDWidget() {
    /**
     * The callbacks run in a fixed order: container, icon, title, then button. The container
     * callback receives the whole UI object typed as its MFDViewUI base.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        actionButtonUI: (MFDButtonUI) -> Unit,
    ) {
        selfUI.invoke(ui)
        iconUI.invoke(ui.icon)
        titleUI.invoke(ui.title)
        actionButtonUI.invoke(ui.actionButton)
    }

    /**
     * In serialized form the button is read from the key "action_button", while the other fields
     * use their property names.
     */
    @Serializable
    data class MFDOrderEmptyUI(
        val icon: MFDImageUI,
        val title: MFDTextUI,
        @SerialName("action_button")
        val actionButton: MFDButtonUI
    ) : MFDViewUI() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MFDOrderEmptyUI> {
                override fun createFromParcel(parcel: Parcel): MFDOrderEmptyUI {
                    // Fields are read in exactly the order writeToParcel writes them, because a
                    // Parcel has no keys. Changing the order on only one side would make each
                    // creator read another child's bytes.
                    return MFDOrderEmptyUI(
                        MFDImageUI.CREATOR.createFromParcel(parcel),
                        MFDTextUI.CREATOR.createFromParcel(parcel),
                        parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MFDOrderEmptyUI?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            icon.writeToParcel(dest, flags)
            title.writeToParcel(dest, flags)
            actionButton.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MFDOrderEmptyWidget> {
            override fun createFromParcel(parcel: Parcel): MFDOrderEmptyWidget {
                return MFDOrderEmptyWidget(
                    MFDOrderEmptyUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MFDOrderEmptyWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The widget writes only its UI, so its CREATOR just reads one MFDOrderEmptyUI back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }
}
