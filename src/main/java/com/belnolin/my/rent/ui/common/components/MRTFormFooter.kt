/*
 * Draws the rent forms' bottom bar: the total on the left, with a shimmer in place of the amount
 * while it loads, and the continue button on the right. Enabling and clicking go straight to the
 * button.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

/**
 * The rent forms' bottom bar: total label and amount on the left, the continue button on the
 * right.
 */
@Composable
internal fun MRTFormFooter(
    totalLabel: String,
    totalAmount: String,
    isTotalLoading: Boolean,
    buttonText: String,
    isEnabled: Boolean,
    onButtonClick: () -> Unit,
) {
    // The 8 dp shadow sets the bar apart from the form content that scrolls above it.
    Surface(color = Color.White, shadowElevation = 8.dp) {
        // navigationBarsPadding comes before the inner padding, so the bar sits above the system
        // navigation bar and keeps its own spacing as well.
        Row(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted column takes the space the button leaves, so the button keeps its
            // natural width.
            Column(modifier = Modifier.weight(1f)) {
                MUITextNormal(totalLabel, color = grayBodyText, fontSize = 12.sp)
                // While loading, a 96 x 20 dp block stands in for the amount and the label stays
                // visible.
                if (isTotalLoading) {
                    MRTShimmer(Modifier.width(96.dp).height(20.dp))
                } else {
                    // The totalAmount tag is present only once loading ends, so a test that finds
                    // it sees a loaded total.
                    MUITextBold(totalAmount, Modifier.testTag("totalAmount"), raisinBlack, 16.sp)
                }
            }
            Spacer(Modifier.width(Spacing.medium))
            MUIButton(
                text = buttonText,
                onClick = onButtonClick,
                modifier = Modifier.testTag("btnContinue"),
                enabled = isEnabled,
            )
        }
    }
}
