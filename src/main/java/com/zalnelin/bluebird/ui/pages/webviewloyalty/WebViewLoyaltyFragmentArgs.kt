/*
 * Writes and reads the WebViewLoyaltyParam navigation argument under the key "param". toBundle
 * chooses putParcelable or putSerializable by checking the type at runtime. fromBundle reads the
 * same key back and throws if the value is missing or null, so both sides must use the same key.
 */
package com.zalnelin.bluebird.ui.pages.webviewloyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WebViewLoyaltyFragmentArgs(
  val param: WebViewLoyaltyParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // WebViewLoyaltyParam is Parcelable, so this first branch is the one taken. The Serializable
    // and throwing branches only apply to types that are not Parcelable.
    if (Parcelable::class.java.isAssignableFrom(WebViewLoyaltyParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WebViewLoyaltyParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(WebViewLoyaltyParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewLoyaltyFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel the app's own
      // WebViewLoyaltyParam class.
      bundle.classLoader = WebViewLoyaltyFragmentArgs::class.java.classLoader
      val __param : WebViewLoyaltyParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(WebViewLoyaltyParam::class.java) ||
            Serializable::class.java.isAssignableFrom(WebViewLoyaltyParam::class.java)) {
          __param = bundle.get("param") as WebViewLoyaltyParam?
          if (__param == null) {
            throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(WebViewLoyaltyParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return WebViewLoyaltyFragmentArgs(__param)
    }
  }
}
