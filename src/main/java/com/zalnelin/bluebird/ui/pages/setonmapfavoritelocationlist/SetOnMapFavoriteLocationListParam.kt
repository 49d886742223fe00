/*
 * Carries a favorite place plus list, category, place-type and flag settings as a Parcelable, with
 * two callback properties for results and back presses. writeToParcel and Creator.createFromParcel
 * must handle fields in the same order. Enums are written as their names, and nullable ints as a
 * presence flag followed by the value. The callbacks are outside the constructor, so they are not
 * parceled and are ignored by equals, hashCode and copy. An instance rebuilt from a parcel has the
 * empty default lambdas.
 */
package com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.SavedListEnum

data class SetOnMapFavoriteLocationListParam constructor(
        val type: SavedListEnum = SavedListEnum.NEW,
        var category: CategoryEnum = CategoryEnum.UNKNOWN,
        var placeType: MPLPlaceType = MPLPlaceType.PICKUP,
        var favoritePlace: MACFavoritePlace,
        var actionBackOnEditMap : Boolean = false,
        var inputHint : Int? = null,
        val isNotesToDriverFocused: Boolean = false,
        val isFromSelectLocation : Boolean = false,
        var isFrom: Int? = null
) : Parcelable {
    var onResult: (SetOnMapFavoriteLocationListParam) -> Unit = { }
    var onBackPressed: () -> Unit = { }

    /**
     * A null mplData leaves favoritePlace unchanged; otherwise only its place is replaced, through
     * copy.
     */
    fun updatePlace(mplData: MPLData?) {
        mplData?.let { place ->
            favoritePlace = favoritePlace.copy(place = place)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type.name)
            writeString(category.name)
            writeString(placeType.name)
            writeParcelable(favoritePlace, flags)
            writeInt(if (actionBackOnEditMap) 1 else 0)
            // For example, inputHint 5 writes 1 then 5, while null writes only 0; the reader
            // checks that leading flag before reading a value.
            inputHint?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(if (isNotesToDriverFocused) 1 else 0)
            writeInt(if (isFromSelectLocation) 1 else 0)
            isFrom?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<SetOnMapFavoriteLocationListParam> {
        override fun createFromParcel(parcel: Parcel): SetOnMapFavoriteLocationListParam {
            return SetOnMapFavoriteLocationListParam(
                    type = SavedListEnum.valueOf(parcel.readString()!!),
                    category = CategoryEnum.valueOf(parcel.readString()!!),
                    placeType = MPLPlaceType.valueOf(parcel.readString()!!),
                    favoritePlace = parcel.readParcelable(SetOnMapFavoriteLocationListParam::class.java.classLoader)!!,
                    actionBackOnEditMap = parcel.readInt() != 0,
                    inputHint = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isNotesToDriverFocused = parcel.readInt() != 0,
                    isFromSelectLocation = parcel.readInt() != 0,
                    isFrom = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SetOnMapFavoriteLocationListParam?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * The Android Parcelable mechanism looks up CREATOR as a static field, which JvmField exposes.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetOnMapFavoriteLocationListParam> = Creator()
    }
}
