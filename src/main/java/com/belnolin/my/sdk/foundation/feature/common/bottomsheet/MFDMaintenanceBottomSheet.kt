/*
 * Models a maintenance bottom sheet that is read from JSON through kotlinx.serialization and
 * passed between Android components as a Parcelable. The outer sheet only wraps an
 * MFDMaintenanceBottomSheetUI, which holds one image, four texts and two buttons. Callers style
 * each part through applyBottomSheetUI. Parceling is nested: the outer writer stores the inner ui
 * as a whole, and the inner writer stores its seven children one after another, so each reader
 * must consume them in the same order.
 */
package com.belnolin.my.sdk.foundation.feature.common.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
class MFDMaintenanceBottomSheet(@SerialName("ui") val ui: MFDMaintenanceBottomSheetUI) : MFDViewUI() {
    /**
     * Runs the callbacks in a fixed order (self, image, title, desc, date, time, left button,
     * right button) and returns whatever the last callback returns.
     */
    fun applyBottomSheetUI(
        selfUI: (MFDViewUI) -> Unit,
        imageUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        dateUI: (MFDTextUI) -> Unit,
        timeUI: (MFDTextUI) -> Unit,
        leftButtonUI: (MFDButtonUI) -> Unit,
        rightButtonUI: (MFDButtonUI) -> Unit
    ) = ui.run {
        // Here the self callback gets the inner ui object, not this outer sheet.
        selfUI(ui)
        imageUI(image)
        titleUI(title)
        descUI(desc)
        dateUI(date)
        timeUI(time)
        leftButtonUI(leftButton)
        rightButtonUI(rightButton)
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the runtime class name ahead of the fields, so the creator below
        // must read it back with readParcelable and a class loader; a null read there throws at
        // the !! assertion.
        dest.writeParcelable(ui, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDMaintenanceBottomSheet> =
            object : Parcelable.Creator<MFDMaintenanceBottomSheet> {
                override fun createFromParcel(parcel: Parcel): MFDMaintenanceBottomSheet =
                    MFDMaintenanceBottomSheet(parcel.readParcelable(MFDMaintenanceBottomSheet::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<MFDMaintenanceBottomSheet?> = arrayOfNulls(size)
            }
    }

    /**
     * Missing JSON keys fall back to the defaults: an empty image, a secondary "No" button on the
     * left and a primary "Yes" button on the right; title, desc, date and time are required.
     */
    @Serializable
    open class MFDMaintenanceBottomSheetUI(
        @SerialName("image") val image: MFDImageUI = MFDImageUI.empty(),
        @SerialName("title") val title: MFDTextUI,
        @SerialName("desc") val desc: MFDTextUI,
        @SerialName("date") val date: MFDTextUI,
        @SerialName("time") val time: MFDTextUI,
        @SerialName("left_button") val leftButton: MFDButtonUI = MFDButtonUI.secondary("No"),
        @SerialName("right_button") val rightButton: MFDButtonUI = MFDButtonUI.primary("Yes")
    ) : MFDViewUI() {

        override fun describeContents(): Int = 0

        /**
         * Children are written back to back with no class names or markers, so the next reader can
         * only tell them apart by position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            image.writeToParcel(this, flags)
            title.writeToParcel(this, flags)
            desc.writeToParcel(this, flags)
            date.writeToParcel(this, flags)
            time.writeToParcel(this, flags)
            leftButton.writeToParcel(this, flags)
            rightButton.writeToParcel(this, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MFDMaintenanceBottomSheetUI> =
                object : Parcelable.Creator<MFDMaintenanceBottomSheetUI> {
                    // Reads the children in exactly the order writeToParcel wrote them; any new
                    // field must be added at the same position in both.
                    override fun createFromParcel(parcel: Parcel) = MFDMaintenanceBottomSheetUI(
                        image = MFDImageUI.CREATOR.createFromParcel(parcel),
                        title = MFDTextUI.CREATOR.createFromParcel(parcel),
                        desc = MFDTextUI.CREATOR.createFromParcel(parcel),
                        date = MFDTextUI.CREATOR.createFromParcel(parcel),
                        time = MFDTextUI.CREATOR.createFromParcel(parcel),
                        leftButton = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                        rightButton = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                    )

                    override fun newArray(size: Int): Array<MFDMaintenanceBottomSheetUI?> = arrayOfNulls(size)
                }
        }
    }
}
