/*
 * Holds ready-made composable lambdas for filling top app bar slots. Values with a RowScope
 * receiver can only be passed where a row-scoped slot is expected, such as a trailing actions
 * area, while plain lambdas fit a single navigation-icon slot. Each button value wraps one MRT
 * button composable with a fixed label or icon resource, and because each is a top-level val,
 * every use shares one lambda instance.
 */
package com.belnolin.my.rent.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.graySubtitle

/**
 * Draws nothing, so it can fill a row-scoped slot when a bar needs no trailing content.
 */
internal val rowEmptyContent: @Composable() (RowScope.() -> Unit) = { }

/**
 * The icon is fixed at 24 dp and tinted graySubtitle, and accessibility services announce its
 * "Back" content description.
 */
internal val backIcon: @Composable() (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Back",
            modifier = Modifier.size(24.dp),
            tint = graySubtitle,
        )
    }

/**
 * Mirrors backIcon with the cross drawable, so both icons keep the same size and tint.
 */
internal val closeIcon: @Composable() (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = graySubtitle,
        )
    }

val `setOnMapButtonRow`: @Composable() (RowScope.() -> Unit) = {
            MRTSetOnMapButton(
                onClick = { },
            )
        }

/**
 * backButtonNavigation, backButtonTopBar, backButtonAlt, backButtonAlt2 and backButtonAlt3 have
 * identical bodies, so changing one leaves the others as they are.
 */
val `backButtonNavigation`: @Composable() (() -> Unit) = {
            MRTBackButton(
                onClick = { },
            )
        }

val `closeButton`: @Composable() (() -> Unit) = {
            MRTCloseButton(
                onClick = { },
            )
        }

val `backButtonTopBar`: @Composable() (() -> Unit) = {
            MRTBackButton(
                onClick = { },
            )
        }

val `setOnMapButtonTopBar`: @Composable() (RowScope.() -> Unit) = {
            MRTSetOnMapButton(
                onClick = { },
            )
        }

val `closeButtonTopBar`: @Composable() (() -> Unit) = {
            MRTCloseButton(
                onClick = { },
            )
        }

val `helpButtonRow`: @Composable() (RowScope.() -> Unit) = {
            MRTHelpButton(
                onClick = { },
            )
        }

val `backButtonAlt`: @Composable() (() -> Unit) = {
            MRTBackButton(
                onClick = { },
            )
        }

/**
 * Passes both a text label and a trash icon resource, unlike the icon-only and text-only buttons
 * below.
 */
val `deleteActionButton`: @Composable() (RowScope.() -> Unit) = {
            MRTActionButton(
                text = "Hapus",
                iconResId = R.drawable.ic_trash,
                onClick = { },
            )
        }

val `backButtonAlt2`: @Composable() (() -> Unit) = {
            MRTBackButton(
                onClick = { },
            )
        }

val `infoIconButton`: @Composable() (RowScope.() -> Unit) = {
            MRTIconButton(
                iconResId = R.drawable.ic_blue_info,
                contentDescription = "Info",
                onClick = { },
            )
        }

val `backButtonAlt3`: @Composable() (() -> Unit) = {
            MRTBackButton(
                onClick = { },
            )
        }

val `saveTextButton`: @Composable() (RowScope.() -> Unit) = {
            MRTTextButton(
                text = "Save",
                onClick = { },
            )
        }

val `setOnMapButtonAlt`: @Composable() (RowScope.() -> Unit) = {
            MRTSetOnMapButton(
                onClick = { },
            )
        }
