/*
 * Rebuilds the required navigation argument for the order detail screen from a fragment argument
 * Bundle. It throws when the "param" key is absent, when its value is null, or when its type
 * cannot be stored in a Bundle.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class CityShuttleOrderDetailFragmentArgs(
    val param: CityShuttleOrderDetailParam
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleOrderDetailFragmentArgs {
            // The class loader is set before any read so that a Parcelable value can be
            // unmarshalled using this app's classes.
            bundle.classLoader = CityShuttleOrderDetailFragmentArgs::class.java.classLoader
            
            val param = when {
                bundle.containsKey("param") -> {
                    // This check runs only when the key exists and rejects a type that is neither
                    // Parcelable nor Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(CityShuttleOrderDetailParam::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CityShuttleOrderDetailParam::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            "${CityShuttleOrderDetailParam::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A present key holding null still fails, because the argument is non-null.
                    bundle.get("param") as CityShuttleOrderDetailParam?
                        ?: throw IllegalArgumentException(
                            "Argument \"param\" is marked as non-null but was passed a null value."
                        )
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"param\" is missing and does not have an android:defaultValue"
                )
            }
            
            return CityShuttleOrderDetailFragmentArgs(param)
        }
    }
}
