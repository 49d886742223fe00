/*
 * Carries the arguments for a rent fleet list screen through a Parcel: a category, two bundle
 * lists, an optional selected bundle, a required pick-up place and an optional drop-off place. The
 * private Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * since a Parcel stores no field names. CREATOR is what Android calls to rebuild an instance.
 */
package com.zalnelin.bluebird.ui.pages.rentfleetlist

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

data class RentFleetListParam(
        val category: CategoryEnum,
        val initialList: List<ServiceTypeBundle> =  listOf(),
        val selectedItem: ServiceTypeBundle? =  null,
        val pickUp: MPLData,
        val dropOff: MPLData?,
        val allServicesRent: List<ServiceTypeBundle> = listOf()
) : Parcelable {
    /**
     * Category is stored by enum name, so valueOf throws on an unknown name; the !! calls throw if
     * the category string or pickUp reads back null.
     */
    private constructor(parcel: Parcel) : this(
            CategoryEnum.valueOf(parcel.readString()!!),
            mutableListOf<ServiceTypeBundle>().apply {
                // Each list arrives as a count followed by that many bundles, so a count of 2
                // reads two bundles.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcelableCreator<ServiceTypeBundle>().createFromParcel(parcel))
                }
            },
            if(parcel.readInt() == 0) null else parcelableCreator<ServiceTypeBundle>().createFromParcel(parcel),
            parcel.readParcelable<MPLData>(RentFleetListParam::class.java.classLoader)!!,
            parcel.readParcelable<MPLData>(RentFleetListParam::class.java.classLoader),
            mutableListOf<ServiceTypeBundle>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcelableCreator<ServiceTypeBundle>().createFromParcel(parcel))
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category.name)
        parcel.writeInt(initialList.size)
        initialList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The 0 or 1 flag tells the reader whether a bundle follows.
        if(selectedItem == null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            selectedItem.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(pickUp, flags)
        // A null dropOff is written here and read back as null.
        parcel.writeParcelable(dropOff, flags)
        parcel.writeInt(allServicesRent.size)
        allServicesRent.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RentFleetListParam> {
        override fun createFromParcel(parcel: Parcel): RentFleetListParam {
            return RentFleetListParam(parcel)
        }

        override fun newArray(size: Int): Array<RentFleetListParam?> {
            return arrayOfNulls(size)
        }
    }


}
