/*
 * Bundles the pieces of an active-order related widget (header, label, status, icon, title,
 * description, facility icons, action button and divider) into one view model that
 * kotlinx.serialization can decode, with the button under the "action_button" key. It can also be
 * sent through an Android Parcel, using hand-written code. writeToParcel and CREATOR must handle
 * the fields in exactly the same sequence, so any change to one needs the same change to the
 * other.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRelated

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderRelatedUI(
        val header: MFDTextUI,
        val label: MFDLabelUI,
        val status: MFDTextUI,
        val icon: MFDImageUI,
        val title: MFDTextUI,
        val desc: MFDTextUI,
        val facilities: List<MFDImageUI>,
        @SerialName("action_button") val actionButton: MFDButtonUI,
        val divider: MFDViewUI
) : MFDViewUI() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write sequence is the parcel format: the six text, label and image parts, then the
     * facility count and each facility, then the button, then the divider. Parts written straight
     * through their own writeToParcel carry no class name, so the reader must use the matching
     * CREATOR for each one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.run {
                header.writeToParcel(this, flags)
                label.writeToParcel(this, flags)
                status.writeToParcel(this, flags)
                icon.writeToParcel(this, flags)
                title.writeToParcel(this, flags)
                desc.writeToParcel(this, flags)
                // The count prefix tells the reader how many images follow. For example, three
                // facilities write 3 and then three images, and an empty list writes only 0.
                writeInt(facilities.size)
                facilities.forEach {
                    it.writeToParcel(this, flags)
                }
                actionButton.writeToParcel(this, flags)
                // divider is an open type, so it is written with its concrete class
                writeParcelable(divider, flags)
            }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTActiveOrderRelatedUI> =
                object : Parcelable.Creator<MSTActiveOrderRelatedUI> {
                    // Reads the parts back in the order they were written. The divider is read
                    // with this class's class loader so its concrete class can be resolved, and
                    // the !! turns a null read into an exception.
                    override fun createFromParcel(parcel: Parcel): MSTActiveOrderRelatedUI =
                            parcel.run {
                                MSTActiveOrderRelatedUI(
                                        header = MFDTextUI.CREATOR.createFromParcel(this),
                                        label = MFDLabelUI.CREATOR.createFromParcel(this),
                                        status = MFDTextUI.CREATOR.createFromParcel(this),
                                        icon = MFDImageUI.CREATOR.createFromParcel(this),
                                        title = MFDTextUI.CREATOR.createFromParcel(this),
                                        desc = MFDTextUI.CREATOR.createFromParcel(this),
                                        facilities = List(readInt()) {
                                            // List(readInt()) runs this block once per counted
                                            // entry, so a count of 0 yields an empty list.
                                            MFDImageUI.CREATOR.createFromParcel(this)
                                        },
                                        actionButton = parcelableCreator<MFDButtonUI>().createFromParcel(this),
                                        divider = readParcelable<MFDViewUI>(MSTActiveOrderRelatedUI::class.java.classLoader)!!,
                                )
                            }

                    override fun newArray(size: Int): Array<MSTActiveOrderRelatedUI?> =
                            arrayOfNulls(size)
                }
    }
}
