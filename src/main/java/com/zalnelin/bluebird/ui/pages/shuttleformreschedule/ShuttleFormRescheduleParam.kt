/*
 * Carries the reschedule form's shuttle id between screens as a Parcelable, together with callback
 * properties the screen assigns after construction. writeToParcel writes only the id as a long,
 * and CREATOR reads it back in the same order. Any field added to the parcel must be written and
 * read in matching sequence.
 */
package com.zalnelin.bluebird.ui.pages.shuttleformreschedule

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormResult

data class ShuttleFormRescheduleParam(
    val id: Long = 0L,
) : Parcelable {

    // Listeners are not parcelled; only the id survives a round trip
    var onDepartureClickListener: () -> Unit = {
    }

    /**
     * These listeners are declared in the class body, so the data class's equals, hashCode and
     * copy ignore them. A copy starts with no-op listeners.
     */
    var onReturnClickListener: () -> Unit = {
    }

    var onDateSwitchListener: () -> Unit = {
    }

    var onItemServiceTypeInfoSelected: (MSTServiceTypeInfoWidget) -> Unit = {
    }

    var onActionClickListener: (CityShuttleFormResult) -> Unit = {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    /**
     * The Parcelable runtime looks up the creator through the static field named CREATOR, so the
     * companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<ShuttleFormRescheduleParam> {
        override fun createFromParcel(parcel: Parcel): ShuttleFormRescheduleParam {
            return ShuttleFormRescheduleParam(
                id = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ShuttleFormRescheduleParam?> {
            return arrayOfNulls(size)
        }
    }

}
