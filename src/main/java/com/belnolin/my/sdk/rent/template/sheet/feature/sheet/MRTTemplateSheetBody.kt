/*
 * Holds the sheet body's two widgets, the content widget and the save button widget, as one
 * parcelable value.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.sheet

import android.os.Parcelable
import com.belnolin.my.sdk.rent.template.sheet.feature.widget.MRTTemplateContentWidget
import com.belnolin.my.sdk.rent.template.sheet.feature.widget.MRTTemplateSaveButtonWidget
import kotlinx.parcelize.Parcelize

/**
 * Both properties are read-only, so an updated body has to be a new instance.
 */
@Parcelize
data class MRTTemplateSheetBody(
    val content: MRTTemplateContentWidget,
    val saveButton: MRTTemplateSaveButtonWidget,
) : Parcelable
