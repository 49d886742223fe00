/*
 * Makes the widget's subscription list Parcelable by writing its size and then each
 * MySubscription, and reading them back through Creator in the same order.
 */
package com.zalnelin.bluebird.ui.widgets.subscriptionactive

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.domain.subscription.models.MySubscription

data class SubscriptionActiveWidgetParam(
    val subscriptionActive: List<MySubscription> = emptyList(),
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count comes first so the reader knows how many items follow; an empty list
            // writes only 0.
            writeInt(subscriptionActive.size)
            subscriptionActive.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Zero marks no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubscriptionActiveWidgetParam> {
        override fun createFromParcel(parcel: Parcel): SubscriptionActiveWidgetParam {
            return SubscriptionActiveWidgetParam(
                arrayListOf<MySubscription>().apply {
                    // The range end is read once, so exactly the written count of items is read
                    // back.
                    for (i in 0 until parcel.readInt()) {
                        add(MySubscription.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SubscriptionActiveWidgetParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionActiveWidgetParam> = Creator()
    }
}
