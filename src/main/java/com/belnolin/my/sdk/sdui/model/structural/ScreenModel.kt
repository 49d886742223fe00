/*
 * Wraps a screen id, its MSDScreenType and a Parcelable payload of any type, and parcels them in
 * that order: the id, the enum's name, then the payload via writeParcelable.
 */
package com.belnolin.my.sdk.sdui.model.structural

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.sdui.model.MSDScreenType

//Generic container class used for all screen types
data class ScreenModel<T : Parcelable>(
    val screenId: String,
    val containerType: MSDScreenType,
    val components: T
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ScreenModel<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ScreenModel<*> {
            // The enum is rebuilt from its written name with valueOf, which throws on an unknown
            // name, and the payload's class is read from the Parcel, so the result is only typed
            // ScreenModel<*>.
            return ScreenModel(
                screenId = parcel.readString()!!,
                containerType = MSDScreenType.valueOf(parcel.readString()!!),
                components = parcel.readParcelable<Parcelable>(ScreenModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ScreenModel<*>?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenId)
        dest.writeString(containerType.name)
        dest.writeParcelable(components, flags)
    }
}
