/*
 * Holds reusable composable lambdas for the operational area screen: a gray skeleton for loading,
 * a bold reload label, and loading and error renderings of OperationalAreaContent with fixed
 * state. As vals in one object, each lambda is created once and the same instance is reused
 * wherever it is passed.
 */
package com.belnolin.my.rent.ui.operational_area

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.theme.GrayF8F8F8

internal object ComposableSingletons {

    /**
     * Sized to resemble one loaded entry. With padding included, its height is 4 + 38 + 8 + 21 + 8
     * = 79dp, because the header row takes the height of its 38dp square.
     */
    val loadingPlaceholder: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This 38dp square sets the row's height, so the 24dp bar beside it is centred
                // with (38 - 24) / 2 = 7dp above and below.
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(GrayF8F8F8)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(GrayF8F8F8)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(21.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(GrayF8F8F8)
            )
        }
    }

    /**
     * The RowScope receiver lets this lambda be passed directly as a Material 3 Button's content
     * slot, which has that receiver.
     */
    val reloadButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Reload",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        )
    }

    /**
     * Only isBodyLoading is set, so body and error keep their null defaults. Every callback is a
     * no-op.
     */
    val loadingPreview: @Composable () -> Unit = {
        OperationalAreaContent(
            uiState = MRTOperationalAreaUiState(isBodyLoading = true),
            onRetry = {},
            onOptionSelected = {},
            onBack = {}
        )
    }

    /**
     * isBodyLoading stays false and body stays null, so the error string is the only field set.
     */
    val errorPreview: @Composable () -> Unit = {
        OperationalAreaContent(
            uiState = MRTOperationalAreaUiState(
                error = "Failed to load data. Sorry, there was a system error. Please reload to display the data."
            ),
            onRetry = {},
            onOptionSelected = {},
            onBack = {}
        )
    }
}
