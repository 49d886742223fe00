/*
 * Wraps a carousel UI model as a widget and hands its parts to caller-supplied render callbacks.
 * Parcelling adds no data of its own: writeToParcel and Creator both delegate to
 * MSTHomeCarouselUI, so the widget's parcel layout is exactly that model's.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.carousel

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem.MSTHomeCarouselItemWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTHomeCarouselWidget(
    private val ui: MSTHomeCarouselUI,
) : MFDWidget() {
    /**
     * Calls each callback once, synchronously, in a fixed order: the whole model as an MFDViewUI
     * first, then title, description and finally the item widgets.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        itemsUI: (List<MSTHomeCarouselItemWidget>) -> Unit,
    ) {
        selfUI(ui)
        titleUI(ui.title)
        descUI(ui.desc)
        itemsUI(ui.items)
    }

    /** Parcelable implementation */
    override fun describeContents(): Int = 0

    /**
     * Writes only the wrapped model, so createFromParcel must read it back with
     * MSTHomeCarouselUI.CREATOR and nothing else.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = ui.writeToParcel(dest, flags)

    @Suppress("unused")
    companion object {
        // @JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHomeCarouselWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MSTHomeCarouselWidget> {
        override fun createFromParcel(parcel: Parcel) =
            MSTHomeCarouselWidget(MSTHomeCarouselUI.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<MSTHomeCarouselWidget?> = arrayOfNulls(size)
    }
}
