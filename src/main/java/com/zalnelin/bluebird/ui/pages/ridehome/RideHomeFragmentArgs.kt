/*
 * Rebuilds the fragment's navigation arguments from a Bundle, reading an optional RideHomeParam
 * stored under the "param" key.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class RideHomeFragmentArgs(
    val param: RideHomeParam? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideHomeFragmentArgs {
            // The class loader is set first so that the parcelled param can be rebuilt with this
            // app's classes.
            bundle.classLoader = RideHomeFragmentArgs::class.java.classLoader
            val param: RideHomeParam? = if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(RideHomeParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(RideHomeParam::class.java)
                ) {
                    bundle.get("param") as RideHomeParam?
                } else {
                    throw UnsupportedOperationException(RideHomeParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives a null param rather than an error. A key that is present but
                // holds null also gives null.
                null
            }
            return RideHomeFragmentArgs(param)
        }
    }
}
