/*
 * Holds three composable lambdas as JVM fields, so each is built once and shared: an empty one, a
 * white back-arrow icon and a white 14 sp "Coba Lagi" text with a RowScope receiver.
 */
package com.belnolin.my.promo.ui.benefit_list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.belnolin.my.ui.components.MUITextMedium

object ComposableSingletonsMPRBenefitListScreen {
    /**
     * Empty content that draws nothing when invoked.
     */
    @JvmField
    val lambda876999464: @Composable () -> Unit = {
    }

    /**
     * The "Back" content description is what accessibility services read for the icon.
     */
    @JvmField
    val lambda1741674313: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier,
            tint = Color.White,
        )
    }

    /**
     * The RowScope receiver lets this be passed where row content is expected, such as a Material3
     * button's content slot.
     */
    @JvmField
    val lambda1932805613: @Composable RowScope.() -> Unit = {
        MUITextMedium(
            fontSize = 14.sp,
            color = Color.White,
            text = "Coba Lagi",
        )
    }

}
