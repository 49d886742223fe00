/*
 * Builds the white top bar of the rent screens and the small buttons placed in it. The bar chooses
 * its leading slot from the given icon, the back button, or a spacer, and gives the title all the
 * width the trailing actions leave. The shared buttons give each other button one size, tint and
 * test tag, so the bars of different screens match.
 */
package com.belnolin.my.rent.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.R
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.raisinBlack

/**
 * White top bar of the rent screens: a navigation icon (the back button when only [onBackClick]
 * is given), the title, and trailing actions. The shadow shows only with [hasShadow].
 */
@Composable
fun MRTTopAppBar(
    title: String,
    onBackClick: (() -> Unit)? = null,
    hasShadow: Boolean = false,
    elevation: Dp = 4.dp,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = rowEmptyContent,
) {
    // The shadow is 0 dp unless hasShadow is set, so elevation is ignored otherwise; with
    // hasShadow and the default it is 4 dp.
    Surface(color = Color.White, shadowElevation = if (hasShadow) elevation else 0.dp) {
        // statusBarsPadding comes before height, so the 56 dp row sits below the status bar and
        // the inset is added to it.
        Row(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().height(56.dp).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A custom navigationIcon wins over onBackClick; with neither, a 12 dp spacer plus the
            // row's 4 dp padding keeps the title 16 dp from the edge.
            when {
                navigationIcon != null -> navigationIcon()
                onBackClick != null -> MRTBackButton(onClick = onBackClick)
                else -> Spacer(Modifier.width(12.dp))
            }
            // weight(1f) takes the width left after the leading slot and actions, so actions stay
            // at the end and a long title is cut to one line with an ellipsis.
            MUITextBold(
                text = title,
                modifier = Modifier.weight(1f).padding(horizontal = 4.dp).testTag("toolbarTitle"),
                color = raisinBlack,
                fontSize = 18.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Actions run in RowScope, so they can use row modifiers such as weight or align.
            actions()
        }
    }
}

@Composable
fun MRTBackButton(onClick: () -> Unit) {
    // The test tag lets UI tests find the back button on any screen that uses it.
    IconButton(onClick = onClick, modifier = Modifier.testTag("btnBack"), content = backIcon)
}

@Composable
fun MRTCloseButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag("btnClose"), content = closeIcon)
}

@Composable
fun MRTHelpButton(onClick: () -> Unit) {
    MRTIconButton(iconResId = R.drawable.ic_help, contentDescription = "Help", onClick = onClick)
}

@Composable
fun MRTSetOnMapButton(onClick: () -> Unit) {
    MRTActionButton(text = "Set on map", iconResId = R.drawable.ic_set_on_map, onClick = onClick)
}

/**
 * Shared by the icon-only actions: a 24 dp icon in the gray subtitle tint, with contentDescription
 * as its accessible label.
 */
@Composable
fun MRTIconButton(@DrawableRes iconResId: Int, contentDescription: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(iconResId), contentDescription, Modifier.size(24.dp), graySubtitle)
    }
}

/**
 * A trailing text button with its icon in front, in the brand blue.
 */
@Composable
fun MRTActionButton(
    text: String,
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        // The icon has no content description because the text next to it labels the button.
        Icon(painterResource(iconResId), null, Modifier.size(20.dp), bluebirdBlue)
        Spacer(Modifier.width(4.dp))
        MUITextMedium(text = text, color = bluebirdBlue, fontSize = 14.sp)
    }
}

/**
 * Same blue text as MRTActionButton, without the icon.
 */
@Composable
fun MRTTextButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        MUITextMedium(text = text, color = bluebirdBlue, fontSize = 14.sp)
    }
}
