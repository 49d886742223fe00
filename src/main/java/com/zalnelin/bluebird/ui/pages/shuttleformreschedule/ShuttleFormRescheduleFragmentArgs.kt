/*
 * Moves the reschedule screen's navigation argument in and out of a Bundle under the key "param".
 * fromBundle rebuilds the args from a Bundle and toBundle writes them back out. Each checks at
 * runtime whether the parameter class is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither.
 */
package com.zalnelin.bluebird.ui.pages.shuttleformreschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShuttleFormRescheduleFragmentArgs(
    val param: ShuttleFormRescheduleParam?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShuttleFormRescheduleFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal
            // ShuttleFormRescheduleParam with this app's classes.
            bundle.classLoader = ShuttleFormRescheduleFragmentArgs::class.java.classLoader
            val __param : ShuttleFormRescheduleParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ShuttleFormRescheduleParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShuttleFormRescheduleParam::class.java)) {
                    // The cast is to a nullable type, so a null stored under the key passes
                    // through without an exception.
                    __param = bundle.get("param") as ShuttleFormRescheduleParam?
                } else {
                    throw UnsupportedOperationException(ShuttleFormRescheduleParam::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return ShuttleFormRescheduleFragmentArgs(__param)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        // ShuttleFormRescheduleParam implements Parcelable, so this branch is the one taken for
        // it.
        if (Parcelable::class.java.isAssignableFrom(ShuttleFormRescheduleParam::class.java)) {
            // A null param is still put under the key, so fromBundle finds the key and reads back
            // null.
            __result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShuttleFormRescheduleParam::class.java)) {
            __result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ShuttleFormRescheduleParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
