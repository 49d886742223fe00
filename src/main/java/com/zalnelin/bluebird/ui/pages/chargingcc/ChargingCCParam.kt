/*
 * Parcelable navigation argument carrying one id, which defaults to 0 when omitted.
 */
package com.zalnelin.bluebird.ui.pages.chargingcc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargingCCParam(
  val id: Long = 0
) : Parcelable
