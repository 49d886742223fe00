/*
 * Holds an optional last MSTSearch and carries it through a Parcel. writeToParcel writes a 0 or 1
 * presence flag before any search, and Creator reads that flag first, so both sides must keep this
 * order.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSearch

import kotlinx.serialization.Serializable

@Serializable
data class MSTLastSearchData(var search: MSTSearch? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var search into a local lets the null check and the write use one value.
        when (val _search = search) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                _search.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTLastSearchData> = Creator()
    }

    class Creator : Parcelable.Creator<MSTLastSearchData> {
        override fun createFromParcel(parcel: Parcel): MSTLastSearchData {
            // Any flag other than 0 counts as present, so 1 reads a MSTSearch from the following
            // bytes.
            val _search = when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<MSTSearch>().createFromParcel(parcel)
            }
            return MSTLastSearchData(_search)
        }

        override fun newArray(size: Int): Array<MSTLastSearchData?> {
            return arrayOfNulls(size)
        }
    }
}
