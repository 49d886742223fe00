/*
 * Lays out a full-width row with two tappable input fields, one for a date and one for a time,
 * each with its own icon. Each field passes its value, placeholder and click callback straight
 * through to MRTHomeInputField, so the caller owns all state.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.R

@Composable
fun MRTHomeDateTimeRow(
    selectedDate: String,
    datePlaceholder: String,
    selectedTime: String,
    timePlaceholder: String,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 2f against the time field's 1f gives the date field two thirds of the width left
        // after the 12dp gap; for example, a 312dp row leaves 300dp, split 200dp and 100dp.
        MRTHomeInputField(
            value = selectedDate,
            placeholder = datePlaceholder,
            onClick = onDateClick,
            modifier = Modifier.weight(2f),
            painter = painterResource(id = R.drawable.ic_calendar),
            iconSize = 24.dp
        )
        // Both fields use the same 24dp icon size, so their icons match even though the fields
        // differ in width.
        MRTHomeInputField(
            value = selectedTime,
            placeholder = timePlaceholder,
            onClick = onTimeClick,
            modifier = Modifier.weight(1f),
            painter = painterResource(id = R.drawable.ic_watch),
            iconSize = 24.dp
        )
    }
}
