/*
 * Holds this page's navigation arguments and rebuilds them from a Bundle. fromBundle requires
 * param, title and dismissButtonRes. It throws IllegalArgumentException when any of them is
 * absent, or when param or title is stored as null. The three flags are optional, and missing keys
 * take the same defaults as the constructor: isTouchable true, disableToolbar false, isUseLoading
 * true.
 */
package com.zalnelin.bluebird.ui.pages.webviewsnappayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import java.io.Serializable

data class WebViewSnapPaymentFragmentArgs(
  val param: WebViewUrl,
  val title: String,
  val dismissButtonRes: Int,
  val isTouchable: Boolean = true,
  val disableToolbar: Boolean = false,
  val isUseLoading: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewSnapPaymentFragmentArgs {
      // Sets this class's loader so that bundle.get can unmarshal a parcelled WebViewUrl.
      bundle.setClassLoader(WebViewSnapPaymentFragmentArgs::class.java.classLoader)
      val __param : WebViewUrl?
      if (bundle.containsKey("param")) {
        // Checks at runtime that WebViewUrl can be stored in a Bundle. If it cannot,
        // UnsupportedOperationException is thrown before any value is read.
        if (Parcelable::class.java.isAssignableFrom(WebViewUrl::class.java) ||
            Serializable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
          __param = bundle.get("param") as WebViewUrl?
        } else {
          throw UnsupportedOperationException(WebViewUrl::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __dismissButtonRes : Int
      if (bundle.containsKey("dismissButtonRes")) {
        // Reached only when the key exists; a plain getInt on a missing key would quietly give 0
        // instead of failing.
        __dismissButtonRes = bundle.getInt("dismissButtonRes")
      } else {
        throw IllegalArgumentException("Required argument \"dismissButtonRes\" is missing and does not have an android:defaultValue")
      }
      val __isTouchable : Boolean
      // Defaults to true when the key is absent, so the fragment installs no touch-blocking
      // listener.
      if (bundle.containsKey("isTouchable")) {
        __isTouchable = bundle.getBoolean("isTouchable")
      } else {
        __isTouchable = true
      }
      val __disableToolbar : Boolean
      if (bundle.containsKey("disableToolbar")) {
        __disableToolbar = bundle.getBoolean("disableToolbar")
      } else {
        __disableToolbar = false
      }
      val __isUseLoading : Boolean
      if (bundle.containsKey("isUseLoading")) {
        __isUseLoading = bundle.getBoolean("isUseLoading")
      } else {
        __isUseLoading = true
      }
      // Arguments are passed by position, so their order must match the constructor's parameter
      // order.
      return WebViewSnapPaymentFragmentArgs(__param, __title, __dismissButtonRes, __isTouchable, __disableToolbar, __isUseLoading)
    }
  }
}
