/*
 * Lays out a titled group of payment cards in a column: a gray subtitle first, then one card view
 * for each entry in the widget's card list, in list order. Each card's selection and action events
 * are wrapped so they pass that card back to the caller. This lets the parent tell which card was
 * tapped without the card view knowing about the group.
 */
package com.belnolin.my.rent.ui.payment_picker.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerGroupWidget
import com.belnolin.my.ui.theme.graySubtitle

@Composable
internal fun MRTPaymentPickerGroupView(
    widget: MRTPaymentPickerGroupWidget,
    onCardSelected: (MRTPaymentPickerCardWidget) -> Unit,
    onCardActionClick: (MRTPaymentPickerCardWidget) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = widget.ui.title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = graySubtitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Each lambda captures the card from its own iteration, so taps report the right card. The
        // index is used only to decide the spacing.
        widget.data.cards.forEachIndexed { index, card ->
            MRTPaymentPickerCardView(
                widget = card,
                onSelected = { onCardSelected(card) },
                onActionClick = { onCardActionClick(card) }
            )

            // An 8 dp gap goes between cards but not after the last one. With one card no spacer
            // is added, and an empty list leaves only the title.
            if (index < widget.data.cards.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
