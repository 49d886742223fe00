/*
 * Models a dialog-style bottom sheet as a behaviour flag plus a UI tree of an image, a title, a
 * description and two buttons, usable through both kotlinx.serialization and Android Parcel. The
 * builder creates the text and button parts and hides any whose string is blank.
 * applyBottomSheetUI hands each part to a caller-supplied callback so a renderer can bind views.
 * Parcel writing and each CREATOR must keep the same field order: data first, then the UI.
 */
package com.belnolin.my.sdk.foundation.feature.common.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * A bottom sheet contains message and two buttons
 * */
@Serializable
open class MFDDialogBottomSheet(
    val data: MFDDialogBottomSheetData = MFDDialogBottomSheetData(),
    val ui: MFDDialogBottomSheetUI,
) : MFDWidget() {

    companion object {

        /**
         * Every text or button part is created even when its string is blank, so the UI fields
         * never need null checks. With all defaults, the title, description and both buttons come
         * out hidden and the image is empty.
         */
        fun builder(
            image: MFDImageUI = MFDImageUI.empty(),
            title: String = "",
            desc: String = "",
            leftButtonTitle: String = "",
            rightButtonTitle: String = "",
            data: MFDDialogBottomSheetData = MFDDialogBottomSheetData(),
        ): MFDDialogBottomSheet {
            val titleUI = MFDTextUI(
                text = title,
                color = MFDColor.GRAY_TITLE.color()
            )
            // Visibility follows isNotBlank, so a title of "  " is hidden just like "".
            titleUI.setVisibility(title.isNotBlank())

            val descUI = MFDTextUI(
                text = desc,
                color = MFDColor.GRAY_TITLE.color()
            )
            descUI.setVisibility(desc.isNotBlank())

            // The left button gets the secondary style and the right button the primary style,
            // whatever their titles.
            val leftButtonUI = MFDButtonUI.secondary(text = leftButtonTitle)
            leftButtonUI.setVisibility(leftButtonTitle.isNotBlank())

            val rightButtonUI = MFDButtonUI.primary(text = rightButtonTitle)
            rightButtonUI.setVisibility(rightButtonTitle.isNotBlank())

            return MFDDialogBottomSheet(
                data = data, ui = MFDDialogBottomSheetUI(
                    image = image,
                    title = titleUI,
                    desc = descUI,
                    leftButton = leftButtonUI,
                    rightButton = rightButtonUI,
                )
            )
        }

        /**
         * Reads in the order writeToParcel writes. The data's single int comes first, then the UI
         * through readParcelable using this class's loader. The !! throws if the parcel holds null
         * where the UI should be.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MFDDialogBottomSheet> = object :
            Parcelable.Creator<MFDDialogBottomSheet> {
            override fun createFromParcel(parcel: Parcel) = MFDDialogBottomSheet(
                data = MFDDialogBottomSheetData.CREATOR.createFromParcel(parcel),
                ui = parcel.readParcelable(
                    MFDDialogBottomSheet::class.java.classLoader
                )!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<MFDDialogBottomSheet?>(size)
        }
    }

    /**
     * Each callback is invoked once, in a fixed order: the sheet container itself, then image,
     * title, description, left and right button.
     */
    fun applyBottomSheetUI(
        selfUI: (MFDViewUI) -> Unit,
        imageUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        leftButtonUI: (MFDButtonUI) -> Unit,
        rightButtonUI: (MFDButtonUI) -> Unit,
    ) {
        val ui = this.ui
        selfUI.invoke(ui)
        imageUI.invoke(ui.image)
        titleUI.invoke(ui.title)
        descUI.invoke(ui.desc)
        leftButtonUI.invoke(ui.leftButton)
        rightButtonUI.invoke(ui.rightButton)
    }

    /**
     * The JSON keys for the buttons are left_button and right_button. Title and description have
     * no defaults. A missing image becomes empty, and missing buttons become a secondary "No" and
     * a primary "Yes".
     */
    @Serializable
    open class MFDDialogBottomSheetUI(
        val image: MFDImageUI = MFDImageUI.empty(),
        val title: MFDTextUI,
        val desc: MFDTextUI,
        @SerialName("left_button") val leftButton: MFDButtonUI = MFDButtonUI.secondary("No"),
        @SerialName("right_button") val rightButton: MFDButtonUI = MFDButtonUI.primary("Yes"),
    ) : MFDViewUI() {

        override fun describeContents(): Int = 0

        /**
         * The five parts are written back to back with no type markers. The CREATOR below must
         * read them in exactly this order with matching creators, or later fields will be misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            image.writeToParcel(parcel, flags)
            title.writeToParcel(parcel, flags)
            desc.writeToParcel(parcel, flags)
            leftButton.writeToParcel(parcel, flags)
            rightButton.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MFDDialogBottomSheetUI> = object :
                Parcelable.Creator<MFDDialogBottomSheetUI> {
                override fun createFromParcel(source: Parcel) =
                    MFDDialogBottomSheetUI(
                        image = MFDImageUI.CREATOR.createFromParcel(source),
                        title = MFDTextUI.CREATOR.createFromParcel(source),
                        desc = MFDTextUI.CREATOR.createFromParcel(source),
                        leftButton = parcelableCreator<MFDButtonUI>().createFromParcel(source),
                        rightButton = parcelableCreator<MFDButtonUI>().createFromParcel(source),
                    )

                override fun newArray(size: Int): Array<MFDDialogBottomSheetUI?> =
                    arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class MFDDialogBottomSheetData(
        val dismissible: Boolean = true
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is stored as 1 or 0. The reader treats any nonzero int as true.
            parcel.writeInt(if (dismissible) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MFDDialogBottomSheetData> =
                object : Parcelable.Creator<MFDDialogBottomSheetData> {
                    override fun createFromParcel(parcel: Parcel) =
                        MFDDialogBottomSheetData(dismissible = parcel.readInt() != 0)

                    override fun newArray(size: Int) = arrayOfNulls<MFDDialogBottomSheetData?>(size)
                }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Data is written directly with no class header, while the UI goes through
        // writeParcelable, which also records its class. createFromParcel mirrors both choices.
        data.writeToParcel(parcel, flags)
        parcel.writeParcelable(ui, flags)
    }
}
