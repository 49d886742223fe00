/*
 * Describes a service with an icon, title, text description and a list of item widgets, and writes
 * them to a parcel in a fixed order that createFromParcel reads back in the same order. The layout
 * is icon, title, description, then an item count followed by each item. A change to one side must
 * be matched on the other, or every later field is read from the wrong position.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import java.util.ArrayList

data class MRTOperationalAreaServiceUI(
    var icon: String,
    var title: String,
    var desc: MRTTextWidget,
    var items: List<MRTOperationalAreaItemWidget>
) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOperationalAreaServiceUI> =
            object : Parcelable.Creator<MRTOperationalAreaServiceUI> {
                override fun createFromParcel(source: Parcel): MRTOperationalAreaServiceUI {
                    return MRTOperationalAreaServiceUI(
                        icon = source.readString()!!,
                        title = source.readString()!!,
                        desc = parcelableCreator<MRTTextWidget>().createFromParcel(source),
                        items = source.readInt().let { count ->
                            ArrayList<MRTOperationalAreaItemWidget>(count).apply {
                                repeat(count) {
                                    add(
                                        MRTOperationalAreaItemWidget.CREATOR.createFromParcel(
                                            source
                                        )
                                    )
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<MRTOperationalAreaServiceUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(icon)
        writeString(title)
        desc.writeToParcel(dest, flags)
        // The size goes before the items so the reader knows how many to read. An empty list
        // writes just 0, and the reader builds an empty list.
        writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
