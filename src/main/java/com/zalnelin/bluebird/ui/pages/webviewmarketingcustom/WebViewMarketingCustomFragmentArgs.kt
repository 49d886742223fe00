/*
 * Moves the single required navigation argument between a Bundle and a typed object, storing it
 * under the key "param". toBundle and fromBundle must use the same key and storage form.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketingcustom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WebViewMarketingCustomFragmentArgs(
    val param: WebViewMarketingCustomParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // WebViewMarketingCustomParam implements Parcelable, so this first branch is the one
        // taken, and the value is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(WebViewMarketingCustomParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewMarketingCustomParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(WebViewMarketingCustomParam::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewMarketingCustomFragmentArgs {
            // Sets the class loader before reading, so the Parcelable can be recreated with this
            // app's classes.
            bundle.classLoader = WebViewMarketingCustomFragmentArgs::class.java.classLoader
            val param: WebViewMarketingCustomParam?
            if (bundle.containsKey("param")) {
                if (!Parcelable::class.java.isAssignableFrom(WebViewMarketingCustomParam::class.java) && !Serializable::class.java.isAssignableFrom(WebViewMarketingCustomParam::class.java)) {
                    throw UnsupportedOperationException(WebViewMarketingCustomParam::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of another type would make this cast fail with
                // ClassCastException.
                param = bundle.get("param") as WebViewMarketingCustomParam?
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }

            return WebViewMarketingCustomFragmentArgs(param)
        }
    }
}
