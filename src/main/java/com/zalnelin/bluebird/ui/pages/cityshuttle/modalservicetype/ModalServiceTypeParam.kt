/*
 * Sends only the numeric id through a parcel. The selection callback stays in memory, so an
 * instance rebuilt by CREATOR gets the default no-op onItemSelected instead of the sender's
 * handler.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget

data class ModalServiceTypeParam(
    val id: Long = 0
) : Parcelable {

    /**
     * It is not parcelled and sits outside the constructor, so equals, hashCode and copy ignore
     * it.
     */
    var onItemSelected: (MSTServiceTypeInfoWidget) -> Unit = {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalServiceTypeParam> {
        override fun createFromParcel(parcel: Parcel): ModalServiceTypeParam {
            return ModalServiceTypeParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ModalServiceTypeParam?> {
            return arrayOfNulls(size)
        }
    }

}
