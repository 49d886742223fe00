/*
 * Keeps two composable lambdas as single shared instances so they can be reused rather than
 * recreated.
 */
package com.belnolin.my.rent.ui.fleetlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.backgroundLight

internal object ComposableSingletonsMRTFleetListScreenKt {
    /**
     * Draws a 24dp back-arrow icon tinted with backgroundLight and described as "Back".
     */
    @JvmField
    val lambda1242159023: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_arrow_back),
            "Back",
            Modifier.size(24.dp),
            backgroundLight
        )
    }

    /**
     * Adds a 16dp vertical gap as an entry inside a lazy list.
     */
    @JvmField
    val lambda1589867471: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
