/*
 * Holds a bottom sheet's service-detail content, made of a facilities title, a list of image pairs
 * and a list of facility icons, and gives each part to the caller through callbacks in
 * applyBottomSheetUI. Every type here is marked for kotlinx serialization and also implements
 * Parcelable by hand. The sheet puts only its ui into a parcel. The ui writes the title, then a
 * count and that many image pairs, then a count and that many facility icons. Each CREATOR reads
 * the fields back in exactly that order, so a writer and its reader must always be changed
 * together.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailFacilityIcon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTSummaryServiceDetailBottomSheet(
    private val ui: MSTSummaryServiceDetailBottomUI,
) : MFDBottomSheet() {

    /**
     * Runs the callbacks in the order self, title, images, facilities, which is not the order of
     * the parameters. selfUI gets the whole ui object typed as its MFDViewUI base, so it can apply
     * the common view settings before the parts are filled in.
     */
    fun applyBottomSheetUI(
        selfUI: (MFDViewUI) -> Unit,
        listFacilitiesUI: (List<MSTScheduleDetailFacilityIcon>) -> Unit,
        facilitiesTitleUI: (MFDTextUI) -> Unit,
        imagesUI: (List<MSTSummaryServiceDetailImagesUI>) -> Unit,
    ) {
        selfUI(ui)
        facilitiesTitleUI(ui.facilitiesTitle)
        imagesUI(ui.images)
        listFacilitiesUI(ui.listFacilities)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The sheet writes nothing of its own, so its parcel is exactly the ui's parcel.
        // createFromParcel below relies on this and hands the whole parcel to the ui's CREATOR.
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTSummaryServiceDetailBottomSheet> {
            override fun createFromParcel(parcel: Parcel): MSTSummaryServiceDetailBottomSheet =
                MSTSummaryServiceDetailBottomSheet(
                    ui = MSTSummaryServiceDetailBottomUI.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int): Array<MSTSummaryServiceDetailBottomSheet?> =
                arrayOfNulls(size)
        }
    }

    @Serializable
    data class MSTSummaryServiceDetailBottomUI(
        @SerialName("facilities_title")
        val facilitiesTitle: MFDTextUI,
        val images: List<MSTSummaryServiceDetailImagesUI>,
        @SerialName("list_facilities")
        val listFacilities: List<MSTScheduleDetailFacilityIcon>,
    ) : MFDViewUI() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            facilitiesTitle.writeToParcel(dest, flags)
            // The size goes before the elements so the reader knows how many to read. For example,
            // two image pairs write the int 2 followed by four image records, a thumbnail and an
            // image for each pair. An empty list writes only 0.
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(listFacilities.size)
            listFacilities.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MSTSummaryServiceDetailBottomUI> {
                override fun createFromParcel(parcel: Parcel): MSTSummaryServiceDetailBottomUI {
                    val facilitiesTitle =
                        MFDTextUI.CREATOR.createFromParcel(parcel)
                    val images = mutableListOf<MSTSummaryServiceDetailImagesUI>().apply {
                        // readInt gives the count written by writeToParcel, and a count of 0
                        // leaves the list empty. The title must already have been read at this
                        // point, because the fields sit in the parcel one after another.
                        repeat(parcel.readInt()) {
                            add(MSTSummaryServiceDetailImagesUI.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val listFacilities = mutableListOf<MSTScheduleDetailFacilityIcon>().apply {
                        repeat(parcel.readInt()) {
                            add(MSTScheduleDetailFacilityIcon.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return MSTSummaryServiceDetailBottomUI(
                        facilitiesTitle = facilitiesTitle,
                        images = images,
                        listFacilities = listFacilities,
                    )
                }

                override fun newArray(size: Int): Array<MSTSummaryServiceDetailBottomUI?> =
                    arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class MSTSummaryServiceDetailImagesUI(
        val thumbnail: MFDImageUI,
        val image: MFDImageUI,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            thumbnail.writeToParcel(dest, flags)
            image.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MSTSummaryServiceDetailImagesUI> {
                override fun createFromParcel(parcel: Parcel): MSTSummaryServiceDetailImagesUI {
                    // Kotlin evaluates call arguments in the order they are written, so thumbnail
                    // is read before image, matching the write order in writeToParcel.
                    val mfdImageUI = MFDImageUI.CREATOR
                    return MSTSummaryServiceDetailImagesUI(
                        thumbnail = mfdImageUI.createFromParcel(parcel),
                        image = mfdImageUI.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MSTSummaryServiceDetailImagesUI?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs a name text with an icon image. It goes into a parcel as name and then icon, and
     * createFromParcel reads them back in that same order.
     */
    @Serializable
    data class MSTSummaryServiceFacilitiesImagesUI(
        val name: MFDTextUI,
        val icon: MFDImageUI,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            name.writeToParcel(dest, flags)
            icon.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MSTSummaryServiceFacilitiesImagesUI> {
                override fun createFromParcel(parcel: Parcel): MSTSummaryServiceFacilitiesImagesUI {
                    return MSTSummaryServiceFacilitiesImagesUI(
                        name = MFDTextUI.CREATOR.createFromParcel(parcel),
                        icon = MFDImageUI.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MSTSummaryServiceFacilitiesImagesUI?> =
                    arrayOfNulls(size)
            }
        }
    }
}
