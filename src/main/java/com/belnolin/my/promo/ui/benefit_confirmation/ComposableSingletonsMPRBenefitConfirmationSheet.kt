/*
 * Holds composable lambdas as static fields: a small gray close icon and three identical
 * renderings of the benefit confirmation sheet, each given null and a no-op callback.
 */
package com.belnolin.my.promo.ui.benefit_confirmation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsMPRBenefitConfirmationSheet {
  /**
   * The "Close" content description is what accessibility services announce, since the icon
   * carries no visible text.
   */
  @JvmField
  val lambda1536332484: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close",
        modifier = Modifier.size(16.dp),
        tint = Color.Gray,
    )
  }

  /**
   * The empty lambda means any callback the sheet fires here does nothing.
   */
  @JvmField
  val lambda177510189: @Composable () -> Unit = {
    MPRBenefitConfirmationSheet(null, {})
  }

  @JvmField
  val lambda1310443411: @Composable () -> Unit = {
    MPRBenefitConfirmationSheet(null, {})
  }

  @JvmField
  val lambda1358850768: @Composable () -> Unit = {
    MPRBenefitConfirmationSheet(null, {})
  }
}
