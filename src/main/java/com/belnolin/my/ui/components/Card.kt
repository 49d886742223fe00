/*
 * Thin wrappers over Material 3 Card and OutlinedCard that fix the corners to 8dp and default the
 * container to white. Callers may override the colours and elevation, and for the outlined card
 * also the border. Both pass content straight through, so it is laid out in the card's column
 * scope.
 */
package com.belnolin.my.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belnolin.my.ui.theme.GrayLight

/**
 * White card with the UI kit's 8dp corners.
 */
@Composable
fun MUICard(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(containerColor = Color.White),
    elevation: CardElevation = CardDefaults.cardElevation(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The shape is not a parameter, so every MUICard has 8dp corners. Colours passed by the caller
    // replace the white default entirely.
    Card(modifier = modifier, shape = RoundedCornerShape(8.dp), colors = colors, elevation = elevation, content = content)
}

/**
 * [MUICard] with a 1dp border, light grey unless the caller gives one.
 */
@Composable
fun MUIOutlinedCard(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.outlinedCardColors(containerColor = Color.White),
    elevation: CardElevation = CardDefaults.outlinedCardElevation(),
    border: BorderStroke = BorderStroke(1.dp, GrayLight),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Uses the outlined defaults for colours and elevation rather than the filled ones that
    // MUICard uses.
    OutlinedCard(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = colors,
        elevation = elevation,
        border = border,
        content = content,
    )
}
