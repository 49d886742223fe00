package com.belnolin.my.promo.ride.ui.benefit_list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUITextMedium

// Shared composable lambdas used by the benefit list screen.
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsMPRRideBenefitListScreenKt {
    // Back arrow icon of the top bar.
    internal val backIcon: @Composable () -> Unit = {
        Icon(

            modifier = Modifier
                .testTag("leftButton"),
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Back",
            tint = Color.White
        )
    }

    // Label of the retry button.
    internal val retryButtonText: @Composable RowScope.() -> Unit = {
        MUITextMedium(
            text = "Coba Lagi",
            color = Color.White,
            fontSize = 14.sp
        )
    }
}
