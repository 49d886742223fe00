/*
 * Pairs a facility's text and image into one value that can be serialized with
 * kotlinx.serialization or sent through a Parcel. Parcel writing hands off to each field's own
 * writeToParcel, and CREATOR rebuilds the object by reading the fields back through their own
 * CREATORs in the same order.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.serialization.Serializable

@Serializable
public data class MSTScheduleDetailFacilityIconUI(
    val name: MFDTextUI,
    val icon: MFDImageUI
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Name must be written before icon because createFromParcel reads them in that order;
        // changing the order on only one side would misread the parcel.
        name.writeToParcel(dest, flags)
        icon.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTScheduleDetailFacilityIconUI> = object : Parcelable.Creator<MSTScheduleDetailFacilityIconUI> {
            public override fun createFromParcel(source: Parcel): MSTScheduleDetailFacilityIconUI {
                return MSTScheduleDetailFacilityIconUI(
                      name  = MFDTextUI.CREATOR.createFromParcel(source),
                      icon  = MFDImageUI.CREATOR.createFromParcel(source)
                )
            }

            public override fun newArray(size: Int): Array<MSTScheduleDetailFacilityIconUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
