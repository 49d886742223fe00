/*
 * Carries the optional verification token for the forgot-password screen, rebuilt from a
 * navigation Bundle.
 */
package com.zalnelin.bluebird.ui.pages.resetpasswordforget

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordForgetFragmentArgs(
    val verificationToken: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordForgetFragmentArgs {
            bundle.classLoader = ResetPasswordForgetFragmentArgs::class.java.classLoader
            // A missing key gives null, which matches the constructor default.
            return ResetPasswordForgetFragmentArgs(
                verificationToken = if (bundle.containsKey("verificationToken")) bundle.getString("verificationToken") else null
            )
        }
    }
}
