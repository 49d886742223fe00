/*
 * Holds one shared composable that draws the back-arrow icon at 24 dp, tinted BackgroundLight,
 * with a localized content description so screen readers can announce it.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.BackgroundLight

/** Composable lambdas kept as single shared instances. */
object ComposableSingletonsMRTHomeHeader {
  /**
   * Stored as a single object, so every caller reuses this same lambda instead of creating a new
   * one.
   */
  internal val lambda1718231616: @Composable () -> Unit = {
	Icon(painter = painterResource(id = R.drawable.ic_arrow_back),
		contentDescription = stringResource(R.string.rent_cd_back_button),
		modifier = Modifier.size(size = 24.dp), tint = BackgroundLight)
  }
}
