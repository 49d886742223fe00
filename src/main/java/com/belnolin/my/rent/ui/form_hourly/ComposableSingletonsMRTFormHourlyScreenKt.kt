/*
 * Keeps six fixed composable lambdas for use inside a LazyItemScope, each drawing either an 8 dp
 * divider in Primary100 or a vertical spacer. They capture nothing, so one shared instance of each
 * can be reused wherever it is passed.
 */
package com.belnolin.my.rent.ui.form_hourly

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolin.my.ui.theme.Primary100

internal object ComposableSingletonsMRTFormHourlyScreenKt {
  public val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(thickness = 8.dp, color = Primary100)
  }

  public val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 16.dp))
  }

  public val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 16.dp))
  }

  public val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 16.dp))
  }

  /**
   * Same divider as lambda-1, kept as a separate instance.
   */
  public val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(thickness = 8.dp, color = Primary100)
  }

  /**
   * The only 100 dp gap here; every other spacer is 16 dp tall.
   */
  public val `lambda-6`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 100.dp))
  }
}
