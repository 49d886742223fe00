/*
 * Rebuilds the ride-flow navigation arguments from a Bundle: fromBundle reads the optional "param"
 * entry as a RideFlowParam, or uses null when the key is absent.
 */
package com.zalnelin.bluebird.ui.pages.rideflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RideFlowFragmentArgs(
    val param: RideFlowParam? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideFlowFragmentArgs {
            // The class loader is set first so that bundle.get can unmarshal the parcelled
            // RideFlowParam.
            bundle.classLoader = RideFlowFragmentArgs::class.java.classLoader
            val __param : RideFlowParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom
                    (RideFlowParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
                    __param = bundle.get("param") as RideFlowParam?
                } else {
                    throw UnsupportedOperationException(RideFlowParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key yields args with a null param rather than an error.
                __param = null
            }
            return RideFlowFragmentArgs(__param)
        }
    }
}
