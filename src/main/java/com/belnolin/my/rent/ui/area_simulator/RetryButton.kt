/*
 * Holds the row content for a retry button: one bold "Retry" text label, 16 sp in size with a 24
 * sp line height.
 */
package com.belnolin.my.rent.ui.area_simulator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val retryButtonLambda: (@Composable RowScope.() -> Unit) = { Text(text = "Retry", fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp) }
