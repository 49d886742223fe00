/*
 * Wraps the filter-shelter bottom-sheet param so it can cross a parcel, written as a nested
 * Parcelable. The onResult callback is not written, so a recreated instance holds the default
 * no-op.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.filtershelter.params.FilterSheltersBottomSheetParam

data class ModalSheltersFilterParam(
    val filterShelter: FilterSheltersBottomSheetParam
) : Parcelable {

    var onResult : () -> Unit = {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(filterShelter, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalSheltersFilterParam> {
        override fun createFromParcel(parcel: Parcel): ModalSheltersFilterParam {
            // The nested param is read with this class's loader. A null read throws
            // NullPointerException at the !!.
            return ModalSheltersFilterParam(
                parcel.readParcelable<FilterSheltersBottomSheetParam>(ModalSheltersFilterParam::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ModalSheltersFilterParam?> {
            return arrayOfNulls(size)
        }
    }
}
