/*
 * Holds the order page's text, a title plus three tab labels, and moves it through Android parcels
 * with hand-written Parcelable code, while @Serializable lets kotlinx.serialization encode the
 * same shape. Each writeToParcel appends its MFDTextUI fields to the parcel one after another with
 * no count or type marker, and the matching CREATOR reads them back in that same order. The two
 * sides must stay in step. MFDOrderPageUI passes its tabs to MFDOrderTabsTitleUI, whose labels
 * follow the title directly in the parcel.
 */
package com.belnolin.my.sdk.foundation.feature.order.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.serialization.Serializable

@Serializable
data class MFDOrderPageUI(
    val title: MFDTextUI,
    val tabs: MFDOrderTabsTitleUI,
) : Parcelable {
    @Serializable
    data class MFDOrderTabsTitleUI(
        val history: MFDTextUI,
        val active: MFDTextUI,
        val schedule: MFDTextUI,
    ) : Parcelable {
        @Serializable
        data class MFDOrderHistoryTabsTitleUI(
            val history: MFDTextUI,
            val active: MFDTextUI,
            val schedule: MFDTextUI,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            /**
             * Writes history, active, then schedule. The CREATOR below reads them in this same
             * order, so reordering either side would put labels into the wrong fields.
             */
            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                history.writeToParcel(parcel, flags)
                active.writeToParcel(parcel, flags)
                schedule.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MFDOrderHistoryTabsTitleUI> = object : Parcelable.Creator<MFDOrderHistoryTabsTitleUI> {
                    override fun createFromParcel(parcel: Parcel): MFDOrderHistoryTabsTitleUI {
                        return MFDOrderHistoryTabsTitleUI(
                            history = MFDTextUI.CREATOR.createFromParcel(parcel),
                            active = MFDTextUI.CREATOR.createFromParcel(parcel),
                            schedule = MFDTextUI.CREATOR.createFromParcel(parcel),
                        )
                    }

                    // The Creator contract asks for an array of the requested size whose slots
                    // start as null and are filled by the caller.
                    override fun newArray(size: Int): Array<MFDOrderHistoryTabsTitleUI?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun describeContents(): Int = 0
        /**
         * The three labels go straight into the parent's parcel, so a page parcel reads title,
         * history, active, schedule with nothing between them.
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            history.writeToParcel(parcel, flags)
            active.writeToParcel(parcel, flags)
            schedule.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MFDOrderTabsTitleUI> = object : Parcelable.Creator<MFDOrderTabsTitleUI> {
                override fun createFromParcel(parcel: Parcel): MFDOrderTabsTitleUI {
                    return MFDOrderTabsTitleUI(
                        history = MFDTextUI.CREATOR.createFromParcel(parcel),
                        active = MFDTextUI.CREATOR.createFromParcel(parcel),
                        schedule = MFDTextUI.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MFDOrderTabsTitleUI?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Order matters: the title goes first and the tab labels after it, matching
        // createFromParcel below.
        title.writeToParcel(parcel, flags)
        tabs.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDOrderPageUI> = object : Parcelable.Creator<MFDOrderPageUI> {
            override fun createFromParcel(parcel: Parcel): MFDOrderPageUI {
                // The title is read first because it was written first. The rest of the parcel is
                // then handed to MFDOrderTabsTitleUI's CREATOR, which reads the three labels in
                // the order they were written.
                return MFDOrderPageUI(
                    title = MFDTextUI.CREATOR.createFromParcel(parcel),
                    tabs = MFDOrderTabsTitleUI.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MFDOrderPageUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
