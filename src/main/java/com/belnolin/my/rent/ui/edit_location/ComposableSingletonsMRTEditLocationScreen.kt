/*
 * A 16 dp error-info icon tinted graySubtitle, kept as a composable lambda for the edit-location
 * screen.
 */
package com.belnolin.my.rent.ui.edit_location

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.graySubtitle

/**
 * The content description is fixed, and the icon takes no parameters.
 */
val editLocationErrorIcon: @Composable () -> Unit = {
  Icon(
    painterResource(R.drawable.ic_error_info),
    "Clear",
    Modifier
      .size(16.dp),
    graySubtitle,
  )
}
