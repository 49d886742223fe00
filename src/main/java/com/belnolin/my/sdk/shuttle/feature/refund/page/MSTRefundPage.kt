/*
 * Describes a refund page's UI, which is read from JSON by kotlinx.serialization and carried
 * through Android Parcels. MSTRefundPage wraps one MSTRefundPageUI, and applyPageUI hands that UI
 * and each of its six widgets to callbacks the caller supplies. Parcel writing and reading go
 * field by field in one fixed order. The page writes only its UI, and the UI writes the toolbar,
 * form, policy, banner, back button and next button in that sequence, which its CREATOR reads back
 * the same way.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundForm.MSTRefundFormWidget
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundPolicy.MSTRefundPolicyWidget
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundTopBanner.MSTRefundTopBannerWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundPage(
    @SerialName("ui")
    private val ui: MSTRefundPageUI
) : MFDPage() {

    /**
     * Calls each callback once, synchronously, in parameter order. The page UI itself goes first,
     * passed as a plain MFDViewUI, and the next button goes last.
     */
    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit,
        formUI: (MSTRefundFormWidget) -> Unit,
        policyUI: (MSTRefundPolicyWidget) -> Unit,
        topBannerUI: (MSTRefundTopBannerWidget) -> Unit,
        backButtonUI: (MFDButtonUI) -> Unit,
        nextButtonUI: (MFDButtonUI) -> Unit
    ) {
        ui.apply {
            selfUI(this)
            toolbarUI(toolbar)
            formUI(refundForm)
            policyUI(refundPolicy)
            topBannerUI(refundTopBanner)
            backButtonUI(buttonBack)
            nextButtonUI(buttonNext)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes no marker or header of its own, so the parcel holds exactly the UI's fields. That is
     * why createFromParcel below can hand the parcel straight to MSTRefundPageUI.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundPage> = object : Parcelable.Creator<MSTRefundPage> {
            override fun createFromParcel(source: android.os.Parcel): MSTRefundPage {
                return MSTRefundPage(ui = MSTRefundPageUI.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<MSTRefundPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class MSTRefundPageUI(
        @SerialName("toolbar")
        val toolbar: MFDToolbarWidget,
        @SerialName("refund_form")
        val refundForm: MSTRefundFormWidget,
        @SerialName("refund_policy")
        val refundPolicy: MSTRefundPolicyWidget,
        @SerialName("refund_top_banner")
        val refundTopBanner: MSTRefundTopBannerWidget,
        @SerialName("button_back")
        val buttonBack: MFDButtonUI,
        @SerialName("button_next")
        val buttonNext: MFDButtonUI
    ) : MFDViewUI() {

        override fun describeContents(): Int = 0

        /**
         * This order must match createFromParcel below. Swapping any two writes, or any two reads,
         * would make each reader consume another widget's bytes.
         */
        override fun writeToParcel(parcel: android.os.Parcel, parcelableFlag: Int) {
            toolbar.writeToParcel(parcel, parcelableFlag)
            refundForm.writeToParcel(parcel, parcelableFlag)
            refundPolicy.writeToParcel(parcel, parcelableFlag)
            refundTopBanner.writeToParcel(parcel, parcelableFlag)
            buttonBack.writeToParcel(parcel, parcelableFlag)
            buttonNext.writeToParcel(parcel, parcelableFlag)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTRefundPageUI> =
                object : Parcelable.Creator<MSTRefundPageUI> {
                    override fun createFromParcel(parcel: android.os.Parcel): MSTRefundPageUI {
                        // Each argument reads the next widget from the current parcel position.
                        // The back and next buttons use the same creator and are told apart only
                        // by where they sit in the stream.
                        return MSTRefundPageUI(
                            toolbar = parcelableCreator<MFDToolbarWidget>().createFromParcel(parcel),
                            refundForm = MSTRefundFormWidget.CREATOR.createFromParcel(parcel),
                            refundPolicy = parcelableCreator<MSTRefundPolicyWidget>().createFromParcel(parcel),
                            refundTopBanner = parcelableCreator<MSTRefundTopBannerWidget>()
                                .createFromParcel(parcel),
                            buttonBack = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                            buttonNext = parcelableCreator<MFDButtonUI>().createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<MSTRefundPageUI?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
