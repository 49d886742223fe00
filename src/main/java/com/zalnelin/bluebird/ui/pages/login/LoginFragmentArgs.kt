/*
 * Rebuilds the login screen's five optional string arguments from a navigation Bundle. fromBundle
 * reads each key under the same name as its property and passes the five values, in declaration
 * order, to the constructor. Any key absent from the bundle becomes null, matching the constructor
 * defaults, so an empty bundle yields an instance with every field null.
 */
package com.zalnelin.bluebird.ui.pages.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
        val sessionToken: String? = null,
        val phoneNumber: String? = null,
        val countryCode: String? = null,
        val regionCode: String? = null,
        val countryNumberCode: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the class loader on the caller's own bundle before any read, so the passed
            // bundle is changed as well.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __sessionToken : String?
            if (bundle.containsKey("sessionToken")) {
                __sessionToken = bundle.getString("sessionToken")
            } else {
                __sessionToken = null
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                __phoneNumber = null
            }
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
            } else {
                __countryCode = null
            }
            val __regionCode : String?
            if (bundle.containsKey("regionCode")) {
                __regionCode = bundle.getString("regionCode")
            } else {
                __regionCode = null
            }
            val __countryNumberCode : String?
            if (bundle.containsKey("countryNumberCode")) {
                __countryNumberCode = bundle.getString("countryNumberCode")
            } else {
                __countryNumberCode = null
            }
            return LoginFragmentArgs(__sessionToken, __phoneNumber, __countryCode, __regionCode, __countryNumberCode)
        }
    }
}
