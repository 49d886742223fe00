/*
 * Bundles the texts and nested models for a rent screen: a greeting, an operational area, an
 * end-time text, a button label and an optional FAQ. Parceling writes each part in declaration
 * order, and CREATOR reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MRTDecoration(
    val greeting: MRTGreeting,
    val operationalArea: MRTHomeOperationalArea,
    val estimateEndTimeText: String,
    val actionButton: String,
    val faq: MRTFaq?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDecoration> = object : Parcelable.Creator<MRTDecoration> {
            override fun createFromParcel(parcel: Parcel): MRTDecoration {
                // Greeting and area are read through parcelize's parcelableCreator lookup, while
                // the FAQ uses its CREATOR directly.
                return MRTDecoration(
                    greeting = parcelableCreator<MRTGreeting>().createFromParcel(parcel),
                    operationalArea = parcelableCreator<MRTHomeOperationalArea>().createFromParcel(parcel),
                    estimateEndTimeText = parcel.readString()!!,
                    actionButton = parcel.readString()!!,
                    faq = if (parcel.readInt() != 0) MRTFaq.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<MRTDecoration?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        greeting.writeToParcel(dest, flags)
        operationalArea.writeToParcel(dest, flags)
        dest.writeString(estimateEndTimeText)
        dest.writeString(actionButton)
        // A leading int marks presence: 1 followed by the FAQ's fields, or only 0 when it is
        // absent. The reader checks this int before reading any FAQ bytes.
        if (faq != null) {
            dest.writeInt(1)
            faq.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
