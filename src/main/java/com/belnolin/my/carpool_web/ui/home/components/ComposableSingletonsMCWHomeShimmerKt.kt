/*
 * Defines four composable content lambdas as fields: a white back-arrow icon and three ColumnScope
 * blocks that draw gray400 rounded boxes as loading placeholders. One block builds the full
 * skeleton by calling the Shimmer* helpers in a fixed order with fixed spacers between them. The
 * other two draw an icon-with-caption tile and a set of text-line bars.
 */
package com.belnolin.my.carpool_web.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolin.my.carpool_web.R
import com.belnolin.my.ui.theme.gray400
import com.valentinilk.shimmer.shimmer

// Shared composable content lambdas for the home shimmer placeholders.
@Suppress("All")
internal object ComposableSingletonsMCWHomeShimmerKt {
    /**
     * Tinted white. Accessibility services read the "Back" content description.
     */
    internal val lambda_1716443677: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "Back",
            tint = Color.White,
        )
    }

    /**
     * A 40dp square sits above a 60x14dp bar, both centred, to look like an icon tile with its
     * caption. This block carries no shimmer() of its own.
     */
    internal val lambda_685323107: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // clip comes before background so the gray fill takes the rounded corners. With the
            // order reversed, the fill would be drawn with square corners.
            Box(
                    Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)).background(gray400)
                    )

            Spacer(Modifier.height(10.dp))

            Box(
                    Modifier.width(60.dp).height(14.dp).clip(RoundedCornerShape(4.dp)).background(gray400)
                    )
        }
    }

    /**
     * shimmer() is set on this outer column, so a single sweep animates every placeholder the
     * helpers below draw.
     */
    internal val _lambda_1548017056: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp).shimmer(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ShimmerIconCards()

            Spacer(Modifier.height(20.dp))

            ShimmerLabelBar()

            Spacer(Modifier.height(12.dp))

            ShimmerChipRow()

            Spacer(Modifier.height(16.dp))

            ShimmerListCard()

            Spacer(Modifier.height(12.dp))

            // The second call repeats the card so the skeleton looks like a list instead of one
            // item.
            ShimmerListCard()

            // This gap is wider than the others to set the button apart from the list above it.
            Spacer(Modifier.height(24.dp))

            ShimmerButton()

            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Six 14dp bars spaced 8dp apart are given uneven widths so they look like ragged lines of
     * text. Each fraction applies to the width left after padding: in a 360dp column that is
     * 328dp, so the first bar is 0.45 × 328 = 147.6dp.
     */
    internal val `_lambda_464151131`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                    Modifier.fillMaxWidth(fraction = 0.45f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(gray400)
                    )

            Box(
                    Modifier.fillMaxWidth(fraction = 0.85f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(gray400)
                    )

            Box(
                    Modifier.fillMaxWidth(fraction = 0.35f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(gray400)
                    )

            Box(
                    Modifier.fillMaxWidth().height(14.dp).clip(RoundedCornerShape(4.dp)).background(gray400)
                    )

            Box(
                    Modifier.fillMaxWidth(fraction = 0.3f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(gray400)
                    )

            Box(
                    Modifier.fillMaxWidth(fraction = 0.9f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(gray400)
                    )
        }
    }
}
