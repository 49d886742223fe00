/*
 * Parcelable card content for one outstanding order, whose fields are handed as is to per-field UI
 * setters.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MOROutstandingCard(
    val icon: String,
    val title: String,
    val subtitleIcon: String,
    val subtitle: String,
    val label: String?,
    val captionLabel: String,
    val captionValue: String,
    val status: String,
    val isChecked: Boolean
) : Parcelable {

    /**
     * Calls each setter exactly once, in the fixed order of the parameters, passing the field
     * unchanged; labelUI can receive null, since label is the only optional field, so its setter
     * must handle a missing label.
     */
    fun applyWidgetUI(
        iconUI: (value: String) -> Unit,
        titleUI: (value: String) -> Unit,
        subtitleIconUI: (value: String) -> Unit,
        subtitleUI: (value: String) -> Unit,
        labelUI: (value: String?) -> Unit,
        captionLabelUI: (value: String) -> Unit,
        captionValueUI: (value: String) -> Unit,
        statusUI: (value: String) -> Unit,
        checkedUI: (value: Boolean) -> Unit,
    ) {
        iconUI(icon)
        titleUI(title)
        subtitleIconUI(subtitleIcon)
        subtitleUI(subtitle)
        labelUI(label)
        captionLabelUI(captionLabel)
        captionValueUI(captionValue)
        statusUI(status)
        // This isChecked is the same value MOROutstanding passes as the checkbox's checked flag.
        checkedUI(isChecked)
    }

}
