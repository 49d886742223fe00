/*
 * Reads the new-password screen's single optional sessionToken from a navigation Bundle, after
 * setting the class loader on that bundle. A missing key gives null, the same as the constructor
 * default.
 */
package com.zalnelin.bluebird.ui.pages.loginnewpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginNewPasswordFragmentArgs(
        val sessionToken: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginNewPasswordFragmentArgs {
            bundle.classLoader = LoginNewPasswordFragmentArgs::class.java.classLoader
            val __sessionToken : String?
            if (bundle.containsKey("sessionToken")) {
                __sessionToken = bundle.getString("sessionToken")
            } else {
                __sessionToken = null
            }
            return LoginNewPasswordFragmentArgs(__sessionToken)
        }
    }
}
