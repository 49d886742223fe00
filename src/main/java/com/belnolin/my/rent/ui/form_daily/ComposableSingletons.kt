/*
 * Holds fixed composable lambdas used as items in the daily form's lazy list. Each one is built
 * once as a property of the object, so every reference returns the same instance.
 */
package com.belnolin.my.rent.ui.form_daily

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolin.my.ui.theme.primary100

// Shared list items of the daily form screen: thick section dividers and vertical spacers.
internal object ComposableSingletonsMRTFormDailyScreenKt {
    /**
     * A divider item, 8 dp thick in primary100, that marks a break between sections.
     */
    internal val `lambda$335772280`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(thickness = 8.dp, color = primary100)
    }

    /**
     * Adds 16 dp of vertical space. The next two properties draw the same spacer as separate
     * instances.
     */
    internal val `lambda$_1869870087`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    internal val `lambda$_1986187525`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    internal val `lambda$_2102504963`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Draws the same divider as the first property, but as a separate instance.
     */
    internal val `lambda$_13180034`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(thickness = 8.dp, color = primary100)
    }

    internal val `lambda$1092109371`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(thickness = 8.dp, color = primary100)
    }
}
