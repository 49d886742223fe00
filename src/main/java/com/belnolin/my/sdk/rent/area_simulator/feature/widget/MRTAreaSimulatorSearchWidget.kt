package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

/**
 * Widget for the MRT Area Simulator search functionality.
 *
 * It provides UI configuration for the search field including placeholder text and current location display.
 *
 * ## UI Fields
 * - [MRTAreaSimulatorSearchUI.placeholder]: Text shown in the search field when empty
 * - [MRTAreaSimulatorSearchUI.currentLocation]: Optional current location display text
 *
 * ## Data Fields
 * - [MRTAreaSimulatorSearchData.isSearching]: Whether the search field is in search mode
 *
 * @see MRTAreaSimulatorSearchUI for UI configuration details
 * @see MRTAreaSimulatorSearchData for data state management
 */
data class MRTAreaSimulatorSearchWidget(
    override val ui: MRTAreaSimulatorSearchUI,
    override val data: MRTAreaSimulatorSearchData
) : MRTWidget<MRTAreaSimulatorSearchUI, MRTAreaSimulatorSearchData>(), Parcelable {

    /**
     * Rebuilds the two parts in the same order writeToParcel writes them, UI first. Neither part
     * carries a type tag, so the concrete CREATORs must be used here.
     */
    constructor(parcel: Parcel) : this(
        MRTAreaSimulatorSearchUI.CREATOR.createFromParcel(parcel),
        MRTAreaSimulatorSearchData.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each part writes its fields inline into the same parcel. Swapping these two calls
        // misaligns every read in the parcel constructor.
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTAreaSimulatorSearchWidget> {
            override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorSearchWidget {
                return MRTAreaSimulatorSearchWidget(parcel)
            }

            override fun newArray(size: Int): Array<MRTAreaSimulatorSearchWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
