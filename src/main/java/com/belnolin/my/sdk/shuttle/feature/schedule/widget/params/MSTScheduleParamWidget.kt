/*
 * Holds a schedule parameter widget's UI, made of three button descriptions for a filter, a
 * departure point and a destination point. The data can be read through kotlinx.serialization,
 * using the snake_case names given in SerialName, or sent through Android Parcels by hand-written
 * Parcelable code. Each writeToParcel writes its fields in a fixed order, and the matching Creator
 * reads them back in that same order, so both sides must change together.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.params

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleParamWidget(
    @SerialName("ui")
    val ui: MSTScheduleParamUI,
) : MFDWidget() {

    /**
     * Its parcel layout is three MFDButtonUI blocks, one after another, with no count or tags, so
     * reading depends only on their order.
     */
    @Serializable
    data class MSTScheduleParamUI(
        @SerialName("filter")
        val filter: MFDButtonUI,
        @SerialName("departure_point")
        val departurePoint: MFDButtonUI,
        @SerialName("destination_point")
        val destinationPoint: MFDButtonUI,
    ) : MFDViewUI() {

        /**
         * In a parcel, the title button comes first and the subtitle string follows it.
         */
        @Serializable
        data class MFDFilterUId(
            @SerialName("title")
            val title: MFDButtonUI,
            @SerialName("subtitle")
            val subtitle: String,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                title.writeToParcel(dest, flags)
                dest.writeString(subtitle)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MFDFilterUId> = Creator()
            }

            class Creator : Parcelable.Creator<MFDFilterUId> {
                /**
                 * The subtitle is read with !!, so if the string slot holds null, a
                 * NullPointerException is thrown instead of a partial object being built.
                 */
                override fun createFromParcel(parcel: Parcel) = MFDFilterUId(
                    title = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                    subtitle = parcel.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<MFDFilterUId>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            filter.writeToParcel(dest, flags)
            departurePoint.writeToParcel(dest, flags)
            destinationPoint.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTScheduleParamUI> = Creator()
        }

        class Creator : Parcelable.Creator<MSTScheduleParamUI> {
            /**
             * This reads the blocks in the order used by writeToParcel above. Swapping two reads
             * would quietly give, for example, the departure button's data to the filter.
             */
            override fun createFromParcel(parcel: Parcel) = MSTScheduleParamUI(
                filter = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                departurePoint = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                destinationPoint = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MSTScheduleParamUI>(size)
        }
    }

    fun applyWidgetUI(
        filterUI: (MFDButtonUI) -> Unit,
        departurePointUI: (MFDButtonUI) -> Unit,
        destinationPointUI: (MFDButtonUI) -> Unit,

        ) {
        // The callbacks run synchronously, in the order filter, departure, destination.
        ui.let {
            filterUI(it.filter)
            departurePointUI(it.departurePoint)
            destinationPointUI(it.destinationPoint)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The widget's parcel is exactly the parcel of its UI object.
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleParamWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MSTScheduleParamWidget> {
        /**
         * This reads the layout written by writeToParcel through MSTScheduleParamUI's own CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = MSTScheduleParamWidget(
            ui = MSTScheduleParamUI.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MSTScheduleParamWidget>(size)
    }
}
