/*
 * Holds the parameters for each widget on the home page and serialises them into a Parcel in a
 * fixed sequence: greeting, operational area, area, date, time, duration, rent-end text, action
 * button, then the optional FAQ. The CREATOR reads them back in the same sequence, so adding or
 * reordering a property means changing writeToParcel and createFromParcel together. Most widgets
 * are rebuilt through their own CREATOR, while date, duration and faq go through the parcelize
 * parcelableCreator helper, which looks up the creator for the given reified type.
 */
package com.belnolin.my.sdk.rent.home.feature.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeAreaFieldWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeButtonWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeDateFieldWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeDurationFieldWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeFaqWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeGreetingWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeOperationalAreaWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeTimeFieldWidget

/**
 * UI specialization for [MRTHomePage].
 *
 * @property greeting - [MRTHomeGreetingWidget] UI parameters.
 * @property operationalArea - [MRTHomeOperationalAreaWidget] UI parameters.
 * @property area - [MRTHomeAreaFieldWidget] UI parameters.
 * @property date - [MRTHomeDateFieldWidget] UI parameters.
 * @property time - [MRTHomeTimeFieldWidget] UI parameters.
 * @property duration - [MRTHomeDurationFieldWidget] UI parameters.
 * @property rentEnd - rent end label for date, time & duration field.
 * @property actionButton - [MRTHomeButtonWidget] UI parameters.
 * @property faq - [MRTHomeFaqWidget] UI parameters.
 */
data class MRTHomePageUI(
    val greeting: MRTHomeGreetingWidget,
    val operationalArea: MRTHomeOperationalAreaWidget,
    val area: MRTHomeAreaFieldWidget,
    val date: MRTHomeDateFieldWidget,
    val time: MRTHomeTimeFieldWidget,
    val duration: MRTHomeDurationFieldWidget,
    val rentEnd: String? = null,
    val actionButton: MRTHomeButtonWidget,
    val faq: MRTHomeFaqWidget? = null,
) : MRTPageUI {

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        greeting.writeToParcel(dest, flags)
        operationalArea.writeToParcel(dest, flags)
        area.writeToParcel(dest, flags)
        date.writeToParcel(dest, flags)
        time.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        // rentEnd may be null; writeString stores null and readString returns it, so no presence
        // flag is needed.
        dest.writeString(rentEnd)
        actionButton.writeToParcel(dest, flags)
        // The FAQ widget has no null form of its own, so a flag precedes it: 1 when present, 0
        // when absent. For example, faq = null writes only 0 and nothing after it.
        dest.writeInt(faq?.let { 1 } ?: 0)
        // Runs only when faq is non-null, matching the flag just written.
        faq?.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomePageUI> = object : Parcelable.Creator<MRTHomePageUI> {
            override fun createFromParcel(source: Parcel): MRTHomePageUI {
                // Kotlin evaluates named arguments in the order written at the call site, which
                // keeps these reads aligned with writeToParcel; moving an argument here changes
                // what is read from the Parcel.
                return MRTHomePageUI(
                    greeting = MRTHomeGreetingWidget.CREATOR.createFromParcel(source),
                    operationalArea = MRTHomeOperationalAreaWidget.CREATOR.createFromParcel(source),
                    area = MRTHomeAreaFieldWidget.CREATOR.createFromParcel(source),
                    date = parcelableCreator<MRTHomeDateFieldWidget>().createFromParcel(source),
                    time = MRTHomeTimeFieldWidget.CREATOR.createFromParcel(source),
                    duration = parcelableCreator<MRTHomeDurationFieldWidget>().createFromParcel(source),
                    rentEnd = source.readString(),
                    actionButton = MRTHomeButtonWidget.CREATOR.createFromParcel(source),
                    faq = when {
                        // Any nonzero flag means a FAQ widget follows; the flag is read first, so
                        // for 0 nothing more is consumed and faq becomes null.
                        source.readInt() != 0 -> parcelableCreator<MRTHomeFaqWidget>().createFromParcel(source)
                        else -> null
                    },
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<MRTHomePageUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
