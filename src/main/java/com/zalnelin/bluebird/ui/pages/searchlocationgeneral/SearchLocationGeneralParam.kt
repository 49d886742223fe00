/*
 * Holds the state passed into the search-location screen: place type, selected place, driver note
 * and optional resource ids. It is Parcelable so it can travel in a Bundle. writeToParcel and the
 * private Parcel constructor must keep the same order: the type name, the place, the note, then
 * three nullable ints, each written as a presence flag followed by its value.
 */
package com.zalnelin.bluebird.ui.pages.searchlocationgeneral

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R

data class SearchLocationGeneralParam(
    var placeType: MPLPlaceType = MPLPlaceType.NEUTRAL,
    var placeModel: MPLData? = null,
    var noteToDriver: String = "",
    var inputHint: Int? = R.string.destination_edit_text_widget_hint_ride,
    var titleSetOnMap: Int? = null,
    var isFrom: Int? = null
) : Parcelable {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and the parcel. An
     * instance rebuilt from a parcel gets this no-op default instead of the caller's callback.
     */
    var onResult = { _: SearchLocationGeneralParam -> Unit }

    /**
     * Each nullable int is read as a flag and then a value. For example, a written 1, 42 restores
     * 42, while a lone 0 restores null and consumes nothing more.
     */
    private constructor(parcel: Parcel) : this(
        MPLPlaceType.valueOf(parcel.readString()!!),
        parcel.readParcelable(SearchLocationGeneralParam::class.java.classLoader),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name, which MPLPlaceType.valueOf turns back into the constant
        // when the parcel is read.
        parcel.writeString(placeType.name)
        parcel.writeParcelable(placeModel, flags)
        parcel.writeString(noteToDriver)

        if (inputHint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inputHint!!)
        }

        if (titleSetOnMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleSetOnMap!!)
        }

        if (isFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFrom!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLocationGeneralParam> {
        override fun createFromParcel(parcel: Parcel): SearchLocationGeneralParam {
            return SearchLocationGeneralParam(parcel)
        }

        override fun newArray(size: Int): Array<SearchLocationGeneralParam?> {
            return arrayOfNulls(size)
        }
    }

}
