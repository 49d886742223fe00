/*
 * Carries the navigation argument for the gamification web view screen by converting one
 * WebViewGamificationParam to and from a Bundle under the key "param". toBundle and fromBundle
 * must use the same key. fromBundle throws IllegalArgumentException when the value is missing or
 * null.
 */
package com.zalnelin.bluebird.ui.pages.webviewgamification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WebViewGamificationFragmentArgs(
    val param: WebViewGamificationParam
) : NavArgs {

    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // WebViewGamificationParam implements Parcelable, so this branch is the one taken. The
        // Serializable and exception branches apply only if that type changes.
        if (Parcelable::class.java.isAssignableFrom(WebViewGamificationParam::class.java)) {
            __outBundle.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WebViewGamificationParam::class.java)) {
            __outBundle.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(WebViewGamificationParam::class.java.name + " must" +
                    " implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
    }

    /**
     * Equality and the hash depend only on param, so two args are equal exactly when their params
     * are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewGamificationFragmentArgs) return false

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewGamificationFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the Parcelable from the app's
            // classes through its CREATOR.
            bundle.classLoader = WebViewGamificationFragmentArgs::class.java.classLoader
            val __param : WebViewGamificationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(WebViewGamificationParam::class.java)
                    || Serializable::class.java.isAssignableFrom(WebViewGamificationParam::class.java)) {
                    __param = bundle.get("param") as WebViewGamificationParam?
                } else {
                    throw UnsupportedOperationException(WebViewGamificationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected, just like an absent key.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return WebViewGamificationFragmentArgs(__param)
        }
    }
}
