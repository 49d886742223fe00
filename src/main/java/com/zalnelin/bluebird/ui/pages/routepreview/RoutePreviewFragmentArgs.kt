/*
 * Rebuilds the route preview screen's navigation argument from a Bundle: fromBundle requires the
 * "param" key, confirms RoutePreviewParam can be stored in a bundle, and wraps the stored value,
 * which may be null, in the args class.
 */
package com.zalnelin.bluebird.ui.pages.routepreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RoutePreviewFragmentArgs(val param: RoutePreviewParam?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoutePreviewFragmentArgs {
            // The loader is set before any read so the bundle can unparcel RoutePreviewParam with
            // this app's classes.
            bundle.classLoader = RoutePreviewFragmentArgs::class.java.classLoader
            val __param: RoutePreviewParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(RoutePreviewParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(RoutePreviewParam::class.java)
                ) {
                    __param = bundle.get("param") as RoutePreviewParam?
                } else {
                    throw UnsupportedOperationException(RoutePreviewParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only an absent key fails; a present key holding null yields args with a null
                // param.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return RoutePreviewFragmentArgs(__param)
        }
    }
}
