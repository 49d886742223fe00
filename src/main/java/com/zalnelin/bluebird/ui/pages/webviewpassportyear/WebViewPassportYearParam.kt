/*
 * Holds the settings for the year passport web view; onDismiss is skipped when parcelled, so an
 * unparcelled copy gets an empty callback.
 */
package com.zalnelin.bluebird.ui.pages.webviewpassportyear

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewPassportYearParam(
  var isTouchable: Boolean = true,
  val url: String,
  var isUseLoading: Boolean = true,
  val isDialogMode: Boolean = false,
  var method: String = "GET",
  val param: String
) : Parcelable {
  @IgnoredOnParcel
  var onDismiss: () -> Unit = {}
}
