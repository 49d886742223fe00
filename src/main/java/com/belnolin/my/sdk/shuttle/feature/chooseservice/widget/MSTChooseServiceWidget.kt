/*
 * Models a bottom sheet that pairs a service choice (value, display text, selected flag) with its
 * UI styling, and supports both kotlinx serialization and Android Parcel. Each type writes its
 * fields in a fixed order, and its Creator reads them back in that same order. The widget's parcel
 * therefore holds the data block followed by the UI block. applyWidgetUI passes the stored styling
 * to callbacks supplied by the caller, so the private ui field is never exposed directly.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseservice.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
public data class MSTChooseServiceWidget(
    val data: MSTChooseServiceData,
    private val ui: MSTChooseServiceUI,
) : MFDBottomSheet() {
    /**
     * Calls selfUI with the whole UI object first, then titleUI with its title label.
     */
    public fun applyWidgetUI(
        selfUI: ((MFDViewUI) -> Unit),
        titleUI: ((MFDLabelUI) -> Unit),
    ) {
        val ui = this.ui
        selfUI.invoke(ui)
        titleUI.invoke(ui.title)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // This order must match createFromParcel, data first and then ui; swapping either side
        // misreads the stream.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTChooseServiceWidget> = Creator()
    }

    public class Creator : Parcelable.Creator<MSTChooseServiceWidget> {
        override fun createFromParcel(parcel: Parcel) = MSTChooseServiceWidget(
            MSTChooseServiceData.CREATOR.createFromParcel(parcel),
            MSTChooseServiceUI.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<MSTChooseServiceWidget?>(size)
    }

    @Serializable
    public data class MSTChooseServiceData(
        val value: MSTConfigServices,
        val display: String,
        val selected: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            value.writeToParcel(dest, flags)
            dest.writeString(display)
            // The Boolean is stored as an int, and the reader treats any nonzero value as true.
            dest.writeInt(if (selected) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MSTChooseServiceData> = Creator()
        }

        public class Creator : Parcelable.Creator<MSTChooseServiceData> {
            /**
             * Reads value, display and selected in the order they were written; display is
             * asserted non-null, so a parcel holding a null string at that position throws.
             */
            override fun createFromParcel(parcel: Parcel) = MSTChooseServiceData(
                parcelableCreator<MSTConfigServices>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<MSTChooseServiceData?>(size)
        }
    }

    @Serializable
    public data class MSTChooseServiceUI(
        val title: MFDLabelUI,
    ) : MFDViewUI() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            title.writeToParcel(dest, flags)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MSTChooseServiceUI> = Creator()
        }

        public class Creator : Parcelable.Creator<MSTChooseServiceUI> {
            /**
             * The title is the only field, so the UI parcel is just the label's own parcel.
             */
            override fun createFromParcel(parcel: Parcel) =
                MSTChooseServiceUI(MFDLabelUI.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<MSTChooseServiceUI?>(size)
        }
    }
}
