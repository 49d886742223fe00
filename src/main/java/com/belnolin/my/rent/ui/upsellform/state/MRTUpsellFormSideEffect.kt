package com.belnolin.my.rent.ui.upsellform.state

import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest

/**
 * One-off events of the upsell form: the loading dialog, the daily duration picker, and the move
 * on to the daily rent form.
 */
sealed class MRTUpsellFormSideEffect {
    data class ShowLoadingDialog(val show: Boolean) : MRTUpsellFormSideEffect()
    data class OpenDurationPickerDailySheet(val request: MRTDurationPickerDailySheetRequest) : MRTUpsellFormSideEffect()
    data class NavigateToRentDailyPage(val request: MRTFormDailyPageRequest) : MRTUpsellFormSideEffect()
}
