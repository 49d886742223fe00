/*
 * Wraps a single facility widget UI value so it can be serialized or parcelled. writeToParcel
 * passes the whole parcel to the wrapped value, and CREATOR reads it back through that value's own
 * CREATOR, so the wrapper writes nothing extra around it.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public data class MSTScheduleDetailFacilityWidget(
    val ui: MSTScheduleDetailFacilityWidgetUI
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        ui.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTScheduleDetailFacilityWidget> = object : Parcelable.Creator<MSTScheduleDetailFacilityWidget> {
            // Reads exactly what writeToParcel wrote, since the wrapper adds no header or null
            // marker of its own.
            public override fun createFromParcel(source: Parcel): MSTScheduleDetailFacilityWidget {
                return MSTScheduleDetailFacilityWidget(
                      ui  = MSTScheduleDetailFacilityWidgetUI.CREATOR.createFromParcel(source)
                )
            }

            public override fun newArray(size: Int): Array<MSTScheduleDetailFacilityWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
