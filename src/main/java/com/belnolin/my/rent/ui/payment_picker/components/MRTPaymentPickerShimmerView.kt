package com.belnolin.my.rent.ui.payment_picker.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.ui.common.components.MRTShimmer

/**
 * Shown while the payment picker loads: shimmering blocks in the place of the payment cards.
 */
@Composable
fun MRTPaymentPickerShimmerView(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(4) { MRTShimmer(Modifier.fillMaxWidth().height(64.dp)) }
    }
}
