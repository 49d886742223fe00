/*
 * Picks one of two Material 3 colour schemes built from the UI kit's colours and wraps the given
 * content in MaterialTheme with it.
 */
package com.belnolin.my.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val LightColors = lightColorScheme(
    primary = BluebirdBlue,
    secondary = BluebirdYellow,
    error = Danger,
    background = BackgroundLight,
    surface = SurfaceLight,
)

private val DarkColors = darkColorScheme(
    primary = BluebirdBlueLight,
    secondary = BluebirdYellow,
    error = Danger,
    background = BackgroundDark,
    surface = SurfaceDark,
)

/**
 * Material theme of the feature modules, in the UI kit's colours.
 */
@Composable
fun MUITheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // darkTheme defaults to the system setting, so callers pass it only to force a scheme; both
    // schemes share the same secondary and error colours.
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
