/*
 * Rebuilds the city shuttle home screen's navigation arguments from a Bundle. A present "param"
 * entry is read and cast to CityShuttleHomeParam, and a missing entry gives a null param.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CityShuttleHomeFragmentArgs(
    val param: CityShuttleHomeParam? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityShuttleHomeFragmentArgs {
            // The class loader is set so that the Parcelable stored under "param" can be
            // unmarshalled into this app's class when it is read.
            bundle.setClassLoader(CityShuttleHomeFragmentArgs::class.java.classLoader)
            val param : CityShuttleHomeParam?
            if (bundle.containsKey("param")) {
                // The test checks the class, not the stored value, so it gives the same answer for
                // every bundle. CityShuttleHomeParam implements Parcelable, so the throw branch is
                // not reached.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleHomeParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(CityShuttleHomeParam::class.java)) {
                    param = bundle.get("param") as CityShuttleHomeParam?
                } else {
                    throw UnsupportedOperationException(CityShuttleHomeParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                param = null
            }
            return CityShuttleHomeFragmentArgs(param)
        }
    }
}
