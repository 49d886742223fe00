/*
 * Carries the select-city screen's inputs (the city list, the current choice and two mode flags)
 * in a form that can be put into and read back from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because the Parcel holds
 * only an unlabelled sequence of ints and city records.
 */
package com.zalnelin.bluebird.ui.pages.selectcity

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.common.models.CallCenterCity

data class SelectCityParam(
    val callCenterCities: List<CallCenterCity> = emptyList(),
    val selectedItem: CallCenterCity? = null,
    val isDialogMode: Boolean = false,
    val isNotLoggedIn: Boolean = false
): Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString and is not
     * written to the Parcel; an instance read back from a Parcel holds the empty default lambda.
     */
    var onSelect: (CallCenterCity) -> Unit = { }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectCityParam> = object : Parcelable.Creator<SelectCityParam> {
            override fun createFromParcel(source: Parcel): SelectCityParam {
                val cities = arrayListOf<CallCenterCity>()

                // The list length comes first, so this count decides how many city records follow
                // before the selection flag.
                val size = source.readInt()
                for (i in 0 until size)
                    CallCenterCity.CREATOR.createFromParcel(source)
                        .let { cities.add(it) }

                return SelectCityParam(
                    callCenterCities = cities,
                    selectedItem = if (source.readInt() == 0) null else CallCenterCity.CREATOR.createFromParcel(source),
                    isDialogMode = source.readInt() != 0,
                    isNotLoggedIn = source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<SelectCityParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout example: two cities, no selection, dialog mode on and logged in gives 2, city,
        // city, 0, 1, 0.
        dest.writeInt(callCenterCities.size)
        callCenterCities.forEach { it.writeToParcel(dest, flags) }

        if (selectedItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedItem.writeToParcel(dest, flags)
        }

        dest.writeInt(if (isDialogMode) 1 else 0)
        dest.writeInt(if (isNotLoggedIn) 1 else 0)
    }
}
