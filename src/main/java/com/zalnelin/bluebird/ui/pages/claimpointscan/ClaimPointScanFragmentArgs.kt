/*
 * Rebuilds the fragment's arguments from a Bundle, reading the key "param" as a
 * ClaimPointScanParam. A missing key throws IllegalArgumentException, while a key present with a
 * null value gives a null param.
 */
package com.zalnelin.bluebird.ui.pages.claimpointscan

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class ClaimPointScanFragmentArgs(
    val param: ClaimPointScanParam?
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimPointScanFragmentArgs {
            // Set before reading so the Parcelable stored under "param" can be rebuilt with this
            // app's classes.
            bundle.setClassLoader(ClaimPointScanFragmentArgs::class.java.classLoader)
            val param : ClaimPointScanParam?
            if (bundle.containsKey("param")) {
                // ClaimPointScanParam implements Parcelable, so this check passes and the
                // exception branch is not reached for it.
                if (Parcelable::class.java.isAssignableFrom(ClaimPointScanParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClaimPointScanParam::class.java)) {
                    param = bundle.get("param") as ClaimPointScanParam?
                } else {
                    throw UnsupportedOperationException(ClaimPointScanParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ClaimPointScanFragmentArgs(param)
        }
    }
}
